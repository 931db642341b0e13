/*
 * Builds and shows AlertDialogs for a two-button message, a single-choice list and a text entry,
 * each routing its clicks to one listener.
 */
package com.zenmevo.yppatient.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

public class ShowAlertUtil {

	/**
	 * Both buttons share one listener, which tells them apart by its which argument
	 * (BUTTON_POSITIVE or BUTTON_NEGATIVE).
	 */
	public static void showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener listener,String posBtnText,String negBtnText) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setNegativeButton(negBtnText, listener).setPositiveButton(posBtnText, listener).create().show();
	}
	/**
	 * Item clicks reach the listener with the item index as which and do not close the dialog; the
	 * negative button arrives as BUTTON_NEGATIVE. A defaultPosition of -1 checks no item.
	 */
	public static void showSingleChooseDialog(Context context,String title, String[] items, int defaultPosition, DialogInterface.OnClickListener listener,String negBtnText) {
		new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(items, defaultPosition, listener).setNegativeButton(negBtnText, listener).show();
	}
	public static void showEditDialog(Context context , String title,DialogInterface.OnClickListener listener,String posBtnText,String negBtnText){
		// The EditText carries the id android.R.id.edit, so the listener can find it through
		// the dialog it receives.
		EditText editText = new EditText(context);
		editText.setId(android.R.id.edit);
		new AlertDialog.Builder(context).setTitle(title).setView(editText).setPositiveButton(posBtnText, listener).setNegativeButton(negBtnText, listener).show();

	}
}
