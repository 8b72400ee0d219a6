// Stand-in for MPAndroidChart's bar buffer (not served): four floats (left, top, right, bottom)
// per entry of a horizontal bar data set, in value units.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {

    public final float[] buffer;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public int size() {
        return buffer.length;
    }

    /**
     * Lays bars out horizontally (value on left/right, x on top/bottom) and ignores stacked
     * values, whereas the library's BarBuffer lays bars out vertically.
     */
    public void feed(IBarDataSet data) {
        float size = Math.min(data.getEntryCount() * phaseX, buffer.length / 4);
        float half = mBarWidth / 2f;
        int index = 0;
        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float value = e.getY() * phaseY;
            float left = Math.min(0f, value);
            float right = Math.max(0f, value);
            buffer[index++] = mInverted ? right : left;
            buffer[index++] = e.getX() - half;
            buffer[index++] = mInverted ? left : right;
            buffer[index++] = e.getX() + half;
        }
    }
}
