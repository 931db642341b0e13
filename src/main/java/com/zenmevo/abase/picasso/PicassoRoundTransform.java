/*
 * Picasso transformation that crops a bitmap to its centred square and paints that square into a
 * circle on a new ARGB_8888 bitmap with transparent corners.
 */
package com.zenmevo.abase.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * 把图片裁成圆形
 */
public class PicassoRoundTransform implements Transformation {

	@Override
	public Bitmap transform(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		// For example, a 300x200 source gives size 200 and a crop starting at x 50, y 0.
		Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
		// Picasso requires the source to be recycled when a new bitmap is returned, but when the
		// crop hands back the same bitmap it must not be recycled.
		if (squared != source) {
			source.recycle();
		}
		Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		float r = size / 2f;
		new Canvas(result).drawCircle(r, r, r, paint);
		squared.recycle();
		return result;
	}

	@Override
	public String key() {
		// Picasso caches transformed results under this key.
		return "round";
	}
}
