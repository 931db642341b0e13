/*
 * Keeps one loading dialog per screen, created through DialogFactory on the first show or text
 * change and reused afterwards.
 */
package com.zenmevo.abase.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zenmevo.abase.R;

/**
 * 每个界面自己的加载对话框
 */
public class LoadingDialogUtil {

	private Context context;
	private Dialog loadingDialog;

	public LoadingDialogUtil(Context context) {
		this.context = context;
	}

	private Dialog getLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = DialogFactory.createLoadDialogWithoutShow(context, R.string.loading_default_msg);
		}
		return loadingDialog;
	}

	public void show() {
		DialogFactory.showDialog(getLoadingDialog());
	}

	public void dismiss() {
		// Uses the field directly, so dismissing before any show creates no dialog.
		DialogFactory.dismissDialog(loadingDialog);
	}

	public void setLoadingDialogText(String text) {
		Dialog dialog = getLoadingDialog();
		// The cast requires createLoadDialogWithoutShow to return a LoadDialog.
		if (dialog != null) {
			((LoadDialog) dialog).setHintText(text);
		}
	}

	public void setLoadingDialogText(int textId, boolean cancelable) {
		// Going through the text setter creates the dialog first, so it exists before cancelable
		// is set.
		setLoadingDialogText(context.getString(textId));
		if (loadingDialog != null) {
			loadingDialog.setCancelable(cancelable);
		}
	}

	public void setLoadingDialogText(int textId, DialogInterface.OnCancelListener onCancelListener) {
		// The dialog is made cancelable so that the cancel listener can fire.
		setLoadingDialogText(textId, true);
		if (loadingDialog != null) {
			loadingDialog.setOnCancelListener(onCancelListener);
		}
	}
}
