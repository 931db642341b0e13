// Stand-in for com.github.mikephil.charting.data.PieData (MPAndroidChart, not served by Maven Central).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

/** The data a PieChart shows: one data set and how its values are written. */
public class PieData {
    private final PieDataSet mDataSet;
    private PercentFormatter mFormatter;
    private boolean mDrawValues = true;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        mFormatter = formatter;
    }

    public PercentFormatter getValueFormatter() {
        return mFormatter;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }
}
