/*
 * Shows an album thumbnail whose height follows its width, so each cell is square.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 相册缩略图，高度与宽度相同
 */
public class PhotoAlbumImageView extends ImageView {

	public PhotoAlbumImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed for both dimensions, so a cell given 120px of width also
		// measures 120px tall.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
