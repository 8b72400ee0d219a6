// Stand-in for MPAndroidChart's YAxis (not served).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    /**
     * The library also has a no-argument form, which gives LEFT.
     */
    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }
}
