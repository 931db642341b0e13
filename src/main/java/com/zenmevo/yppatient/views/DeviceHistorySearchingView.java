/*
 * Draws the search icon over the image at a point on a circle of radius 20 around a fixed spot.
 * Changing the angle again and again through setDegrees, which redraws the view, makes the icon
 * circle that spot.
 */
package com.zenmevo.yppatient.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenmevo.yppatient.R;

public class DeviceHistorySearchingView extends ImageView {
    private float midX = 0;
    private float midY = 0;
    private float degrees = 0;
    private float len = 20;

    public DeviceHistorySearchingView(Context context) {
        super(context);
    }

    public DeviceHistorySearchingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceHistorySearchingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Integer division happens before the multiply: width 103 gives 103 / 5 * 2 = 40. This
        // point becomes the icon's top-left corner, not its center.
        midX = getWidth()/5 * 2;
        midY = getHeight()/5 * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BitmapDrawable icon = (BitmapDrawable) getResources().getDrawable(R.mipmap.icon_search);
        // The angle goes straight to Math.sin and Math.cos, so it is in radians; 0 places the icon
        // 20 pixels below the anchor.
        float left = (float) Math.sin(degrees) * len + midX;
        float top = (float) Math.cos(degrees) * len + midY;
        canvas.drawBitmap(icon.getBitmap(), left, top, null);
    }

    public float getDegrees() {
        return degrees;
    }

    public void setDegrees(float degrees) {
        this.degrees = degrees;
        invalidate();
    }
}
