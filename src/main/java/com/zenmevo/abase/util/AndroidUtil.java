/*
 * Static helpers for common system tasks: checking connectivity, requesting storage permission,
 * and showing or hiding the soft keyboard. Other helpers hand a phone number or some text to the
 * dialer, contacts, clipboard, mail or SMS apps through Intents.
 */
package com.zenmevo.abase.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenmevo.abase.constant.Hint;

/**
 * 系统相关的常用操作
 */
public class AndroidUtil {

	/**
	 * The activity receives this request code back in onRequestPermissionsResult.
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static final String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// When there is no active network, the call returns null, which is reported as not
		// connected.
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * 没有存储卡读写权限时申请
	 */
	public static void verifyStoragePermissions(Activity activity) {
		// Only the write permission is checked, but read and write are requested together.
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
		}
	}

	public static void hideKeyboard(Context context, IBinder windowToken) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard however it was opened.
		imm.hideSoftInputFromWindow(windowToken, 0);
	}

	public static void showKeyboard(Context context, View view) {
		// Focus is taken first because the input method shows the keyboard only for the focused
		// view.
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void dial(Context context, String phone) {
		try {
			// ACTION_DIAL only fills the number into the dialer; the user still places the call.
			context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
		} catch (Exception e) {
			// Any failure to start the dialer ends in a short toast rather than an exception.
			ToastUtil.showToastShort(context, Hint.WARNING_DIAL_PERMISSION);
		}
	}

	public static void insertPhone2Contact(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
		// Unlike dial, nothing is caught here, so a missing contacts app throws to the caller.
		context.startActivity(intent);
	}

	public static void editPhone2Contact(Context context, String phone) {
		// INSERT_OR_EDIT lets the user pick an existing contact or create a new one before the
		// number is added.
		Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
		intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
		context.startActivity(intent);
	}

	public static void copyContent2ClipBoard(Context context, String content) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// A null label is passed, so only the text is stored.
		clipboard.setPrimaryClip(ClipData.newPlainText(null, content));
	}

	public static void sendEmail(Context context, String body) {
		// A mailto: URI with no address leaves the recipient to the user and limits the choice of
		// app to mail apps.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_TEXT, body);
		context.startActivity(intent);
	}

	public static void sendSMS(Context context, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		// SMS apps read the sms_body extra to prefill the message text.
		intent.putExtra("sms_body", body);
		context.startActivity(intent);
	}
}
