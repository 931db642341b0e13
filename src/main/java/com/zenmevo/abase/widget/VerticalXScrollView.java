/*
 * A vertical-only scroll view built on XScrollView. It takes over a touch stream only when the
 * superclass would intercept and the gesture detector sees a mostly vertical scroll. Other drags
 * stay with the child views.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.andview.refreshview.XScrollView;

/**
 * 只允许上下滚动的ScrollView(在XScrollView上修改)
 */
public class VerticalXScrollView extends XScrollView {
    GestureDetector gestureDetector;

    public VerticalXScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new VerticalScrollDetector());
        // A length of 0 turns off the faded top and bottom edges.
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both conditions must hold. Because && short-circuits, the detector is only fed events
        // for which the superclass returned true.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    // Return false if we're scrolling in the x direction
    class VerticalScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // For example, distanceX 3 and distanceY 10 gives true (vertical). Equal distances
            // give false, so ties go to the children.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
