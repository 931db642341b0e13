/*
 * ViewPager subclass that SlipViewPager casts from its inflated layout and pages with
 * setCurrentItem; both constructors go through init, so any per-instance setup belongs there.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;

public class SmartViewPager extends ViewPager{
    private boolean isLockOnHorizontalAxis = false;
    private GestureDetector gestureDetector;
    public SmartViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    public SmartViewPager(Context context){
        super(context);
        init(context);
    }

    private void init(Context context){
    }

}
