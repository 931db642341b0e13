/*
 * Dialog whose content is a single message text, supplied to BaseDialog through createContentView.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenmevo.abase.R;

/**
 * 消息对话框
 */
public class MsgDialog extends BaseDialog {

	private View view;
	private TextView msgTextView;

	public MsgDialog(Context context) {
		super(context);
		// The view is inflated with no parent in the constructor, so the setters work before the
		// dialog is shown.
		view = LayoutInflater.from(context).inflate(R.layout.msg_dialog, null);
		msgTextView = (TextView) view.findViewById(R.id.msgTextView);
	}

	@Override
	public View createContentView() {
		return view;
	}

	public void setMsg(String msg) {
		msgTextView.setText(msg);
	}

	public void setMsg(int resId) {
		msgTextView.setText(resId);
	}

	public void setMsgGravity(int gravity) {
		msgTextView.setGravity(gravity);
	}

	/**
	 * The single-argument setTextSize reads the value in sp.
	 */
	public void setMsgTextSize(float textSize) {
		msgTextView.setTextSize(textSize);
	}
}
