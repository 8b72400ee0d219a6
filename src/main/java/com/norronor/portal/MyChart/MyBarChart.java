package com.norronor.portal.MyChart;

import android.content.Context;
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

import e.c.a.a.f.l_2;

import java.util.List;

/**
 * Horizontal bar chart drawn by GradientBarRenderer. showBarData is the one public entry point: it
 * loads the data, then applies the chart flags and the styling.
 */
public class MyBarChart extends HorizontalBarChart {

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
        i.A0(XAxis.XAxisPosition.BOTTOM);//设置X轴位置
        i.l0(1f);
        i.q0(7); //设置X轴标签的数量

        i.i(11f);
        D0.e0(0);

        E0.e0(0);
        E0.r(10f, 10f, 10f);

        i.g0(true);
        i.h0(true);

        i.n0(0);
        i.h(ContextCompat.getColor(getContext(), R.color.fountcolor4));

        D0.g0(true);
        E0.g0(true);

        D0.h0(true);
        E0.h0(false);

        E0.g(true);
        E0.h(ContextCompat.getColor(getContext(), R.color.fountcolor7));

        D0.g(false);

        l.T(Legend.LegendForm.LINE);
        l.i(0f);
        l.Y(Legend.LegendHorizontalAlignment.LEFT);
        l.a0(Legend.LegendOrientation.HORIZONTAL);
        l.O(false);

        k.g(false); //设置无描述文本
        setDescription(k);
    }

    //渐变条
    @Override
    protected void H() {
        super.H();
        // Assigned after super.H(), so r ends up holding the gradient renderer whatever the base
        // call left there.
        r = new GradientBarRenderer(this, u, t);

        setHighlighter(new e.c.a.a.g.a(this));

        getXAxis().s0(0.5f);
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
        n(1000, e.c.a.a.c.b.b_4);
        i(1000, e.c.a.a.c.b.b_4);
    }

    private void setChartData(int entry){
        Matrix m = new Matrix();
        // The x scale grows linearly with the entry count: 6 entries give 0.6 and 20 entries give
        // 2.0. The y scale stays at 1.
        m.postScale(computeZoom(entry), 1.0f);//两个参数分别是x,y轴的缩放比例 m.postScale(x,y);
        getViewPortHandler().S(m, this, false);//设置缩放
    }

    private float computeZoom(int entry){
        // scalePerEntry is fixed at 0.1, so the result is one tenth of entry.
        return entry*scalePerEntry;
    }

    public void showBarData(int[] color, int countX, List<BarEntry> valsInData, final String[] X_Months) {
        BarDataSet barDataSet = new BarDataSet(valsInData, "");

        // color must hold at least two values; only the first two are read.
        barDataSet.I1(color[0] ,color[1]);

        barDataSet.G1(0f);
        barDataSet.H1(0f);
        barDataSet.c1(false);

        BarData barData = new BarData(barDataSet);
        barData.O(11f);
        setEnabled(false);


        // X_Months needs an element for every x index shown, or LabelFormatter throws when it
        // formats a label.
        LabelFormatter formatter = new LabelFormatter(X_Months, LabelFormatter.MODE_LABEL);
        i.u0(formatter);
        barData.O(11f);
        barData.M(-1);
        barData.L(new l_2() {
            @Override
            public String h(float value) {
                try {
                    // The cast truncates toward zero, so 7.9 is shown as "7" and -7.9 as "-7".
                    return "" + (int) value;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return "";
                }
            }
        });
        barData.J(true);
        // Below 6 bars the width scales with the count (4 bars give 0.5) and no zoom is applied.
        // From 6 bars up, the default width is kept and the view is zoomed instead.
        if(countX<6){//如果小于6个
            barData.T(countX/8f);//柱宽
            setData(barData);
        }else{
            setData(barData);
            setChartData(countX);
        }
        // Flags and styles run after setData on every call, so each call reapplies them.
        applyChartFlags();//各种状态性的设置
        styleAxes();//各种样式的设置
    }
}
