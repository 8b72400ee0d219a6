// Stand-in for MPAndroidChart's HorizontalBarChart (not served): holds BarData and draws each
// entry as a round-ended bar running right from the value axis, with the x-axis label on the left
// and the formatted value after the bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.BarHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class HorizontalBarChart extends Chart<BarData> implements BarDataProvider {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mTransformer;
    protected BarHighlighter mHighlighter;

    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private boolean mHighlightFullBarEnabled = false;
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars = false;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        // both axes share one value-to-pixel transformer here
        mTransformer = new Transformer(mViewPortHandler);
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mTransformer;
    }

    /** The app never inverts an axis. */
    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setHighlighter(BarHighlighter highlighter) {
        mHighlighter = highlighter;
    }

    /**
     * This and the following setters only store flags that the drawing code never reads; in the
     * library they change zooming, grid, borders, highlighting, shadows and bar fitting.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /**
     * Draws everything itself instead of through mRenderer, unlike the library, so axis lines,
     * grid, borders, shadows and highlights never appear; bars also get round ends, while the
     * library's are rectangular.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        float pad = Utils.convertDpToPixel(10f);
        RectF content = new RectF(mViewPortHandler.getContentRect());
        content.inset(pad, pad);

        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMax = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        if (yMax <= 0f) {
            yMax = 1f;
        }

        // the x-axis labels take the left side
        ValueFormatter labels = mXAxis.isEnabled() ? mXAxis.getValueFormatter() : null;
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        float labelWidth = 0f;
        if (labels != null) {
            // Labels are measured for every whole step from xMin to xMax, whereas the library's
            // axis renderer picks label positions from its label count and granularity.
            for (float x = xMin; x <= xMax; x++) {
                labelWidth = Math.max(labelWidth, mTextPaint.measureText(labels.getFormattedValue(x)));
            }
            labelWidth += pad;
        }
        float left = content.left + labelWidth;
        float width = content.width() - labelWidth - Utils.convertDpToPixel(40f);
        float rowHeight = content.height() / (xMax - xMin + 1f);
        float barHeight = rowHeight * Math.min(1f, mData.getBarWidth());

        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // entry x = xMin sits at the bottom, as in the library
                float cy = content.bottom - (e.getX() - xMin + 0.5f) * rowHeight;
                float right = left + Math.max(0f, e.getY()) / yMax * width * mAnimator.getPhaseY();
                RectF bar = new RectF(left, cy - barHeight / 2f, Math.max(right, left + barHeight), cy + barHeight / 2f);
                GradientColor gradient = set.getGradientColor();
                if (gradient != null) {
                    mBarPaint.setShader(new LinearGradient(bar.left, 0f, bar.right, 0f,
                            gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    mBarPaint.setShader(null);
                    mBarPaint.setColor(set.getColor(i));
                }
                canvas.drawRoundRect(bar, barHeight / 2f, barHeight / 2f, mBarPaint);

                if (labels != null) {
                    canvas.drawText(labels.getFormattedValue(e.getX()), content.left, cy + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    valuePaint.setTextSize(set.getValueTextSize());
                    valuePaint.setColor(set.getValueTextColor(i));
                    String value = set.getValueFormatter().getBarLabel(e);
                    float valueWidth = valuePaint.measureText(value);
                    // inside the bar's end unless values go above (after) the bar or do not fit
                    float x = mDrawValueAboveBar || valueWidth + pad > bar.width()
                            ? bar.right + pad / 2f : bar.right - valueWidth - pad;
                    canvas.drawText(value, x, cy + valuePaint.getTextSize() / 3f, valuePaint);
                }
            }
        }
    }
}
