// Stand-in for MPAndroidChart's PieDataSet (not served): slices with their styling.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition {
        /**
         * Only OUTSIDE_SLICE here; the library also has INSIDE_SLICE.
         */
        OUTSIDE_SLICE
    }

    private float mSliceSpace = 0f;
    /**
     * Both positions start null here; the library starts them at INSIDE_SLICE.
     */
    private ValuePosition mXValuePosition;
    private ValuePosition mYValuePosition;
    private int mValueLineColor = Color.BLACK;
    private float mValueLinePart1Length = 0.3f;
    private float mValueLinePart2Length = 0.4f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float spaceDp) {
        mSliceSpace = Utils.convertDpToPixel(Math.min(20f, Math.max(0f, spaceDp)));
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setXValuePosition(ValuePosition xValuePosition) {
        mXValuePosition = xValuePosition;
    }

    public void setYValuePosition(ValuePosition yValuePosition) {
        mYValuePosition = yValuePosition;
    }

    public void setValueLineColor(int valueLineColor) {
        mValueLineColor = valueLineColor;
    }

    public void setValueLinePart1Length(float valueLinePart1Length) {
        mValueLinePart1Length = valueLinePart1Length;
    }

    public void setValueLinePart2Length(float valueLinePart2Length) {
        mValueLinePart2Length = valueLinePart2Length;
    }
}
