/*
 * Picasso transformation that scales a bitmap, up or down, to fit a maximum width and height while
 * keeping its aspect ratio. A zero limit leaves that side free, and two zero limits return the
 * bitmap unchanged. transform computes the target size into fields, builds the scaled copy, and
 * recycles the source when a new bitmap came back. key depends only on the two limits.
 */
package com.zenmevo.abase.picasso;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class GKTransformation implements Transformation {

    private int mMaxWidth;
    private int mMaxHeight;

    private int mTargetWidth; //缩放后的图片的宽高
    private int mTargetHeight;


    public GKTransformation(int maxWidth, int maxHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mTargetHeight = 192;
        mTargetWidth = 256;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();
        if (mMaxWidth == 0 && mMaxHeight == 0) {
            return source;
        } else if (mMaxWidth != 0 && mMaxHeight == 0) {
            mTargetWidth = mMaxWidth;
            // Only the width is limited: with max width 200, a 400 by 300 source gets height 300 *
            // 200 / 400 = 150.
            mTargetHeight = (int) (((double) sourceHeight) * (((double) (mTargetWidth + 0.0)) / ((double) (sourceWidth + 0.0))));
        } else if (mMaxWidth == 0 && mMaxHeight != 0) {
            mTargetHeight = mMaxHeight;
            mTargetWidth = (int) (((double) sourceWidth) * (((double) (mTargetHeight + 0.0)) / ((double) (sourceHeight + 0.0))));
        } else if (mMaxWidth != 0 && mMaxHeight != 0) {
            // A source relatively wider than the limit box keeps the width limit. A 200 by 200 box
            // and a 400 by 300 source give 200 by 150, while a 200 by 400 source takes the next
            // branch and gives 100 by 200.
            if (((sourceWidth + 0.0) / (sourceHeight + 0.0)) >= ((mMaxWidth + 0.0) / (mMaxHeight + 0.0))) {
                mTargetWidth = mMaxWidth;
                mTargetHeight = (int) (((double) sourceHeight) * ((((double) (mTargetWidth + 0.0)) / ((double) (sourceWidth + 0.0)))));
            } else if (((sourceWidth + 0.0) / (sourceHeight + 0.0)) < ((mMaxWidth + 0.0) / (mMaxHeight + 0.0))) {
                mTargetHeight = mMaxHeight;
                mTargetWidth = (int) (((double) sourceWidth) * (((double) (mTargetHeight + 0.0)) / ((double) (sourceHeight + 0.0))));
            }
        }
        // createScaledBitmap rejects sizes below one; a 1000 by 2 source limited to width 100
        // computes height 0, which is raised to 1.
        mTargetWidth = Math.max(1, mTargetWidth);
        mTargetHeight = Math.max(1, mTargetHeight);
        //调用系统方法生成缩放后的bitmap
        Bitmap result = Bitmap.createScaledBitmap(source, mTargetWidth, mTargetHeight, true);

        // Picasso expects the source to be recycled only when a different bitmap is returned.
        if (result != source) {
            //这里对原始的bitmap做回收
            source.recycle();
        }

        return result;
    }

    @Override
    public String key() {
        //根据宽高生成唯一的key值
        return mMaxWidth + "x" + mMaxHeight;
    }

    /**
     * Returns the configured maximum, not the size computed by the last transform.
     */
    public int getTargetWidth() {
        return mMaxWidth;
    }

    public int getTargetHeight() {
        return mMaxHeight;
    }
}
