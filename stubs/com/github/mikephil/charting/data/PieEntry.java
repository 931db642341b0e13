// Stand-in for com.github.mikephil.charting.data.PieEntry (MPAndroidChart, not served by Maven Central).
package com.github.mikephil.charting.data;

/** One slice: its value, its label and any data the caller hangs on it. */
public class PieEntry {
    private final float mValue;
    private final String mLabel;
    private final Object mData;

    public PieEntry(float value, String label, Object data) {
        mValue = value;
        mLabel = label;
        mData = data;
    }

    public float getValue() {
        return mValue;
    }

    public String getLabel() {
        return mLabel;
    }
}
