// Stand-in for MPAndroidChart's PieChart (not served): holds PieData and draws its slices as
// arcs (with the data set's gradients where it has them), the hole, the centre text and the
// legend's entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {

    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mRotateEnabled = true;
    private CharSequence mCenterText = "";
    private float mHoleRadiusPercent = 50f;
    private float mCenterTextSize = Utils.convertDpToPixel(12f);

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Deprecated
    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = Utils.convertDpToPixel(sizeDp);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /**
     * Stored only: the stub handles no touch, whereas the library lets the user spin the chart.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /**
     * Draws directly and ignores mRenderer; entry labels and value texts are never drawn, so
     * setDrawSliceText and setUsePercentValues have no visible effect, unlike in the library.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        RectF content = new RectF(mViewPortHandler.getContentRect());
        content.top += mExtraTopOffset;
        content.bottom -= mExtraBottomOffset;
        int[] legendColors = mLegend.getExtraColors();
        String[] legendLabels = mLegend.getExtraLabels();
        boolean drawLegend = mLegend.isEnabled() && legendColors != null && legendLabels != null;
        if (drawLegend) {
            content.bottom -= mLegend.getTextSize() * 2f;
        }
        float radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - Utils.convertDpToPixel(10f));
        float cx = content.centerX();
        float cy = content.centerY();
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (total == 0f) {
            // nothing to divide: one ring in the data set's first colour
            mPaint.setShader(null);
            mPaint.setColor(set.getColor(0));
            canvas.drawOval(circle, mPaint);
        } else {
            float gap = radius > 0f ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
            float angle = 270f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = 360f * Math.abs(set.getEntryForIndex(i).getY()) / total * mAnimator.getPhaseY();
                if (set.getGradientColors() != null && !set.getGradientColors().isEmpty()) {
                    GradientColor g = set.getGradientColor(i);
                    mPaint.setShader(new LinearGradient(circle.left, circle.top, circle.right, circle.bottom,
                            g.getStartColor(), g.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    mPaint.setShader(null);
                    mPaint.setColor(set.getColor(i));
                }
                if (sweep > 0f) {
                    canvas.drawArc(circle, angle + gap / 2f, Math.max(0.1f, sweep - gap), true, mPaint);
                }
                angle += sweep;
            }
        }
        mPaint.setShader(null);
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
        if (mCenterText.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(mCenterTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mCenterText.toString(), cx, cy + mCenterTextSize / 3f, mPaint);
        }
        // Only the entries passed to Legend.setExtra are drawn, always as squares; the library
        // also builds legend entries from the data set.
        if (drawLegend) {
            float form = Utils.convertDpToPixel(mLegend.getFormSize());
            float space = Utils.convertDpToPixel(mLegend.getXEntrySpace());
            mPaint.setTextSize(mLegend.getTextSize());
            mPaint.setTextAlign(Paint.Align.LEFT);
            float legendWidth = 0f;
            for (String label : legendLabels) {
                legendWidth += form + space / 4f + mPaint.measureText(label) + space;
            }
            float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                    ? (getWidth() - legendWidth) / 2f : content.left;
            float y = content.bottom + mLegend.getTextSize() * 1.5f;
            for (int i = 0; i < legendLabels.length && i < legendColors.length; i++) {
                mPaint.setColor(legendColors[i]);
                canvas.drawRect(x, y - form, x + form, y, mPaint);
                x += form + space / 4f;
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(legendLabels[i], x, y, mPaint);
                x += mPaint.measureText(legendLabels[i]) + space;
            }
        }
    }
}
