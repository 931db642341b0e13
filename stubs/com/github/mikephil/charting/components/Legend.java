// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served by Maven Central).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * The list of colour boxes with the entry labels beside the chart. Sizes are in dp (text in sp),
 * as the chart turns them into pixels when it draws.
 */
public class Legend {
    public enum LegendVerticalAlignment { CENTER }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { VERTICAL }

    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.CENTER;
    public LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    public LegendOrientation orientation = LegendOrientation.VERTICAL;
    public boolean drawInside;
    public float xEntrySpace = 6f, yEntrySpace, formSize = 8f, textSize = 10f;
    public int textColor = Color.BLACK;

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public void setXEntrySpace(float value) {
        xEntrySpace = value;
    }

    public void setYEntrySpace(float value) {
        yEntrySpace = value;
    }

    public void setFormSize(float value) {
        formSize = value;
    }

    public void setTextSize(float value) {
        textSize = value;
    }

    public void setTextColor(int value) {
        textColor = value;
    }
}
