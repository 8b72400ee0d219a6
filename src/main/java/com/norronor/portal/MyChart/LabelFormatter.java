/*
 * Formats an axis value as a label taken from an array. The value is truncated to an int index,
 * and in percent mode a "%" sign is added to the label.
 */
package com.norronor.portal.MyChart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class LabelFormatter extends ValueFormatter {

    public static final int MODE_LABEL=0;
    public static final int MODE_PERCENT=1;

    private String[] labels;
    private int mode;

    public LabelFormatter(String[] labels, int mode){
        this.labels = labels;
        this.mode = mode;
    }

    @Override
    public String getFormattedValue(float v) {
        String result = "";
        // The cast truncates toward zero, so 2.7 reads labels[2]. A mode other than the two
        // constants returns an empty string.
        int index=(int)v;
        switch (mode){
            case MODE_LABEL:
                result = labels[index];
                break;
            case MODE_PERCENT:
                result = labels[index]+"%";
                break;
        }
        return result;
    }
}
