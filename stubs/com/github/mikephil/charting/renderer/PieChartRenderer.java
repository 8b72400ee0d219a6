// Stand-in for MPAndroidChart's PieChartRenderer (not served). The stand-in PieChart draws its
// slices itself and does not call it.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {

    protected PieChart mChart;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /**
     * Draws nothing here, unlike the library's slice value labels.
     */
    @Override
    public void drawValues(Canvas c) {
    }
}
