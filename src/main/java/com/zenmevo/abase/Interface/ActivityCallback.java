/*
 * Declares what a host offers for driving a title bar with three areas: a left area, a center area
 * with a main and a small line of text, and a right area with two slots named 00 and 01. Each area
 * can be shown or hidden, given text or a drawable by resource id, and given a click listener.
 * getCenterView and getRightView return the views themselves, and addCenterLayout puts a caller's
 * view into the center.
 */
package com.zenmevo.abase.Interface;

import android.view.View;

public interface ActivityCallback {

    public abstract void setTitleBarVisibility(int visibility);

    public abstract void setLeftLayoutVisibility(int visibility);

    public abstract void setLeftLayout(int buttonTextId, int drawableId, float textSize);

    public abstract void setLeftLayoutText(int textId, float textSize);

    public abstract void setLeftLayoutText(int textId);

    public abstract void setLeftLayoutOnClickListener(View.OnClickListener onClickListener);

    public abstract void setLeftLayoutButton(int drawableId);

    /**
     * Text setters come in pairs, taking either a string resource id or a ready String.
     */
    public abstract void setCenterText(int textId);

    public abstract void setCenterText(String center);

    public abstract void setCenterTextSize(int textSize);

    public abstract void setCenterSmallTextSize(int textSize);

    public abstract void setCenterSmallText(int textId);

    public abstract void setCenterSmallText(String center);

    public abstract void setCenterSmallTextColor(int color);

    public abstract void setCenterSmallVisibility(int visibility);

    public abstract void setCenterLayoutOnClickListener(View.OnClickListener onClickListener);

    public abstract void setCenterLayoutVisibility(int visibility);

    public abstract void setCenterImageView(int drawableId);

    public abstract View getCenterView();

    public abstract void addCenterLayout(View v);

    public abstract void setRightLayoutEnabled(boolean enabled);

    public abstract void setRightLayoutVisibility(int visibility);

    /**
     * This overload also takes a width along with text and drawable; the two-argument form leaves
     * width to the implementer.
     */
    public abstract void setRightLayout00(int buttonTextId, int drawableId, int width);

    public abstract void setRightLayout00(int textId, int drawableId);

    public abstract void setRightTextView00(int buttonTextId, int corlorId, int width);

    public abstract void setRightLayout00Text(int strId);

    public abstract void setRightLayout00Text(int textId, int textColorId);

    public abstract void setRightLayout00Button(int drawableId);

    public abstract void setRightLayout00OnClickListener(View.OnClickListener onClickListener);

    public abstract void setRightLayout01(int buttonTextId, int drawableId, int width);

    public abstract void setRightLayout01Enabled(boolean enabled);

    public abstract void setRightLayout01Visibility(int visibility);

    public abstract void setRightLayout01Text(int textId);

    public abstract void setRightLayout01Text(int textId, int textColorId);

    public abstract void setRightLayout01Button(int drawableId);

    public abstract void setRightLayout01OnClickListener(View.OnClickListener onClickListener);

    public abstract View getRightView();

}
