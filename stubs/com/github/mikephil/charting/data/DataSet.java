// Stand-in for MPAndroidChart's DataSet (not served): the entries of one series with their
// colours and value styling.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    protected List<T> mEntries;
    private String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected GradientColor mGradientColor;
    protected List<GradientColor> mGradientColors;
    protected List<Integer> mValueColors = new ArrayList<>();
    protected ValueFormatter mValueFormatter;
    protected float mValueTextSize = Utils.convertDpToPixel(17f);
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected boolean mHighlightEnabled = true;
    protected float mFormSize = Float.NaN;
    protected float mFormLineWidth = Float.NaN;
    protected MPPointF mIconsOffset = new MPPointF();

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        // Always LEFT here with no setter; the library keeps a settable dependency that starts at
        // LEFT.
        return YAxis.AxisDependency.LEFT;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setGradientColor(int startColor, int endColor) {
        mGradientColor = new GradientColor(startColor, endColor);
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        mGradientColors = gradientColors;
    }

    @Override
    public GradientColor getGradientColor() {
        return mGradientColor;
    }

    @Override
    public List<GradientColor> getGradientColors() {
        return mGradientColors;
    }

    @Override
    public GradientColor getGradientColor(int index) {
        return mGradientColors.get(index % mGradientColors.size());
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }

    public void setFormSize(float formSize) {
        mFormSize = formSize;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // With no formatter set, values print as String.valueOf, so 5 shows as "5.0"; the library
        // falls back to its own default formatter instead.
        return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueColors.clear();
        mValueColors.add(color);
    }

    @Override
    public int getValueTextColor(int index) {
        return mValueColors.get(index % mValueColors.size());
    }

    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    @Override
    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }
}
