/*
 * Shows toasts through one static Toast shared by all four methods: the first call creates it with
 * its context and length, and later calls only replace the text and show it again, so a new
 * message replaces the one on screen instead of queuing.
 */
package com.zenmevo.abase.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	private static Toast mToast;

	public static void showToastLong(Context context, String value) {
		if (StrUtil.isEmpty(value)) {
			return;
		}
		if (context == null) {
			return;
		}
		// Since only the text changes after creation, the duration stays whatever the first call
		// chose.
		if (mToast == null) {
			mToast = Toast.makeText(context, value, Toast.LENGTH_LONG);
		} else {
			mToast.setText(value);
		}
		mToast.show();
	}

	public static void showToastLong(Context context, int resId) {
		if (resId <= 0) {
			return;
		}
		if (context == null) {
			return;
		}
		if (mToast == null) {
			mToast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
		} else {
			mToast.setText(resId);
		}
		mToast.show();
	}

	public static void showToastShort(Context context, String value) {
		if (StrUtil.isEmpty(value)) {
			return;
		}
		if (context == null) {
			return;
		}
		if (mToast == null) {
			mToast = Toast.makeText(context, value, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(value);
		}
		mToast.show();
	}

	public static void showToastShort(Context context, int resId) {
		if (resId <= 0) {
			return;
		}
		if (context == null) {
			return;
		}
		if (mToast == null) {
			mToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(resId);
		}
		mToast.show();
	}
}
