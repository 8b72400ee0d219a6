// Stand-in for MPAndroidChart's BarEntry (not served): single-value bars only.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** Stacked values; the app's bars carry one value each, so there are none. */
    public float[] getYVals() {
        return null;
    }

    public float getNegativeSum() {
        return 0f;
    }
}
