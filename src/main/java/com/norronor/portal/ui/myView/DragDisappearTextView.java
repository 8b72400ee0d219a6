package com.norronor.portal.ui.myView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DragDisappearTextView extends AppCompatTextView implements View.OnClickListener {
    private static final String TAG = "MyCustomSwitch";
    private Bitmap backgroundBitmap;
    private Bitmap slideBitmap;
    private int width;
    private int height;
    private float startX;
    private int leftValue;
    private float defaultX;
    private boolean isClick = true;
    private Paint paint = new Paint();
    private int rightMax;

    public DragDisappearTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true); // 抗锯齿
        // No bitmaps are set when inflated; onMeasure then sets rightMax from the width.
        rightMax = backgroundBitmap == null || slideBitmap == null ? 0 : backgroundBitmap.getWidth() - slideBitmap.getWidth();
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = measureWidth(widthMeasureSpec);
        height = measureWidth(heightMeasureSpec);
        rightMax = width;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }




    /**
     * EXACTLY uses the given size, AT_MOST always gives 400 whatever the limit, and UNSPECIFIED
     * gives 500.
     */
    private int measureWidth(int measureSpec){
        int result = 500;
        int size = MeasureSpec.getSize(measureSpec);
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.EXACTLY){
            result = size;
        }else if(mode == MeasureSpec.AT_MOST){
            result = 400;
        }
        return  result;
    }

    @Override
    protected void onDraw(Canvas canvas) {

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The drag offset shifts the left edge passed on to the layout; the view itself moves by
        // its translation, set on each move.
        left = leftValue + left;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still handles the event first, so click listeners keep working.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                defaultX = startX;
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = event.getRawX();
                float distanceX = endX - startX;
                // startX is reset after each move, so only the change since the last event is
                // added. The result is kept within 0 to rightMax. Positions are the screen's (raw),
                // since the view moves under the finger.
                leftValue += distanceX;
                if (leftValue < 0) {
                    leftValue = 0;
                } else if (leftValue > rightMax) {
                    leftValue = rightMax;
                }
                setTranslationX(leftValue);
                startX = event.getRawX();

                // The click test measures from the down position (defaultX), not from the last
                // move.
                if (Math.abs(endX - defaultX) > 5) {
                    isClick = false;//偏移量大于5个像素, 认为是拖动, 不是点击
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release the offset snaps to the nearer end. With rightMax 400, an offset over
                // 200 goes to 400, and 200 or less goes to 0.
                if ((rightMax / 2) < leftValue) {
                    leftValue = rightMax;
                } else {
                    leftValue = 0;
                }
                setTranslationX(leftValue);
                startX = event.getRawX();
                break;
        }
        // All events are consumed so that the move and up events of the same gesture keep
        // arriving.
        return true;
    }

}
