/*
 * Fits one-line text by measuring it at the layout's size and stepping down a pixel at a time
 * before every measure pass. Each pass starts again from maxTextSize, so shorter text grows back.
 */
package com.norronor.portal.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView that shrinks its text (down to half the size set in the layout) until it
 * fits the width.
 */
public class AutoScaleTextView extends AppCompatTextView {
    private final float maxTextSize;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // Read once here from the layout; the setTextSize calls made by fitText never change this
        // ceiling.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit there is nothing to fit to, so the size stays as it is.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            fitText(width - getCompoundPaddingLeft() - getCompoundPaddingRight());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fitText(int available) {
        if (available <= 0) {
            return;
        }
        String text = getText().toString();
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Stops at half the ceiling even if the text is still too wide; e.g. 40 px text needing
        // 360 px in 300 px shrinks until it fits or reaches 20 px.
        while (size > maxTextSize / 2 && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        // Skips setTextSize when the size is unchanged, since each change asks for another layout.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
