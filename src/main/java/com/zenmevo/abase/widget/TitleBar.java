/*
 * Builds a title bar by inflating R.layout.title_bar once, caching its child views in fields and
 * adding the inflated tree to this LinearLayout. The bar has a left region, a center region and a
 * right region with two slots, 00 and 01. Callers shape it through setters that toggle visibility,
 * set drawables, text and size, and attach click listeners. All setters work on the same cached
 * views, so the last call wins: addCenterLayout hides the center texts, and a later setCenterText
 * shows the main one again. Resource ids of zero or less mean "none given", and titles longer than
 * Constant.CENTER_TEXT_MAX_LENGTH are cut and end in "...".
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevo.abase.R;
import com.zenmevo.abase.util.StrUtil;

/**
 * 标题栏（titleBar）
 */
public class TitleBar extends LinearLayout {
    /**
     * Every view field is filled once by init from the inflated layout, and the setters use them
     * without null checks, so the layout must contain each of these ids.
     */
    private ImageButton leftImageButton;
    private ImageButton rightImageButton00;
    private ImageButton rightImageButton01;
    private TextView centerTextView;
    private TextView leftTextView;
    private TextView rightTextView00;
    private TextView rightTextView01;
    private TextView centerSmallTextView;

    private RelativeLayout titleBarRelativeLayout;
    private RelativeLayout leftRelativeLayout;
    private RelativeLayout centerRelativeLayout;
    private RelativeLayout rightRelativeLayout;
    private LinearLayout rightLinearLayout00;
    private LinearLayout rightLinearLayout01;
    private ImageView centerImageView;
    private LinearLayout centerAddLayout;
    /**
     * Root of the inflated layout. It is inflated without a parent, so it is added with this
     * LinearLayout's default layout params rather than any set on the layout's root.
     */
    private View titleBarLayout;// 自定义标题栏

    /**
     * Both constructors run the same init, so a bar created in code and one declared in XML get
     * the same child tree.
     */
    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // A null parent means the root's own layout_* attributes are not applied, and addView at
        // the end of init attaches the tree.
        titleBarLayout = LayoutInflater.from(context).inflate(R.layout.title_bar, null);
        titleBarRelativeLayout = (RelativeLayout) titleBarLayout.findViewById(R.id.titleBarRelativeLayout);
        leftTextView = (TextView) titleBarLayout.findViewById(R.id.leftTextView);
        centerTextView = (TextView) titleBarLayout.findViewById(R.id.centerTextView);
        centerSmallTextView = (TextView) titleBarLayout.findViewById(R.id.centerSmallTextView);
        rightTextView00 = (TextView) titleBarLayout.findViewById(R.id.rightTextView00);
        rightTextView01 = (TextView) titleBarLayout.findViewById(R.id.rightTextView01);
        leftImageButton = (ImageButton) titleBarLayout.findViewById(R.id.leftImageButton);
        rightImageButton00 = (ImageButton) titleBarLayout.findViewById(R.id.rightImageButton00);
        rightImageButton01 = (ImageButton) titleBarLayout.findViewById(R.id.rightImageButton01);
        centerImageView = (ImageView) titleBarLayout.findViewById(R.id.centerImageView);
        centerAddLayout = (LinearLayout) titleBarLayout.findViewById(R.id.centerAddLayout);
        leftRelativeLayout = (RelativeLayout) titleBarLayout.findViewById(R.id.leftRelativeLayout);
        centerRelativeLayout = (RelativeLayout) titleBarLayout.findViewById(R.id.centerRelativeLayout);
        rightRelativeLayout = (RelativeLayout) titleBarLayout.findViewById(R.id.rightRelativeLayout);
        rightLinearLayout00 = (LinearLayout) titleBarLayout.findViewById(R.id.rightLinearLayout00);
        rightLinearLayout01 = (LinearLayout) titleBarLayout.findViewById(R.id.rightLinearLayout01);

