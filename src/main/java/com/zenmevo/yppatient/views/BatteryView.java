/*
 * Draws a battery icon whose fill tracks a 0–100 charge level, either lying flat with the terminal
 * on the right or standing upright with it on top. Color, orientation and level come from the
 * Battery styleable attributes when the view is inflated from XML. They can be changed later
 * through the setters, each of which triggers a redraw, while the size comes from measurement.
 */
package com.zenmevo.yppatient.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenmevo.yppatient.R;

public class BatteryView extends View {
    private int mPower = 100;
    private int mColor;
    private int orientation;
    private int width;
    private int height;


    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index: 0 is the color (default white), 1 the orientation (default
        // 0), 2 the level (default 100).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Battery);
        mColor = typedArray.getColor(0, Color.WHITE);
        orientation = typedArray.getInt(1, 0);
        mPower = typedArray.getInt(2, 100);
        // The view is not measured yet here, so both values are 0 until onMeasure refreshes them.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only 0 picks the horizontal form; any other value draws the vertical one.
        if (orientation == 0) {
            drawHorizontalBattery(canvas);
        } else {
            drawVerticalBattery(canvas);
        }
    }

    //0表示横向，1表示纵向
    private void drawHorizontalBattery(Canvas canvas) {
        Paint drawPaint = new Paint();
        drawPaint.setColor(mColor);
        drawPaint.setStyle(Paint.Style.STROKE);//空心矩形
        // Stroke width is a twentieth of the width. Insetting by half of it keeps the whole
        // outline inside the view, and the right edge stops one stroke earlier to leave room for
        // the terminal.
        float stroke = (float) width / 20;
        float side = stroke / 2;
        drawPaint.setStrokeWidth(stroke);
        RectF rectF = new RectF(side, side, width - stroke - side, height - side);
        drawPaint.setColor(mColor);
        canvas.drawRect(rectF, drawPaint);

        drawPaint.setStrokeWidth(0);
        drawPaint.setStyle(Paint.Style.FILL);
        // Width 200, stroke 10, power 50 gives (200 - 20) * 50 / 100 = 90, the fill's width.
        float power = ((width - 2 * stroke) * mPower) / 100;
        rectF = new RectF(stroke, stroke, stroke + power, height - stroke);
        drawPaint.setColor(mColor);
        canvas.drawRect(rectF, drawPaint);
        // Terminal: a stroke-wide bar at the right edge covering the middle half of the height.
        rectF = new RectF(width - stroke, 0.25f * height, width, 0.75f * height);
        drawPaint.setColor(mColor);
        canvas.drawRect(rectF, drawPaint);
    }

    private void drawVerticalBattery(Canvas canvas) {
        Paint drawPaint = new Paint();
        drawPaint.setColor(mColor);
        drawPaint.setStyle(Paint.Style.STROKE);//空心矩形
        float stroke = (float) height / 20;
        float side = stroke / 2;
        drawPaint.setStrokeWidth(stroke);
        // The top terminal is one stroke tall, rounded to whole pixels, and the outline starts
        // below it.
        int buttonHeight = (int) (stroke + 0.5f);
        RectF rectF = new RectF(side, side + buttonHeight, width - side, height - side);
        canvas.drawRect(rectF, drawPaint);
        drawPaint.setStrokeWidth(0);
        // The fill's top edge moves down by the empty share. Height 200 gives stroke 10 and
        // terminal 10, so at level 30 it drops (200 - 10 - 10) * 70 / 100 = 126 pixels.
        float power = ((height - buttonHeight - stroke) * (100 - mPower)) / 100;
        rectF = new RectF(stroke, buttonHeight + stroke + power, width - stroke, height - stroke);
        drawPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, drawPaint);

        // draw "button" of battery
        rectF = new RectF(width / 4f, 0, width * 0.75f, buttonHeight);
        canvas.drawRect(rectF, drawPaint);
    }

    /**
     * Negative levels reset to full (100); values above 100 are kept as given.
     */
    public void setPower(int power) {
        mPower = power;
        if (mPower < 0) {
            mPower = 100;
        }
        invalidate();
    }


    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public int getPower() {
        return mPower;
    }
}
