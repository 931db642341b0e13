/*
 * Uses reflection on TabLayout internals to size each tab to its label and center it with equal
 * margins in a fixed slot; if a private field is missing, the error is logged and the tabs keep
 * their layout.
 */
package com.zenmevo.yppatient.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * 修改TabLayout的tab宽度, 使指示器与文字同宽
 */
public class TabFix {

    /**
     * 每个tab占 width dp, tab本身缩到文字宽度并居中
     */
    public static void changeWidth(TabLayout tabLayout, int width) {
        try {
            Field indicatorField = TabLayout.class.getDeclaredField("slidingTabIndicator");
            indicatorField.setAccessible(true);
            LinearLayout tabStrip = (LinearLayout) indicatorField.get(tabLayout);
            // Converts dp to pixels, e.g. 90 dp at density 3.0 gives a 270 px slot.
            int tabWidth = (int) (width * tabLayout.getResources().getDisplayMetrics().density);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                Field textViewField = tabView.getClass().getDeclaredField("textView");
                textViewField.setAccessible(true);
                TextView textView = (TextView) textViewField.get(tabView);
                tabView.setPadding(0, 0, 0, 0);
                int textWidth = textView.getWidth();
                // Before layout the label width is 0, so the label is measured with unspecified
                // size, which is what a spec value of 0 means.
                if (textWidth == 0) {
                    textView.measure(0, 0);
                    textWidth = textView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = textWidth;
                // Weight 0 stops the strip from stretching the tab past the fixed width set above.
                params.weight = 0;
                // Half the spare slot width goes on each side: a 270 px slot and a 150 px label
                // give 60 px margins, and a label wider than the slot gets 0.
                params.leftMargin = Math.max(0, (tabWidth - textWidth) / 2);
                params.rightMargin = params.leftMargin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.e(e);
        }
    }
}