        // Sets a default back icon so the left button has an image even if setLeftLayout is never
        // called.
        leftImageButton.setImageResource(R.drawable.title_back_selector);
        addView(titleBarLayout);
    }

    /**
     * 设置左边布局的显示(区域总显示、图标显示、文字显示)
     * @param visibility
     */
    public void setLeftLayoutVisibility(int visibility) {
        // Applies one value to the container and both children. A later
        // setLeftLayoutOnClickListener with a non-null listener reshows only the container, not
        // the children.
        leftRelativeLayout.setVisibility(visibility);
        leftImageButton.setVisibility(visibility);
        leftTextView.setVisibility(visibility);
    }

    /**
     * 设置左边布局的样式
     * @param leftVisibility 左边按钮显示隐藏
     * @param leftSelector 左边按钮资源
     * @param leftTextVisibility 左边文字显示隐藏
     * @param stringId 文字资源
     * @param textSize 文字字体大小
     */
    public void setLeftLayout(int leftVisibility, int leftSelector, int leftTextVisibility, int stringId, float textSize) {
        // A selector of 0 or less hides the button whatever leftVisibility says. For example,
        // setLeftLayout(VISIBLE, 0, VISIBLE, someStringId, 14f) shows only the text.
        if (leftSelector <= 0) {
            leftImageButton.setVisibility(View.GONE);
        } else {
            leftImageButton.setVisibility(leftVisibility);
            leftImageButton.setImageResource(leftSelector);
        }
        // A string id of 0 or less hides the text and leaves textSize unused.
        // TextView.setTextSize(float) reads the size as scaled pixels (sp).
        if (stringId <= 0) {
            leftTextView.setVisibility(View.GONE);
        } else {
            leftTextView.setVisibility(leftTextVisibility);
            leftTextView.setText(stringId);
            leftTextView.setTextSize(textSize);
        }
    }

    /**
     * 设置左边布局的样式
     * @param leftVisibility 左边按钮显示隐藏
     * @param leftSelector 左边按钮资源
     * @param leftTextVisibility 左边文字显示隐藏
     * @param text 文字内容
     * @param textSize 文字字体大小
     */
    public void setLeftLayout(int leftVisibility, int leftSelector, int leftTextVisibility, String text, float textSize) {
        if (leftSelector <= 0) {
            leftImageButton.setVisibility(View.GONE);
        } else {
            leftImageButton.setVisibility(leftVisibility);
            leftImageButton.setImageResource(leftSelector);
        }
        // TextUtils.isEmpty is true for both null and "", so either one hides the left text
        // instead of showing a blank label.
        if (TextUtils.isEmpty(text)) {
            leftTextView.setVisibility(View.GONE);
        } else {
            leftTextView.setVisibility(leftTextVisibility);
            leftTextView.setText(text);
            leftTextView.setTextSize(textSize);
        }
    }

    /**
     * 设置右边布局00的样式
     * @param rightVisibility 右边按钮显示隐藏
     * @param rightSelector 右边按钮资源
     * @param rightTextVisibility 右边文字显示隐藏
     * @param stringId 文字资源
     * @param textSize 文字字体大小
     */
    public void setRightLayout00(int rightVisibility, int rightSelector, int rightTextVisibility, int stringId, int textSize) {
        // Only the button and text visibility change here. rightLinearLayout00 and
        // rightRelativeLayout are forced visible only by setRightLayout00OnClickListener.
        if (rightSelector <= 0) {
            rightImageButton00.setVisibility(View.GONE);
        } else {
            rightImageButton00.setVisibility(rightVisibility);
            rightImageButton00.setImageResource(rightSelector);
        }
        if (stringId <= 0) {
            rightTextView00.setVisibility(View.GONE);
        } else {
            rightTextView00.setVisibility(rightTextVisibility);
            rightTextView00.setText(stringId);
            rightTextView00.setTextSize(textSize);
        }
    }

    /**
     * 隐藏标题栏
     */
    public void setTitleBarGone() {
        // Hides the inner relative layout, not this LinearLayout itself. None of the setters in
        // this class makes it visible again.
        titleBarRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * 设置右边布局01的样式
     * @param rightVisibility 右边按钮显示隐藏
     * @param rightSelector 右边按钮资源
     * @param rightTextVisibility 右边文字显示隐藏
     * @param stringId 文字资源
     * @param textSize 文字字体大小
     */
    public void setRightLayout01(int rightVisibility, int rightSelector, int rightTextVisibility, int stringId, int textSize) {
        // Same rules as slot 00: an id of 0 or less hides that view and ignores the matching
        // visibility argument.
        if (rightSelector <= 0) {
            rightImageButton01.setVisibility(View.GONE);
        } else {
            rightImageButton01.setVisibility(rightVisibility);
            rightImageButton01.setImageResource(rightSelector);
        }
        if (stringId <= 0) {
            rightTextView01.setVisibility(View.GONE);
        } else {
            rightTextView01.setVisibility(rightTextVisibility);
            rightTextView01.setText(stringId);
            rightTextView01.setTextSize(textSize);
        }
    }

    /**
     * 设置顶部右边文字
     */
    public void setRightTextView00(int textId, int textSize, int background) {
        // Unlike setRightLayout00, there is no id check: the text view is always made visible, and
        // textId and background must be valid resource ids.
        rightTextView00.setVisibility(View.VISIBLE);
        rightTextView00.setText(textId);
        rightTextView00.setTextSize(textSize);
        rightTextView00.setBackgroundResource(background);
    }

    /**
     * 设置右边布局01的显示
     * @param visibility
     */
    public void setRightLayout01Visibility(int visibility) {
        // Changes only the button and text of slot 01. Its rightLinearLayout01 container keeps its
        // current visibility.
        rightImageButton01.setVisibility(visibility);
        rightTextView01.setVisibility(visibility);
    }

    /**
     * 设置左边布局的点击事件
     * @param listener
     */
    public void setLeftLayoutOnClickListener(View.OnClickListener listener) {
        // A non-null listener reveals the left container. A null one clears both listeners but
        // leaves visibility as it is.
        if (listener != null) {
            leftRelativeLayout.setVisibility(VISIBLE);
        }
        leftRelativeLayout.setOnClickListener(listener);
        // The ImageButton is clickable by default and would handle its own taps, so it needs the
        // same listener as the container for taps on the icon to count.
        leftImageButton.setOnClickListener(listener);
    }

    /**
     * 设置右边按钮00可用性
     */
    public void setRightLayout00Enabled(boolean isEnabled) {
        // Disabling all three views together stops clicks through both the button and the text,
        // since disabled views do not deliver clicks.
        rightLinearLayout00.setEnabled(isEnabled);
        rightImageButton00.setEnabled(isEnabled);
        rightTextView00.setEnabled(isEnabled);
    }

    /**
     * 设置右边布局的点击事件00
     * @param listener
     */
    public void setRightLayout00OnClickListener(View.OnClickListener listener) {
        // A non-null listener shows both the slot-00 container and the whole right region. The
        // listener goes on the button and the text, not on the container.
        if (listener != null) {
            rightLinearLayout00.setVisibility(VISIBLE);
            rightRelativeLayout.setVisibility(VISIBLE);
        }
        rightImageButton00.setOnClickListener(listener);
        rightTextView00.setOnClickListener(listener);
    }

    /**
     * 设置右边按钮01可用性
     */
    public void setRightLayout01Enabled(boolean isEnabled) {
        rightLinearLayout01.setEnabled(isEnabled);
        rightImageButton01.setEnabled(isEnabled);
        rightTextView01.setEnabled(isEnabled);
    }

    /**
     * 设置右边布局的点击事件01
     * @param listener
     */
    public void setRightLayout01OnClickListener(View.OnClickListener listener) {
        // Unlike slot 00, rightRelativeLayout is not touched here, so slot 01 only appears if the
        // right region is already visible.
        if (listener != null) {
            rightLinearLayout01.setVisibility(VISIBLE);
        }
        rightImageButton01.setOnClickListener(listener);
        rightTextView01.setOnClickListener(listener);
    }

    /**
     * 设置title
     * @param id
     */
    public void setCenterText(int id) {
        // An id of 0 or less is ignored and the current title stays. Compare setCenterText(""),
        // which falls back to the app name.
        if (id > 0) {
            setCenterText(getContext().getResources().getString(id));
        }
    }

    /**
     * 设置title
     * @param text
     */
    public void setCenterText(String text) {
        // Every call reshows the center region and the main text, undoing a hide from
        // setCenterLayoutVisibility or addCenterLayout.
        centerRelativeLayout.setVisibility(VISIBLE);
        centerTextView.setVisibility(VISIBLE);
        // An empty title is replaced by the app_name string, so the center text never ends up
        // blank through this method.
        if (StrUtil.isEmpty(text)) {
            text = getContext().getResources().getString(R.string.app_name);
        }
        String title = text;
        // With a limit of 8, the 10-character "ABCDEFGHIJ" becomes "ABCDEFGH...", while an
        // 8-character title is shown unchanged.
        if (text.length() > Constant.CENTER_TEXT_MAX_LENGTH) {// 超过文字删除
            title = text.substring(0, Constant.CENTER_TEXT_MAX_LENGTH) + "...";
        }
        centerTextView.setText(title);
    }

    /**
     * 设置标题文字大小
     * @param textSize
     */
    public void setCenterTextSize(int textSize) {
        centerTextView.setTextSize(textSize);
    }

    /**
     * 设置标题栏中间部分的图片资源
     * @param imageId
     */
    public void setCenterImageView(int imageId) {
        // An id of 0 or less does nothing. A valid id shows the image next to whatever center text
        // is already visible; it does not hide that text.
        if (imageId > 0) {
            centerRelativeLayout.setVisibility(VISIBLE);
            centerImageView.setVisibility(VISIBLE);
            centerImageView.setImageResource(imageId);
        }
    }

    /**
     * 设置中间布局的点击事件
     * @param listener
     */
    public void setCenterLayoutOnClickListener(View.OnClickListener listener) {
        // A non-null listener shows the center region. A null one removes the click handler but
        // does not hide the region.
        if (listener != null) {
            centerRelativeLayout.setVisibility(VISIBLE);
        }
        centerRelativeLayout.setOnClickListener(listener);
    }

    /**
     * 增加中间布局
     * @param view
     */
    public void addCenterLayout(View view) {
        // Both center text views are hidden so the added view takes their place. Views pile up
        // across calls, and removeAllSubViews clears them.
        centerRelativeLayout.setVisibility(VISIBLE);
        centerAddLayout.setVisibility(VISIBLE);
        centerTextView.setVisibility(GONE);
        centerSmallTextView.setVisibility(GONE);
        // ViewGroup.addView throws IllegalStateException if the view already has a parent, so each
        // view can be added only once.
        centerAddLayout.addView(view);
    }

    /**
     * 设置中间小字体
     * @param text
     */
    public void setCenterSmallText(final String text) {
        // There is no empty fallback here, unlike setCenterText, and a null text fails at
        // length(). Truncation uses the same limit of 8 characters plus "...".
        centerRelativeLayout.setVisibility(VISIBLE);
        centerSmallTextView.setVisibility(VISIBLE);
        String title = text;
        if (text.length() > Constant.CENTER_TEXT_MAX_LENGTH) {// 超过文字删除
            title = text.substring(0, Constant.CENTER_TEXT_MAX_LENGTH) + "...";
        }
        centerSmallTextView.setText(title);
    }

    /**
     * 设置中间小字体
     * @param textId
     */
    public void setCenterSmallText(int textId) {
        // An id of 0 or less is ignored, leaving the current subtitle.
        if (textId > 0) {
            setCenterSmallText(getContext().getResources().getString(textId));
        }
    }

    /**
     * 设置小字体颜色
     * @param color
     */
    public void setCenterSmallTextColor(int color) {
        centerSmallTextView.setTextColor(color);
    }

    /**
     * 设置小字体大小
     * @param size
     */
    public void setCenterSmallTextSize(int size) {
        // The int is widened to setTextSize(float), so the size is read as sp.
        centerSmallTextView.setTextSize(size);
    }

    /**
     * 中间小字体显示隐藏
     * @param visibility
     */
    public void setCenterSmallVisibility(int visibility) {
        // Affects only the subtitle view. The center region's visibility is not changed.
        centerSmallTextView.setVisibility(visibility);
    }

    /**
     * 设置中间布局的显示
     * @param visibility
     */
    public void setCenterLayoutVisibility(int visibility) {
        // Hides or shows every center part at once. After GONE, setCenterText reshows only the
        // region and the main text, not the image or the added views.
        centerRelativeLayout.setVisibility(visibility);
        centerAddLayout.setVisibility(visibility);
        centerImageView.setVisibility(visibility);
        centerSmallTextView.setVisibility(visibility);
        centerTextView.setVisibility(visibility);
    }

    /**
     * 设置右边布局的显示
     * @param visibility
     */
    public void setRightLayoutVisibility(int visibility) {
        // Delegates to the two slot methods, which change only buttons and texts. The right region
        // and the slot containers keep their visibility.
        setRightLayout00Visibility(visibility);
        setRightLayout01Visibility(visibility);
    }

    /**
     * 设置右边布局00的显示
     * @param visibility
     */
    public void setRightLayout00Visibility(int visibility) {
        rightImageButton00.setVisibility(visibility);
        rightTextView00.setVisibility(visibility);
    }

    /**
     * 得到中间的View
     */
    public View getCenterView() {
        // These getters return the containers themselves, so callers can attach listeners or
        // change layout directly on the bar's views.
        return centerRelativeLayout;
    }

    /**
     * 得到右边的View
     */
    public View getRightView() {
        return rightRelativeLayout;
    }

    /**
     * 得到右边的View00
     */
    public View getRightView00() {
        return rightLinearLayout00;
    }

    /**
     * 得到右边的View01
     */
    public View getRightView01() {
        return rightLinearLayout01;
    }

    /**
     * 清空文字并移除中间添加的子view
     */
    public void removeAllSubViews() {
        // Only text and added center views are cleared. Visibility, images, listeners and both
        // right text views stay as they were.
        leftTextView.setText("");
        centerTextView.setText("");
        centerSmallTextView.setText("");
        centerAddLayout.removeAllViews();
    }

    public class Constant {
        /**
         * Character limit used by both setCenterText and setCenterSmallText before they append
         * "...".
         */
        public static final int CENTER_TEXT_MAX_LENGTH = 8;

        public static final int TEXT_SIZE_WITH_BUTTON = 14;
        public static final int TEXT_SIZE_WITHOUT_BUTTON = 16;
    }

}
