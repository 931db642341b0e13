// Stand-in for com.github.mikephil.charting.data.PieDataSet (MPAndroidChart, not served by Maven Central).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with their colours; the colours repeat when there are fewer than slices. */
public class PieDataSet {
    private final List<PieEntry> mEntries;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawIcons = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries == null ? new ArrayList<PieEntry>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }
}
