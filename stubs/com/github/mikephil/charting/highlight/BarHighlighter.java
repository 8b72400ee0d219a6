// Stand-in for MPAndroidChart's BarHighlighter (not served): the stand-in charts take no touches,
// so it only keeps its chart.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

public class BarHighlighter {

    protected BarDataProvider mChart;

    public BarHighlighter(BarDataProvider chart) {
        mChart = chart;
    }
}
