/*
 * Vertical, horizontally centred failure view whose icon and text show either a no-network state
 * or a reload hint.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.abase.R;
import com.zenmevo.abase.util.AndroidUtil;

/**
 * 加载失败界面：没有网络或加载失败，点击重新加载
 */
public class FailView extends LinearLayout {

	private ImageView imageView;
	private TextView textView;

	public FailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// Inflating with this as the root adds the layout's children directly to this
		// LinearLayout.
		inflate(context, R.layout.fail_view, this);
		imageView = (ImageView) findViewById(R.id.fail_view_imageView);
		textView = (TextView) findViewById(R.id.fail_view_textView);
	}

	/**
	 * 按当前网络状态显示没有网络或加载失败
	 */
	public void updateView() {
		// The constructor does not call this method, so the layout's own image and text stay until
		// it runs.
		if (AndroidUtil.isNetworkConnected(getContext())) {
			imageView.setImageResource(R.drawable.refresh);
			textView.setText(R.string.refresh_hint);
		} else {
			imageView.setImageResource(R.drawable.no_network);
			textView.setText(R.string.no_network_hint);
		}
	}
}
