/*
 * Pages through full-size images and keeps a multi-finger zoom inside a page from crashing the
 * pager.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 显示大图的 ViewPager。PhotoView 多指缩放时 ViewPager 会抛出 IllegalArgumentException，这里忽略它
 */
public class ShowImageViewPager extends ViewPager {

	public ShowImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// The pager's own touch handling throws here; returning false leaves the gesture with
			// the child view instead of intercepting it.
			return false;
		}
	}
}
