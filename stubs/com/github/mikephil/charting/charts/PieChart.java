// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart, not served by Maven Central).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the slices of its data set clockwise from the top, each the share of its value in the
 * total, with the legend (a colour box and the label per entry) in a column on the left,
 * vertically centred.
 */
public class PieChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData mData;
    /**
     * mRotationEnabled and mHighlightPerTap are stored but never read, so touch neither rotates
     * the pie nor highlights a slice. In MPAndroidChart, when enabled, a drag rotates the chart
     * and a tap highlights the slice.
     */
    private boolean mUsePercentValues, mDrawHole = true, mDrawCenterText = true, mRotationEnabled = true,
            mHighlightPerTap = true, mDrawEntryLabels = true;
    private float mTransparentCircleRadius = 55f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /**
     * onDraw never draws the description, so its switch has no effect here. MPAndroidChart draws
     * the description text while it is enabled.
     */
    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Highlights the given slices; this chart marks none, so null (no highlight) is all it takes. */
    public void highlightValues(Object[] highs) {
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSet() == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        float form = mLegend.formSize * density, gap = mLegend.yEntrySpace * density;
        mPaint.setTextSize(mLegend.textSize * scaled);
        // legend column on the left, centred vertically
        float legendWidth = 0;
        for (PieEntry e : entries) {
            legendWidth = Math.max(legendWidth, form + 4 * density + (e.getLabel() == null ? 0 : mPaint.measureText(e.getLabel())));
        }
        float rowHeight = Math.max(form, mPaint.getTextSize());
        float y = (getHeight() - entries.size() * rowHeight - Math.max(0, entries.size() - 1) * gap) / 2f;
        for (int i = 0; i < entries.size(); i++) {
            mPaint.setColor(set.getColor(i));
            float top = y + (rowHeight - form) / 2f;
            canvas.drawRect(getPaddingLeft(), top, getPaddingLeft() + form, top + form, mPaint);
            if (entries.get(i).getLabel() != null) {
                mPaint.setColor(mLegend.textColor);
                canvas.drawText(entries.get(i).getLabel(), getPaddingLeft() + form + 4 * density, y + rowHeight / 2f - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
            }
            y += rowHeight + gap;
        }
        // the pie in the space right of the legend
        float left = getPaddingLeft() + legendWidth + mLegend.xEntrySpace * density;
        float size = Math.min(getWidth() - getPaddingRight() - left, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = left + (getWidth() - getPaddingRight() - left) / 2f, cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        RectF oval = new RectF(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        float total = 0;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        float angle = 270f;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) Math.cos(mid) * size / 3f, ty = cy + (float) Math.sin(mid) * size / 3f;
            mPaint.setColor(Color.WHITE);
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (mData.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                canvas.drawText(mData.getValueFormatter() != null ? mData.getValueFormatter().getFormattedValue(value) : String.valueOf(value), tx, ty, mPaint);
                ty += mPaint.getTextSize();
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), tx, ty, mPaint);
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, size / 2f * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, size / 4f, mPaint);
        }
    }
}
