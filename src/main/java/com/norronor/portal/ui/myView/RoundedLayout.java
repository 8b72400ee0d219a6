/*
 * A FrameLayout that clips its children to a rounded rectangle with a separate radius per corner.
 * initAttrs reads the radii and the mode from XML, and init converts the dp constants and
 * allocates reusable shapes. onMeasure sizes the rectangles to the measured bounds, and
 * dispatchDraw builds the rounded path from roundRectF and the four radius fields and clips to it
 * before the children draw.
 */
package com.norronor.portal.ui.myView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.norronor.portal.R;

public class RoundedLayout extends FrameLayout {
    private Path roundPath;
    private RectF roundRectF;
    /**
     * Set from the XML mode attribute or setMode; a change triggers a redraw.
     */
    private int mode = MODE_ALL;
    public static final int MODE_ALL = 0;
    public static final int MODE_TOP = 1;
    public static final int MODE_CUSTOM = 2;
    public static final int MODE_TOP_R16 = 3;
    public static final int MODE_NONE = -1;
    private int dp4;
    private int dp8;
    private int dp16;
    private int customDp;
    private int dp10;
    private Paint mPaint;
    private int save;
    private RectF topRectF;
    private RectF customTopRectF;
    private RectF offsetRectF;
    private RectF customOffsetRectF;
    /**
     * Corner radii in pixels; a radius whose attribute is absent stays 0, giving a square corner.
     */
    int leftRadius;
    int topRadius;
    int rightRadius;
    int bottomRadius;

    public RoundedLayout(Context context) {
        this(context, null);
    }

    public RoundedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedLayout);
        // getIndexCount covers only the attributes actually set in XML, so the fallback values in
        // the calls below apply only to attributes that are present.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.RoundedLayout_leftRadius){
                leftRadius = ta.getDimensionPixelSize(attr,8);
            } else if (attr == R.styleable.RoundedLayout_topRadius){
                topRadius = ta.getDimensionPixelSize(attr,8);
            }else if (attr == R.styleable.RoundedLayout_rightRadius){
                rightRadius = ta.getDimensionPixelSize(attr,8);
            }else if (attr == R.styleable.RoundedLayout_bottomRadius){
                bottomRadius = ta.getDimensionPixelSize(attr,8);
            }else if (attr == R.styleable.RoundedLayout_mode) {
                mode = ta.getInt(attr, MODE_ALL);
            }
        }
        // The TypedArray is pooled, so it is recycled once reading is done.
        ta.recycle();
    }
    /**
     * The result is truncated toward zero, so 4dp at density 2.75 gives 11.0, which becomes 11,
     * and at density 1.5 gives 6.
     */
    protected int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }
    private void init() {
        dp4 = dp2px(4);
        dp8 = dp2px(8);
        dp16 = dp2px(16);
        customDp = dp2px(16);
        dp10 = dp2px(10);
        roundPath = new Path();
        roundRectF = new RectF();
        topRectF = new RectF();
        customTopRectF = new RectF();
        offsetRectF = new RectF();
        customOffsetRectF = new RectF();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The clip rectangle follows every measure pass, so the corners stay on the view's edges
        // after a resize.
        roundRectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        topRectF.set(0, 0, getMeasuredWidth(), dp4 * 2);
        offsetRectF.set(0, dp4, getMeasuredWidth(), getMeasuredHeight());
        customTopRectF.set(0, 0, getMeasuredWidth(), customDp * 2);
        customOffsetRectF.set(0, customDp, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        roundPath.reset();
        // Path.addRoundRect takes x,y radius pairs for top-left, top-right, bottom-right and
        // bottom-left in that order, so leftRadius rounds top-left, topRadius top-right,
        // rightRadius bottom-right and bottomRadius bottom-left. For example, leftRadius 16 with
        // the others 0 rounds only the top-left corner.
        float[] radiusArr = new float[8];
        radiusArr[0] = leftRadius;
        radiusArr[1] = leftRadius;
        radiusArr[2] = topRadius;
        radiusArr[3] = topRadius;
        radiusArr[4] = rightRadius;
        radiusArr[5] = rightRadius;
        radiusArr[6] = bottomRadius;
        radiusArr[7] = bottomRadius;
        roundPath.addRoundRect(roundRectF, radiusArr, Path.Direction.CW);
        // The clip is set before super.dispatchDraw so children draw inside it; the layout's own
        // background is drawn earlier in draw() and is not clipped.
        canvas.clipPath(roundPath);
        super.dispatchDraw(canvas);
    }


    /**
     * The comparison avoids an invalidate when the mode is unchanged.
     */
    public void setMode(int _mode) {
        if (this.mode != _mode) {
            this.mode = _mode;
            invalidate();
        }
    }

}
