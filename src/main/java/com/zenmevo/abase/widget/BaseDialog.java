/*
 * Abstract dialog frame with a title bar, a content area and positive and negative buttons. The
 * constructor inflates the shared frame layout, looks up its views and sizes the window; later,
 * onCreate asks the subclass for its body through createContentView and puts it into the content
 * frame through the overridden setContentView. Both buttons run the caller's listener, if any, and
 * then dismiss the dialog. The deprecated left and right setters map to the positive and negative
 * buttons.
 */
package com.zenmevo.abase.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.abase.R;

public abstract class BaseDialog extends Dialog {
	private Button negativeButton;
	private Button positiveButton;
	private LinearLayout titleLinearLayout;
	private FrameLayout contentFrameLayout;
	private TextView titleTextView;
	private View buttonDivider;
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;
	
	public BaseDialog(Context context) {
		super(context);
		init(context);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs when the dialog is first shown, after the constructor has built the frame that
		// receives the subclass view.
		setContentView(createContentView());
	}
	
	private void init(Context context) {
		getContext().setTheme(android.R.style.Theme_InputMethod);
		// Calls the superclass version because the overridden setContentView adds to
		// contentFrameLayout, which exists only once this layout is inflated.
		super.setContentView(R.layout.common_base_dialog_layout);
		contentFrameLayout = (FrameLayout) findViewById(R.id.contentFrameLayout);
		negativeButton = (Button) findViewById(R.id.negativeButton);
		positiveButton = (Button) findViewById(R.id.positiveButton);
		titleTextView = (TextView) findViewById(R.id.titleTextView);
		titleLinearLayout = (LinearLayout) findViewById(R.id.titleLinearLayout);
		buttonDivider = findViewById(R.id.buttonDivider);
		negativeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(negativeListener != null) {
					negativeListener.onClick(v);
				}
				// Dismissal follows the listener every time, so a listener cannot keep the dialog
				// open.
				dismiss();
			}
		});
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(positiveListener != null) {
					positiveListener.onClick(v);
				}
				dismiss();
			}
		});
		
	   Window window = getWindow();
	   WindowManager.LayoutParams lp = window.getAttributes();
	    // Assigning flags replaces every existing window flag with dimming alone; the amount 0.4
	    // sets how dark the area behind the dialog becomes.
	    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    lp.dimAmount=0.4f;
	    // Width is fixed at 90% of the display width read at construction, e.g. 648 pixels on a
	    // 720-pixel-wide screen; height wraps the content.
	    window.setLayout((int)(window.getWindowManager().getDefaultDisplay().getWidth() * 0.9f), WindowManager.LayoutParams.WRAP_CONTENT);
	    
	}
	public abstract View createContentView();
	@Override
	public void setContentView(View view) {
		// Each call adds another child to the content frame instead of replacing earlier ones, at
		// full width and wrapped height.
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		contentFrameLayout.addView(view);
	}
	
	@Override
	public void setTitle(int resId) {
		titleTextView.setText(resId);
	}
	public void setTitle(String title) {
		titleTextView.setText(title);
	}
	
	public void setPositiveButton(String text) {
		positiveButton.setText(text);
	}
	public void setNegativeButton(String text) {
		negativeButton.setText(text);
	}
	public void setPositiveButton(int textId) {
		positiveButton.setText(textId);
	}
	public void setNegativeButton(int textId) {
		negativeButton.setText(textId);
	}
	
	public void setPositiveButtonVisibility(int visibility) {
		positiveButton.setVisibility(visibility);
	}
	public void setNegativeButtonVisibility(int visibility) {
		negativeButton.setVisibility(visibility);
	}
	@Deprecated
	public void setLeftText(String leftText) {
		positiveButton.setText(leftText);
	}
	@Deprecated
	public void setRightText(String RightText) {
		negativeButton.setText(RightText);
	}
	
	public void setTitleLayoutVisibility(int visibility) {
		titleLinearLayout.setVisibility(visibility);
	}

	public void setButtonDividerVisibility(int visibility) {
		buttonDivider.setVisibility(visibility);
	}
	
	@Deprecated
	public void setLeftBtnColor(int color) {
		positiveButton.setTextColor(color);
	}
	
	public void setRightBtnColor(int color) {
		negativeButton.setTextColor(color);
	}
	
	public void setLeftGone() {
		positiveButton.setVisibility(View.GONE);
	}
	
	/**
	 * Despite its name, this applies any given visibility to the negative button.
	 */
	public void setRightGone(int visibility) {
		negativeButton.setVisibility(visibility);
	}
	
	public void setBtnTextSize(float textSize){
		positiveButton.setTextSize(textSize);
		negativeButton.setTextSize(textSize);
	}
	
	public void setPositiveButtonListener(View.OnClickListener listener) {
		positiveListener = listener;
	}
	public void setNegativeButtonListener(View.OnClickListener listener) {
		negativeListener = listener;
	}
	
	@Deprecated
	public void setConfirmListener(View.OnClickListener l) {
		positiveListener = l;
	}
	@Deprecated
	public void setNegativeListener(View.OnClickListener l) {
		negativeListener = l;
	}

}
