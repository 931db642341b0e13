// Stand-in for com.github.mikephil.charting.formatter.PercentFormatter (MPAndroidChart, not served by Maven Central).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Writes a slice value as a percentage with one decimal, e.g. "33.3 %". */
public class PercentFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
