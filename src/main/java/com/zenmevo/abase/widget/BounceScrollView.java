/*
 * Lets a vertical scroll view's first child be dragged past the top or bottom edge and then snap
 * back on release. After inflation the first child is kept in inner, and every touch event is
 * routed through commOnTouchEvent before the normal scrolling runs. While the view sits at either
 * scroll limit, each move shifts the child's layout by half the finger movement, and the child's
 * resting bounds are saved in normal on the first shift. On ACTION_UP, a non-empty normal starts a
 * short translation back, restores those bounds and clears normal.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 滑动过界后能够回弹的效果
 */
public class BounceScrollView extends ScrollView {
    /**
     * First child, captured in onFinishInflate; it stays null when the view has no children, and
     * then touches skip the bounce logic.
     */
    private View inner;
    /**
     * Y coordinate of the previous ACTION_MOVE, used to compute the per-event drag distance.
     */
    private float y;
    private final String TAG = BounceScrollView.class.getSimpleName();
    /**
     * Resting bounds of inner, recorded at the first edge drag; empty means the child has not been
     * moved.
     */
    private Rect normal = new Rect();
    /**
     * False until the first move after a bounced release, so that move uses delta 0 instead of a
     * distance measured from the previous gesture's stale y.
     */
    private boolean isCount = false;

    public BounceScrollView(Context context, AttributeSet atts) {
        super(context, atts);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner != null) {
            commOnTouchEvent(ev);
        }
        // The parent handler still runs, so ordinary scrolling continues alongside the bounce
        // offset.
        return super.onTouchEvent(ev);
    }

    public void commOnTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            // 手指松开动作
            case MotionEvent.ACTION_UP:
                if (isNeedAnimation()) {
                    // 开启动画
                    animation();
                    isCount = false;
                    return;
                }
                break;
            // 捕捉手指触摸移动动作
            case MotionEvent.ACTION_MOVE:
                float preY = y;// 上一次的Y坐标
                float nowY = ev.getY();// 时时Y坐标
                // Positive when the finger moves up, e.g. preY 300 and nowY 280 give deltaY 20.
                int deltaY = (int) (preY - nowY);
                if (!isCount) {
                    deltaY = 0;
                }
                y = nowY;
                // 当滚动到最上或者最下时就不会再滚动，这时移动布局
                if (isNeedMove()) {
                    // Bounds are saved only once per overscroll, so later shifted positions never
                    // overwrite the resting position.
                    if (normal.isEmpty()) {
                        normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                    }

                    // Half the delta moves the child, giving drag resistance: with deltaY 20 the
                    // top and bottom each shift up by 10 pixels.
                    inner.layout(inner.getLeft()
                            , inner.getTop() - (deltaY / 2)
                            , inner.getRight()
                            , inner.getBottom() - (deltaY / 2));
                }
                isCount = true;
                break;
        }
    }

    // 回移动画：从当前位置移回原来的位置
    public void animation() {
        // Builds a 50 ms vertical translation between the current top and the saved top, lays the
        // child back at its saved bounds, then empties normal so isNeedAnimation is false until
        // the next edge drag.
        TranslateAnimation trans = new TranslateAnimation(
                0,
                0,
                inner.getTop(),
                normal.top);
        trans.setDuration(50);
        inner.startAnimation(trans);
        inner.layout(normal.left, normal.top, normal.right, normal.bottom);
        normal.setEmpty();
    }

    /**
     * 是否需要开启动画
     */
    public boolean isNeedAnimation() {
        return !normal.isEmpty();
    }

    /**
     * 是否需要移动布局 inner.getMeasuredHeight():获取的是子控件的总高度 getHeight():获取的是本控件的高度
     */
    public boolean isNeedMove() {
        // offset is the largest scrollY possible, e.g. a 1500 px child in a 1000 px view gives
        // 500; moving is allowed only at scrollY 0 or exactly 500.
        int offset = inner.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        if (scrollY == 0 || scrollY == offset) {
            return true;
        }
        return false;
    }

}
