/*
 * Sends a status, an optional message and extra data either to a view through IView.sendMessage or
 * to an observable model through notify. Every overload funnels into buildBundle, which copies the
 * caller's bundle, adds the status and the message, and hands the copy on.
 */
package com.zenmevo.abase.util;

import android.os.Bundle;

import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.constant.Key;
import com.zenmevo.abase.observer.Observable;

/**
 * 通知界面或观察者。每次通知都放进一份新的 Bundle，
 * 同一个 Bundle 先后以不同状态发出时各条消息互不覆盖。
 */
public class ObserverUtil {

	public static void notifyView(IView view, int what, int status) {
		notifyView(view, what, status, null, null);
	}

	public static void notifyView(IView view, int what, int status, String message) {
		notifyView(view, what, status, message, null);
	}

	public static void notifyView(IView view, int what, int status, Bundle bundle) {
		notifyView(view, what, status, null, bundle);
	}

	public static void notifyView(IView view, int what, int status, String message, Bundle bundle) {
		view.sendMessage(what, buildBundle(status, message, bundle));
	}

	public static void notifyView(IView view, int what, int status, int errorCode, String message, Bundle bundle) {
		Bundle result = buildBundle(status, message, bundle);
		// The error code is added to the copy, so the caller's bundle stays unchanged.
		result.putInt(Key.Str.ERROR_CODE, errorCode);
		view.sendMessage(what, result);
	}

	public static void notifyObserver(Observable model, int what, int status) {
		notifyObserver(model, what, status, null);
	}

	public static void notifyObserver(Observable model, int what, int status, Bundle data) {
		// Observers never receive a message string, only the status and the data.
		model.notify(what, buildBundle(status, null, data));
	}

	private static Bundle buildBundle(int status, String message, Bundle bundle) {
		// Copying leaves the caller's bundle untouched.
		Bundle result = bundle == null ? new Bundle() : new Bundle(bundle);
		result.putInt(Key.Str.REQUEST_STATUS, status);
		// A null message leaves the MESSAGE key absent rather than storing null.
		if (message != null) {
			result.putString(Key.Str.MESSAGE, message);
		}
		return result;
	}
}
