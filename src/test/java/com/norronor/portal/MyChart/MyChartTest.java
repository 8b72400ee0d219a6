package com.norronor.portal.MyChart;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyChartTest {

    @Test
    public void barChartHoldsTheBarsGiven() {
        MyBarChart chart = new MyBarChart(RuntimeEnvironment.getApplication());
        List<BarEntry> bars = new ArrayList<>();
        float[] counts = {12f, 7f, 3f, 5f, 0f};
        for (int i = 0; i < counts.length; i++) {
            bars.add(new BarEntry(i, counts[i]));
        }
        String[] labels = {"入住人数", "早餐权益券", "会员赠早", "购早", "免早"};

        chart.showBarData(new int[]{Color.BLUE, Color.CYAN}, 4, bars, labels);

        IBarDataSet set = chart.getBarData().getDataSetByIndex(0);
        assertEquals(5, set.getEntryCount());
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], set.getEntryForIndex(i).getY(), 0f);
        }
        // values are shown as whole numbers, the axis labels by position
        assertEquals("7", set.getValueFormatter().getBarLabel(set.getEntryForIndex(1)));
        assertEquals("会员赠早", chart.getXAxis().getValueFormatter().getFormattedValue(2f));
        assertEquals(0.5f, chart.getBarData().getBarWidth(), 0f);
    }

    @Test
    public void pieChartHoldsUnusedThenUsed() {
        MyPieChart chart = new MyPieChart(RuntimeEnvironment.getApplication());

        chart.showPieData(new float[]{4f, 9f});

        PieDataSet set = chart.getData().getDataSet();
        assertEquals(2, set.getEntryCount());
        assertEquals(4f, set.getEntryForIndex(0).getY(), 0f);
        assertEquals(9f, set.getEntryForIndex(1).getY(), 0f);

        chart.showPieData(new float[]{0f, 0f});
        assertEquals(1, chart.getData().getDataSet().getEntryCount());
        assertEquals(0f, chart.getData().getDataSet().getEntryForIndex(0).getY(), 0f);
    }
}
