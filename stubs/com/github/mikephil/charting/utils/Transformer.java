// Stand-in for MPAndroidChart's Transformer (not served): maps values to pixels through its
// matrix. The stand-in charts lay out their bars themselves, so the matrix stays as set.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {

    protected final Matrix mMatrixValueToPx = new Matrix();
    protected ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void rectValueToPixel(RectF r) {
        // Only this matrix here; the library also applies touch and offset matrices.
        mMatrixValueToPx.mapRect(r);
    }

    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
    }
}
