// Stand-in for MPAndroidChart's MPPointF (not served): a point; no pooling here.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    /**
     * A no-op here; the library pools instances.
     */
    public static void recycleInstance(MPPointF instance) {
    }
}
