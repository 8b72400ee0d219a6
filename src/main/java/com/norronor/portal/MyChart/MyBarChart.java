/*
 * Sets up a horizontal bar chart that draws with GradientBarRenderer and shows one gradient-filled
 * data set through showBarData. init puts the custom renderer and a bar highlighter in place.
 * showBarData builds the data set, sets labels and integer value text, and chooses a bar width or
 * a zoom from the bar count. It then applies the fixed interaction flags and the axis and legend
 * style. The zoom factor grows with the entry count through scalePerEntry.
 */
package com.norronor.portal.MyChart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.norronor.portal.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class MyBarChart extends HorizontalBarChart {

    /**
     * Zoom added per entry in computeZoom. At 0.1, ten entries give a scale of 1.0.
     */
    private float scalePerEntry=0.1f;

    public MyBarChart(Context context) {
        super(context);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void styleAxes() {
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴位置
        mXAxis.setGranularity(1f);
        mXAxis.setLabelCount(7); //设置X轴标签的数量

        mXAxis.setTextSize(11f);
        // Both value axes start at zero, so every bar grows from the same baseline.
        mAxisLeft.setAxisMinimum(0);

        mAxisRight.setAxisMinimum(0);
        mAxisRight.enableGridDashedLine(10f, 10f, 10f);

        mXAxis.setDrawAxisLine(true);
        mXAxis.setDrawGridLines(true);

        mXAxis.setGridColor(Color.TRANSPARENT);
        mXAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.fountcolor4));

        mAxisLeft.setDrawAxisLine(true);
        mAxisRight.setDrawAxisLine(true);

        mAxisLeft.setDrawGridLines(true);
        mAxisRight.setDrawGridLines(false);

        mAxisRight.setEnabled(true);
        mAxisRight.setTextColor(ContextCompat.getColor(getContext(), R.color.fountcolor7));

        mAxisLeft.setEnabled(false);

        mLegend.setForm(Legend.LegendForm.LINE);
        // A legend text size of zero leaves the legend without visible text.
        mLegend.setTextSize(0f);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);

        mDescription.setEnabled(false); //设置无描述文本
        setDescription(mDescription);
    }

    //渐变条
    @Override
    protected void init() {
        super.init();
        // Assigned after super.init(), so mRenderer ends up holding the gradient renderer whatever
        // the base call left there.
        mRenderer = new GradientBarRenderer(this, mAnimator, mViewPortHandler);

        // Points highlighting at this chart and sets the x axis to extend 0.5 past the last entry,
        // so the last bar is not cut off at the edge.
        setHighlighter(new com.github.mikephil.charting.highlight.BarHighlighter(this));

        getXAxis().setSpaceMax(0.5f);
    }

    private void applyChartFlags() {
         //不能缩放
        setScaleXEnabled(false);
        setScaleYEnabled(false);
        setScaleEnabled(false);

        setDrawGridBackground(false);//设置没有网格背景
        setDrawBorders(false);//设置无边线

        setHighlightFullBarEnabled(false);//点击是否高亮
        setTouchEnabled(false);//点击触碰图表
        setDrawBarShadow(false);//设置无阴影
        setDrawValueAboveBar(false);//值不显示在bar上，在内部
        setPinchZoom(false);//两个轴上的缩放
        setFitBars(true);//如果为真，x轴两侧的结束不会被裁剪。
        // Both animations run for 1000 ms. They drive the phaseX and phaseY values that
        // GradientBarRenderer reads.
        animateY(1000, com.github.mikephil.charting.animation.Easing.EaseInQuad);
        animateX(1000, com.github.mikephil.charting.animation.Easing.EaseInQuad);
    }

    private void applyZoom(int entry){
        Matrix m = new Matrix();
        // Only the first axis is scaled. With 20 entries the factor is 2.0, and refresh applies
        // the matrix to the view port without invalidating the view.
        m.postScale(computeZoom(entry), 1.0f);//两个参数分别是x,y轴的缩放比例 m.postScale(x,y);
        getViewPortHandler().refresh(m, this, false);//设置缩放
    }

    private float computeZoom(int entry){
        // Linear in the entry count. With 6 entries this gives 0.6, which shrinks the view.
        return entry*scalePerEntry;
    }

    public void showBarData(int[] color, int countX, List<BarEntry> valsInData, final String[] labels) {
        BarDataSet barDataSet = new BarDataSet(valsInData, "");

        // color needs at least two elements: color[0] is the gradient's start color and color[1]
        // its end color.
        barDataSet.setGradientColor(color[0] ,color[1]);

        barDataSet.setFormLineWidth(0f);
        barDataSet.setFormSize(0f);
        barDataSet.setHighlightEnabled(false);

        BarData barData = new BarData(barDataSet);
        barData.setValueTextSize(11f);
        // Turns the view off as an Android View, separate from the touch setting in
        // applyChartFlags.
        setEnabled(false);


        // labels needs an element for every x index shown, or LabelFormatter throws when it
        // formats a label.
        LabelFormatter formatter = new LabelFormatter(labels, LabelFormatter.MODE_LABEL);
        mXAxis.setValueFormatter(formatter);
        barData.setValueTextSize(11f);
        barData.setValueTextColor(Color.WHITE);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // Values are shown as ints, truncated toward zero, so 3.9 reads "3".
                    return "" + (int) value;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return "";
                }
            }
        });
        barData.setDrawValues(true);
        if(countX<6){//如果小于6个
            // With fewer than six bars the width scales with the count. For 4 bars this gives 4 /
            // 8 = 0.5.
            barData.setBarWidth(countX/8f);//柱宽
            setData(barData);
        }else{
            setData(barData);
            // Runs after setData, so the zoom is set up once the chart holds its data.
            applyZoom(countX);
        }
        // Called after setData on each showBarData call, so the flags, animations and styles are
        // applied with the data already in place.
        applyChartFlags();//各种状态性的设置
        styleAxes();//各种样式的设置
    }
}
