/*
 * Draws repeated watermark text as a Drawable. The constructor fixes the labels, the angle and a
 * translucent paint sized from sp. draw then tiles the labels as stacked blocks across a rotated
 * canvas. Bounds come from the view it is set on, so nothing is drawn until they are non-zero.
 */
package com.norronor.portal.ui.myView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.List;

/**
 * A background of the given labels repeated over the whole area, tilted by degrees, in faint grey
 * text of fontSize sp.
 */
public class WaterMarkBg extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels;
    private final int degrees;

    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSize) {
        this.labels = labels;
        this.degrees = degrees;
        paint.setColor(Color.parseColor("#1A000000"));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        if (labels == null || labels.isEmpty() || width == 0 || height == 0) {
            return;
        }
        // Lines within one block sit 1.5 text sizes apart.
        float lineHeight = paint.getTextSize() * 1.5f;
        float step = 0;
        for (String label : labels) {
            // Blocks are spaced by the widest label plus three text sizes, so no label runs into
            // the next block; e.g. 20 px text with a widest label of 100 px gives a 160 px step.
            step = Math.max(step, paint.measureText(label));
        }
        step += paint.getTextSize() * 3;
        canvas.save();
        canvas.rotate(degrees, width / 2f, height / 2f);
        // Covers the diagonal, so the tilted rows still reach every corner
        int diagonal = (int) Math.hypot(width, height);
        int row = 0;
        // Each block is followed by a gap of two lines; with two labels and 30 px lines, block
        // tops are 120 px apart.
        for (float y = -diagonal / 2f; y < height + diagonal / 2f; y += lineHeight * (labels.size() + 2), row++) {
            // Odd rows are shifted half a step, giving a staggered brick pattern.
            float shift = row % 2 == 0 ? 0 : step / 2;
            for (float x = -diagonal / 2f - shift; x < width + diagonal / 2f; x += step) {
                for (int i = 0; i < labels.size(); i++) {
                    canvas.drawText(labels.get(i), x, y + i * lineHeight, paint);
                }
            }
        }
        // Undoes the rotation so later drawing on the same canvas is not tilted.
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
