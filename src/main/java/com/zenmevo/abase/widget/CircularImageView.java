/*
 * Image view that clips its drawing to a circle centred in the view.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像
 */
public class CircularImageView extends ImageView {

	private Path path = new Path();

	public CircularImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		path.reset();
		// The radius comes from the shorter side, so a 100x80 view gives centre (50, 40) and
		// radius 40.
		path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
		// Clipping before super.onDraw keeps the image inside the circle.
		canvas.clipPath(path);
		super.onDraw(canvas);
	}
}
