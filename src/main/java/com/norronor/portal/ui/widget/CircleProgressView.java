/*
 * A wider, green CircleProgressBar that takes an int score.
 */
package com.norronor.portal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ring filled clockwise to progress out of 100 (the index score): a CircleProgressBar with a
 * wider green arc.
 */
public class CircleProgressView extends CircleProgressBar {

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 8, "#FF39C269");
    }

    public void setProgress(int progress) {
        // Clamping means a negative score never reaches the bare-ring case that a negative rate
        // would; scores above 100 are cut to 100.
        setCircleprogress((float) Math.max(0, Math.min(progress, 100)));
    }
}
