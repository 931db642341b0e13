/*
 * Measures the grid with an almost unbounded height so it is as tall as all its rows, instead of a
 * scrolling window.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView不会铺满屏幕 继承GridView 重新onMeasure方法,铺满屏幕
 */
public class VerticalGridView extends GridView {

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size clear of MeasureSpec's two high mode bits, and AT_MOST lets the
        // grid size itself to its full content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
