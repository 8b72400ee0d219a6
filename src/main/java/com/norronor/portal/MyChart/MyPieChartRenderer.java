/*
 * Adds no drawing of its own: the constructor only forwards the chart, animator and viewport
 * handler to PieChartRenderer, so all rendering comes from the library class.
 */
package com.norronor.portal.MyChart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Renderer of MyPieChart. The two slices take their colours from the data set's gradients
 * (MyPieChart.createPieData); the pie itself is drawn by the chart library.
 */
public class MyPieChartRenderer extends PieChartRenderer {

    public MyPieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
