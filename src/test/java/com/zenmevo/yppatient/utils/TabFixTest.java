/*
 * Checks TabFix.changeWidth on a TabLayout with two text tabs. It reads each tab view's
 * LinearLayout params from the tab strip and expects equal left and right margins. Width plus both
 * margins must come to 90 dp in pixels, within 1 px.
 */
package com.zenmevo.yppatient.utils;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenmevo.yppatient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabFixTest {

    /** Each tab then takes 90dp: its own width (that of its text) plus equal margins. */
    @Test
    public void tabsTakeTheGivenWidth() {
        // TabLayout throws unless its context has an AppCompat theme, hence the
        // ContextThemeWrapper with AppTheme.
        TabLayout tabLayout = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        tabLayout.addTab(tabLayout.newTab().setText("我的医生"));
        tabLayout.addTab(tabLayout.newTab().setText("专家"));
        TabFix.changeWidth(tabLayout, 90);
        // For example, at density 1.0 this is 90 px, and at 1.5 it is 135 px; the int cast
        // truncates any fraction.
        int tabWidth = (int) (90 * tabLayout.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 2; i++) {
            // The first child of TabLayout is the strip that holds one view per tab.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i).getLayoutParams();
            assertEquals(params.leftMargin, params.rightMargin);
            // The 1 px tolerance absorbs rounding when the leftover space is odd: 135 px around a
            // 80 px tab gives 27.5 px a side.
            assertEquals(tabWidth, params.width + 2 * params.leftMargin, 1);
        }
    }
}
