/*
 * A LinearLayout whose touch interception can be switched at runtime. While the flag is on, it
 * claims every touch event before its children see it; it starts off, so children receive touches
 * normally.
 */
package com.zenmevo.yppatient.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class YpLinearLayout extends LinearLayout {
    private boolean isIntercept = false;

    public YpLinearLayout(Context context) {
        super(context);
    }

    public YpLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YpLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true mid-gesture also sends a cancel event to the child that was handling it.
        return isIntercept;
    }

    public boolean isIntercept() {
        return isIntercept;
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }
}
