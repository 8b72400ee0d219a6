// Stand-in for MPAndroidChart's Entry (not served): one value (y) at a position (x).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private float x;
    private float y;
    private Object mData;
    private Drawable mIcon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        mData = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return mData;
    }

    public Drawable getIcon() {
        // Always null here, as nothing sets it, unlike the library.
        return mIcon;
    }
}
