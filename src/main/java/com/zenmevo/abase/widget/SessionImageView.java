/*
 * Draws a chat-bubble image. onDraw clips the image to a rounded rectangle with a small triangular
 * tail on the left or right, and can stroke a border along the same outline. init reads the
 * border, color, corner radius and side from styled attributes. getPath builds the outline from
 * the drawable's intrinsic size, and onDraw clips, lets ImageView draw, then strokes. The
 * plain-draw branch skips all of this.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenmevo.abase.R;

public class SessionImageView extends ImageView {

    public static final String POSITION_LEFT = "left";
    public static final String POSITION_RIGHT = "right";

    private boolean hasBorder;
    private int borderWidth;
    private Paint paintBorder;
    private int cornerRadius;
    /**
     * Side of the tail; init forces it to POSITION_RIGHT when the attribute is missing or is not
     * one of the two constants.
     */
    private String position;

    public SessionImageView(Context context) {
        this(context, null);
    }

    public SessionImageView(Context context, AttributeSet attrs) {
        // Goes through the style-aware constructor with a default style attribute, so themes can
        // supply the attributes that init reads.
        this(context, attrs, R.attr.circularImageViewStyle);
    }

    public SessionImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        paintBorder = new Paint();
        paintBorder.setAntiAlias(true);
        paintBorder.setStyle(Paint.Style.STROKE);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GkImageView, defStyle, 0);

        hasBorder = a.getBoolean(R.styleable.GkImageView_border, false);
        if (hasBorder) {
            // default border: 2dp converted to pixels, rounded
            int defaultBorderSize = (int) (2.0f * context.getResources().getDisplayMetrics().density + 0.5f);
            setBorderWidth(a.getDimensionPixelOffset(R.styleable.GkImageView_border_width, defaultBorderSize));
            setBorderColor(a.getColor(R.styleable.GkImageView_border_color, 0xFFFFFFFF));
        }
        setCornerRadius(a.getDimensionPixelOffset(R.styleable.GkImageView_corner_radius, 0));
        position = a.getString(R.styleable.GkImageView_position);
        if(position == null || (!position.equals(POSITION_RIGHT)&&!position.equals(POSITION_LEFT))){
            position = POSITION_RIGHT;
        }
        a.recycle();
    }

    public void setBorderWidth(int dp){
        // The value is used directly as the stroke width in pixels; init passes pixels from
        // getDimensionPixelOffset.
        this.borderWidth = dp;
        if(paintBorder!=null){
            paintBorder.setStrokeWidth(dp);
        }
        this.requestLayout();
        this.invalidate();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.requestLayout();
        this.invalidate();
    }

    public void setBorderColor(int color){
        if(paintBorder!=null){
            paintBorder.setColor(color);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // One specific device model, or a view with no drawable yet, skips clipping and border and draws plainly.
        if (isSimpleDraw() || getDrawable() == null) {
            super.onDraw(canvas);
        } else {
            Path path = getPath();
            // The clip stays in force for the border stroke as well, so only the inner half of the
            // stroked line shows.
            canvas.clipPath(path, Region.Op.INTERSECT);
            super.onDraw(canvas);
            if (hasBorder) canvas.drawPath(path, paintBorder);
        }
    }

    private boolean isSimpleDraw() {
        return Build.MANUFACTURER.equals("Xiaomi") && Build.MODEL.equals("HM NOTE 1LTE");
    }

    public Path getPath(){
        Drawable drawable = getDrawable();
        // The outline uses the drawable's intrinsic size, not the view's, so it matches the image
        // only when the image is drawn unscaled from the top-left.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Path path = new Path();
        if (position.equals(POSITION_LEFT)) {
            // The rectangle starts cornerRadius / 2 in (integer division) to leave room for the
            // tail. Example with cornerRadius 20: the rectangle runs from x = 10 to w, and the
            // tail points are (20,20), (0,30) and (20,40), so the tip touches the left edge 30
            // pixels down.
            path.addRoundRect(new RectF(cornerRadius / 2, 0, w, h),
                    cornerRadius, cornerRadius, Path.Direction.CW);
            Path path2 = new Path();
            path2.moveTo(cornerRadius, cornerRadius);
            path2.lineTo(0, cornerRadius * 3f / 2);
            path2.lineTo(cornerRadius, cornerRadius * 2);
            path2.close();
            // UNION merges the tail and the rectangle into one outline, so the border traces them
            // as a single shape.
            path.op(path2, Path.Op.UNION);
        } else {
            // Mirror of the left case: the rectangle ends cornerRadius / 2 short of w, and the
            // tail tip touches x = w.
            path.addRoundRect(new RectF(0, 0, w - cornerRadius / 2, h),
                    cornerRadius, cornerRadius, Path.Direction.CW);
            Path path2 = new Path();
            path2.moveTo(w - cornerRadius, cornerRadius);
            path2.lineTo(w, cornerRadius * 3f / 2);
            path2.lineTo(w - cornerRadius, cornerRadius * 2);
            path2.close();
            path.op(path2, Path.Op.UNION);
        }

        return path;
    }
}
