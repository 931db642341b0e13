/*
 * Loading dialog that uses the dialog style and has a hint line whose text can be changed.
 */
package com.zenmevo.abase.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zenmevo.abase.R;

/**
 * 加载中对话框
 */
public class LoadDialog extends Dialog {

	private TextView hintTextView;

	public LoadDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.loading_layout);
		hintTextView = (TextView) findViewById(R.id.loading_tv);
		// Touches outside the dialog do not close it; whether back cancels it is left to
		// setCancelable.
		setCanceledOnTouchOutside(false);
	}

	public void setHintText(String hintText) {
		hintTextView.setText(hintText);
	}
}
