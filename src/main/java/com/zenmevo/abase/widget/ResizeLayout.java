/*
 * Detects the soft keyboard from layout bounds. onLayout remembers the tallest bottom edge it has
 * seen and compares each new bottom against it, reporting INIT, SHOW or HIDE to one listener only
 * when the state changes. It also tracks the largest width and height ever laid out. dispatchDraw
 * uses that size to paint a bitmap background behind the children, so the background does not
 * squeeze when the keyboard shrinks the view.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenmevo.abase.R;

/**
 * 键盘监听的布局
 */
public class ResizeLayout extends RelativeLayout {
	/**
	 * mHasKeybord makes HIDE follow only a SHOW; mHasInit marks that the first layout has already
	 * set mHeight.
	 */
	private boolean mHasKeybord, mHasInit;
	private int mHeight;
	private OnKybdsChangeListener mListener;
	public static final byte KEYBOARD_STATE_INIT = -1;
	public static final byte KEYBOARD_STATE_HIDE = -2;
	public static final byte KEYBOARD_STATE_SHOW = -3;
    /**
     * Starts at 0, which matches none of the negative constants, so the first INIT call goes
     * through; it only changes while a listener is set.
     */
    private int mState;
    private BitmapDrawable backgroudDrawable;
    private int maxWidth;
    private int maxHeight;
    /**
     * Smallest shrink, in pixels, that counts as a keyboard; only the two-argument constructor
     * loads it from resources, and the others leave 0 until setFilterHeight.
     */
    private int filterHeight;



	public ResizeLayout(Context context) {
		super(context);
	}

	public ResizeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		filterHeight= getResources().getDimensionPixelSize(R.dimen.main_footer_height);
	}

	/**
	 *
	 * @param l 监听
	 */
	public void setOnkbdStateListener(OnKybdsChangeListener l) {
		mListener = l;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		maxWidth=Math.max(maxWidth,r-l);
		maxHeight=Math.max(maxHeight,b-t);
		if (!mHasInit) {
			mHasInit = true;
			mHeight = b;
			if (mListener != null) {
				if (mState != KEYBOARD_STATE_INIT) {
					mState = KEYBOARD_STATE_INIT;
					mListener.onKeyBoardStateChange(KEYBOARD_STATE_INIT);
				}
			}
		} else {
			mHeight = mHeight < b ? b : mHeight;
		}

		// Example: tallest bottom 1800, filterHeight 150, keyboard pushes b to 1000; 1800 > 1150,
		// so SHOW is reported.
		if(mHasInit&&  mHeight>filterHeight+b){
			mHasKeybord = true;
			if(mListener !=null){
				if(mState != KEYBOARD_STATE_SHOW) {
					mState = KEYBOARD_STATE_SHOW;
					mListener.onKeyBoardStateChange(KEYBOARD_STATE_SHOW);
				}
			}
		}
        // HIDE needs b to come back exactly to the remembered maximum, not just back past the
        // threshold.
        if(mHasInit&&  mHasKeybord&&   mHeight==b){
            	mHasKeybord=false;
                if(mListener !=null){
                    if(mState != KEYBOARD_STATE_HIDE) {
                        mState = KEYBOARD_STATE_HIDE;
                        mListener.onKeyBoardStateChange(KEYBOARD_STATE_HIDE);
                    }
                }
        }

	}


	/**
	 * 键盘显示变化的监听
	 */
	public interface OnKybdsChangeListener {
		public void onKeyBoardStateChange(int state);
	}

	public void setFilterHeight(int filterHeight) {
		this.filterHeight = filterHeight;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (backgroudDrawable!=null) {
			// Bounds use the largest size seen, not the current one, so the image keeps its place
			// while the layout is shrunk.
			backgroudDrawable.setBounds(0,0,maxWidth,maxHeight);
			backgroudDrawable.draw(canvas);
		}
		super.dispatchDraw(canvas);
	}

	public void setBackground2(BitmapDrawable backgroudDrawable) {
		// The previous bitmap is recycled, so callers must not keep drawing it elsewhere after
		// replacing it.
		if(this.backgroudDrawable!=null&&this.backgroudDrawable.getBitmap()!=null){
			this.backgroudDrawable.getBitmap().recycle();
		}
		this.backgroudDrawable = backgroudDrawable;
		invalidate();
	}


}
