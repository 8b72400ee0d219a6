/*
 * Draws a grey track ring and a round-capped arc from twelve o'clock sized by the progress.
 * Setters store the rate or the loading flag and invalidate, and onDraw decides from both each
 * time. Subclasses choose the stroke width and arc colour through the protected constructor.
 */
package com.norronor.portal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc shows a percentage (0..100). No rate (null or negative) and loading show the
 * bare ring.
 */
public class CircleProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private Float circleprogress;
    private boolean loading;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 6, "#FF4646E6");
    }

    protected CircleProgressBar(Context context, AttributeSet attrs, int strokeDp, String arcColor) {
        super(context, attrs);
        // The stroke width is given in dp and scaled by screen density.
        float stroke = strokeDp * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#FFE8E9F3"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor(arcColor));
    }

    public void setCircleprogress(Float circleprogress) {
        this.circleprogress = circleprogress;
        invalidate();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke so the ring's outer edge lands on the view edge; a non-square
        // view gets the ring in its top-left square.
        oval.set(half, half, size - half, size - half);
        canvas.drawOval(oval, trackPaint);
        // Loading wins over a set rate, so the bare ring shows until loading is cleared.
        if (loading || circleprogress == null || circleprogress < 0) {
            return;
        }
        // Values above 100 give a full ring; e.g. 25 sweeps 90 degrees.
        float percent = Math.min(circleprogress, 100f);
        // From twelve o'clock, clockwise
        canvas.drawArc(oval, -90, 360 * percent / 100, false, arcPaint);
    }
}
