// Stand-in for MPAndroidChart's PieEntry (not served): one slice, its value held as y.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }
}
