/*
 * Sets up a donut-style pie chart that shows two values as two slices, with MyPieChartRenderer
 * drawing it. showPieData applies the display settings, then picks one of two paths by the sum of
 * the two values. A zero sum shows the centered text and a single placeholder slice without legend
 * or tap highlight. Any other sum shows both slices from createPieData with a custom legend.
 * Labels are placed outside the slices, and touch is turned off.
 */
package com.norronor.portal.MyChart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.model.GradientColor;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyPieChart extends PieChart {

    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * values needs at least two entries. values[0] and values[1] become the two slices, and any further
     * values are ignored.
     */
    public void showPieData(float[] values) {

        float firstValue = values[0];
        float secondValue = values[1];

        // Only the sum decides between the empty and the filled chart, so any two values that add
        // up to 0 take the empty path.
        float total = firstValue + secondValue;


        getDescription().setEnabled(false);

        animateXY(1000, 1000);// 设置显示动画
        setDrawSliceText(true);// 显示描述文字
        setHoleRadius(68f);// 设置中间空心的大小
        setCenterTextSize(12f);
        setRotationEnabled(false);// 不可转动
        setDrawHoleEnabled(true);// 绘制中间空心
        setTouchEnabled(false);
        Legend legend = getLegend();// 获取标示
        setCenterText("");
        // The empty path returns early, before the offsets and legend extras below, which only the
        // two-slice chart sets.
        if (total == 0) {
            setCenterText("无数据");
            setData(createEmptyPieData());
            setHighlightPerTapEnabled(false);
            legend.setEnabled(false);
            return;
        }

        // Extra room above and below the pie for the labels drawn outside the slices.
        setExtraTopOffset(20f);
        setExtraBottomOffset(5f);

        // colors
        legend.setExtra(new int[]{Color.rgb(130, 241, 200), Color.rgb(255, 224, 141)
        }, new String[]{"已消费", "未消费"});// 设置颜色

        // The legend entries set just above have two colors and two labels, matching the two
        // slices built here.
        setData(createPieData(values));
        legend.setEnabled(true);
        legend.setFormSize(14f);
        legend.setTextSize(14f);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setXEntrySpace(40f);
        legend.setXOffset(-60f);
        setHighlightPerTapEnabled(true);
    }

    protected PieData createPieData(float[] values) {

        // color

        int color_each[] = {Color.rgb(152, 152, 152),
                Color.rgb(130, 241, 200),
                Color.rgb(255, 224, 141),
                Color.rgb(71, 209, 145),
                Color.rgb(255, 201, 106),
                Color.rgb(255, 255, 255),
                Color.rgb(217, 217, 217),
                Color.rgb(255, 255, 255)
        };
        ArrayList<Integer> colors = new ArrayList<Integer>();
        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();
        List<String> xVals = new ArrayList<String>();

        xVals.add("未消费");// indext 0
        xVals.add("已消费");// indext 1

        // Each entry carries an Integer: 0 for values[0] and 1 for values[1], matching the index notes
        // on xVals.
        yVals.add(new PieEntry(values[0], Integer.valueOf(0)));
        yVals.add(new PieEntry(values[1], Integer.valueOf(1)));


        PieDataSet pieDataSet = new PieDataSet(yVals, "");

        // The color list holds a single color, color_each[5].
        colors.add(color_each[5]);// 设置区块颜色
        pieDataSet.setColors(colors);

        // Two start/end pairs are listed in the same order as the two entries added above.
        List<GradientColor> gradientColors = new ArrayList<>();

        GradientColor gColor1 = new GradientColor(Color.rgb(255, 224, 141), Color.rgb(255, 201, 106));
        GradientColor gColor2 = new GradientColor(Color.rgb(130, 241, 200), Color.rgb(71, 209, 145));

        gradientColors.add(gColor1);
        gradientColors.add(gColor2);

        setUsePercentValues(false);// 不使用百分比显示
        pieDataSet.setGradientColors(gradientColors);
        pieDataSet.setSliceSpace(5f);// 设置饼状图的区间间隔的大小
        pieDataSet.setValueTextColor(Color.BLACK);// 设置百分数字体的颜色
        pieDataSet.setValueLineColor(Color.rgb(217, 217, 217));// 分割线颜色及宽度
        pieDataSet.setValueLinePart1Length(0.5f);
        pieDataSet.setValueLinePart2Length(0.6f);// 选中态多出的长度
        // Both x and y values are drawn outside the slices, joined by value lines with the part
        // lengths set above.
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);// 是否设置区间的值显示
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueTextSize(12f);

        return new PieData(pieDataSet);
    }

    protected PieData createEmptyPieData() {

        int color_each[] = {Color.rgb(152, 152, 152),
                Color.rgb(130, 241, 200),
                Color.rgb(255, 224, 141),
                Color.rgb(71, 209, 145),
                Color.rgb(255, 201, 106),
                Color.rgb(255, 255, 255),
                Color.rgb(217, 217, 217),
                Color.rgb(255, 255, 255)
        };
        ArrayList<PieEntry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        xVals.add("无记录");
        // A single zero-valued entry, tagged 0, stands for the empty state.
        yVals.add(new PieEntry(0f, Integer.valueOf(0)));
        PieDataSet pieDataSet = new PieDataSet(yVals, "");

        // This override returns an empty string for every value, so the placeholder slice gets no
        // number.
        pieDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {

                return "";
            }
        });
        List<Integer> colors = new ArrayList<>();

        // The placeholder slice uses the first color of the table.
        colors.add(color_each[0]);// 设置区块颜色
        pieDataSet.setColors(colors);

        // The slice space and text settings apply only to the placeholder data set.
        pieDataSet.setSliceSpace(20f);// 设置饼状图的区间间隔的大小
        pieDataSet.setValueTextColor(Color.BLACK);// 设置数字的颜色
        pieDataSet.setValueTextSize(14f);// 字体大小

        return (new PieData(pieDataSet));
    }

    @Override
    protected void init() {
        super.init();
        // Assigned after super.init(), so mRenderer ends up holding this renderer whatever the base
        // call left there.
        mRenderer = new MyPieChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
