/*
 * Compound button that inflates button_view into itself and styles an inner text label and
 * background layout. Attributes from XML supply the initial text, text color and background, with
 * app_name, app_white and bg_theme_theme as defaults. The updateView overloads all end in the
 * String version, where a value of zero or less, or empty text, leaves that part unchanged. Click
 * listeners are attached to both this view and the inner layout.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.abase.R;
import com.zenmevo.abase.util.StrUtil;

public class ButtonView extends LinearLayout {
	private TextView textView;
	private LinearLayout linearLayout;

	public ButtonView(Context context) {
		super(context);
		init(null);
	}

	public ButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// Inflated with no parent, so addView gives it this LinearLayout's default layout
		// parameters.
		View buttonView = LayoutInflater.from(getContext()).inflate(R.layout.button_view, null);
		addView(buttonView);

		linearLayout = (LinearLayout) buttonView.findViewById(R.id.button_view_linearLayout);
		textView = (TextView) buttonView.findViewById(R.id.button_view_textView);

		// Without attributes (the one-argument constructor) the layout's own text, color and
		// background stay as inflated.
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.app);

			int text = typedArray.getResourceId(R.styleable.app_text, R.string.app_name);
			String textStr = typedArray.getString(R.styleable.app_text);

			// getString also resolves a string reference, so the resource id fallback only applies
			// when app:text is absent, giving app_name.
			if (!StrUtil.isEmpty(textStr)) {
				textView.setText(textStr);
			} else {
				textView.setText(text);
			}

			int textColor = typedArray.getResourceId(R.styleable.app_textColor, R.color.app_white);
			textView.setTextColor(getResources().getColor(textColor));

			int background = typedArray.getResourceId(R.styleable.app_background, R.drawable.bg_theme_theme);
			linearLayout.setBackgroundResource(background);
		}
	}

	public void setText(String text) {
		if (!StrUtil.isEmpty(text)) {
			textView.setText(text);
		}
	}

	public void updateView(int background,int text,int textColor) {
		String textStr=null;
		// Ids of zero or less pass null on, e.g. updateView(bg, 0, 0) changes only the background.
		if (text>0){
			textStr=getContext().getResources().getString(text);
		}
		updateView(background, textStr, textColor);
	}
	public void updateView(int background,String text) {
		updateView(background, text, 0);
	}

	public void updateView(int background,int text) {
		updateView(background, text, 0);
	}

	/**
	 * Each argument is applied only when usable: background and textColor above zero, text
	 * non-empty.
	 */
	public void updateView(int background,String text,int textColor) {
		if (background>0){
			linearLayout.setBackgroundResource(background);
		}
		if (!StrUtil.isEmpty(text)) {
			textView.setText(text);
		}
		if (textColor>0){
			textView.setTextColor(getResources().getColor(textColor));
		}
	}


	@Override
	public void setOnClickListener(OnClickListener onClickListener) {
		super.setOnClickListener(onClickListener);
		// Also set on the inner layout so taps it handles reach the same listener.
		linearLayout.setOnClickListener(onClickListener);
	}
}
