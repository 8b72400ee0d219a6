// Stand-in for MPAndroidChart's ViewPortHandler (not served): the chart's content area and its
// zoom matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {

    protected final Matrix mMatrixTouch = new Matrix();
    protected RectF mContentRect = new RectF();

    public void setChartDimens(float width, float height) {
        // No offsets here; the library insets the content rect by them.
        mContentRect.set(0f, 0f, width, height);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public boolean isInBoundsTop(float y) {
        return mContentRect.top <= y + 1f;
    }

    public boolean isInBoundsBottom(float y) {
        return mContentRect.bottom >= y - 1f;
    }

    public boolean isInBoundsX(float x) {
        return mContentRect.left <= x + 1f && mContentRect.right >= x - 1f;
    }

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // Unclamped here; the library limits scale and translation.
        mMatrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return mMatrixTouch;
    }
}
