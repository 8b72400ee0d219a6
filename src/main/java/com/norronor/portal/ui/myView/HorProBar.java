/*
 * Draws a rounded track and, over it, a rounded bar whose length is the set percentage of the
 * width. setCurrentProgress clamps and redraws, and setColors swaps the fill. onDraw rebuilds the
 * gradient on each pass so it always spans just the filled part.
 */
package com.norronor.portal.ui.myView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled from the left to a percentage (0..100), in a gradient of the given
 * colours.
 */
public class HorProBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int[] colors = {Color.parseColor("#FF6A6AF0"), Color.parseColor("#FF4646E6")};
    private float currentProgress;

    public HorProBar(Context context) {
        this(context, null);
    }

    public HorProBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#FFE8E9F3"));
    }

    public void setCurrentProgress(float currentProgress) {
        // Clamped so onDraw never draws past the track or backwards; e.g. 130 becomes 100 and -5
        // becomes 0.
        this.currentProgress = Math.max(0, Math.min(currentProgress, 100));
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius gives round pill ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // E.g. width 200 and progress 30 give a 60 px bar; progress 0 leaves only the track.
        float end = getWidth() * currentProgress / 100;
        if (end <= 0) {
            return;
        }
        if (colors.length > 1) {
            // The gradient runs from 0 to end, so the whole colour range fits the filled part
            // whatever the progress.
            barPaint.setShader(new LinearGradient(0, 0, end, 0, colors, null, Shader.TileMode.CLAMP));
        } else {
            // With one colour the shader is cleared, since a gradient left from an earlier draw
            // would otherwise override the plain colour.
            barPaint.setShader(null);
            barPaint.setColor(colors[0]);
        }
        rect.set(0, 0, end, getHeight());
        canvas.drawRoundRect(rect, radius, radius, barPaint);
    }
}
