/*
 * Turns message text into spannable rich text: face codes become inline images, and URLs and phone
 * numbers become underlined, coloured, clickable spans. getRichText runs the URL, phone and face
 * passes over one SpannableString, while getFaceText runs only the face pass. An exception in any
 * pass is logged, and the string is returned with whatever spans were already applied. Tapping a
 * phone number opens a popup menu to dial it or to insert or edit it in contacts; the menu is held
 * in a static field so each menu action can close it.
 */
package com.zenmevo.abase.session.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.zenmevo.abase.R;
import com.zenmevo.abase.adapter.MenuAdapter;
import com.zenmevo.abase.util.AndroidUtil;
import com.zenmevo.abase.util.BroadcastUtil;
import com.zenmevo.abase.util.StrUtil;
import com.zenmevo.abase.widget.MenuUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class SpecialStringUtil {

	/**
	 * 添加表情
	 * @param context 相关Context对象
	 * @param faceCode 表情编码
	 * @param text 当表情编码无对应图片时显示
	 */
	public static SpannableString addFace(Context context, String faceCode,
			String text) {
		// Null or empty display text gives null rather than an empty SpannableString.
		if (TextUtils.isEmpty(text)) {
			return null;
		}
		Bitmap mBitmap = FaceCenter.getInstance().getBitmap(context, faceCode);
		// When the face code has no bitmap, the text is returned plain, with no span.
		if (mBitmap == null) {
			return new SpannableString(text);
		}
		// The bitmap is scaled to a fixed 50x50 pixels, and the span covers the whole text, so the
		// image is drawn in place of every character.
		mBitmap = Bitmap.createScaledBitmap(mBitmap, 50, 50, true);
		ImageSpan span = new ImageSpan(context, mBitmap);

		SpannableString spannableString = new SpannableString(text);
		spannableString
				.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * 转换表情编码和超链接为图片
	 */
	public static SpannableString getRichText(final Context context,
			final View view, String text,int sizeResId) {
		SpannableString spannableString = new SpannableString(text);
		try {
			// All three passes add spans to the same string, so one range can pick up both link
			// and face spans.
			dealUrl(context, view, spannableString,sizeResId);
			dealPhone(context, view, spannableString,sizeResId);
			dealFace(context, view, spannableString,sizeResId);
		} catch (Exception e) {
			Log.e("dealFace", e.getMessage());
		}
		return spannableString;
	}

	/**
	 * 转换表情编码为图片
	 */
	public static SpannableString getFaceText(final Context context,
			final View view, String text,int sizeResId) {
		SpannableString spannableString = new SpannableString(text);
		try {
			dealFace(context, view, spannableString,sizeResId);
		} catch (Exception e) {
			Log.e("dealFace", e.getMessage());
		}
		return spannableString;
	}

	private static void dealFace(Context context, final View view, SpannableString spannableString, int sizeResId) {
		Matcher m = FaceCenter.FACE_PATTERN.matcher(spannableString);
		while (m.find()) {
			String faceStr = m.group();
			
			int faceResId = FaceCenter.getInstance().getFaceResIdByCoding(faceStr);
			// A resource ID of 0 means the code is unknown; its characters are left as plain text.
			if (faceResId != 0) {
				Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), faceResId);
				// getDimension returns pixels, and 5 is added to each side; a 20-pixel dimension
				// gives a 25x25 image.
				int size = (int) context.getResources().getDimension(sizeResId);
				mBitmap = Bitmap.createScaledBitmap(mBitmap, size + 5, size + 5, true);
				ImageSpan span = new ImageSpan(context, mBitmap);
				int start = m.start();
				int end = start + faceStr.length();
				spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
	}

	private static void dealPhone(final Context context, final View view, SpannableString spannableString, int sizeResId) {
		Matcher m = StrUtil.phonePattern.matcher(spannableString);
		while (m.find()) {
			final String phone = m.group();

			int start = m.start();
			int end = start + phone.length();
			// The underline and the clickable span cover the same range as the matched number.
			spannableString.setSpan(new UnderlineSpan(), m.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ClickableSpan() {

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(context.getResources().getColor(R.color.special_msg));
				}

				@Override
				public void onClick(View v) {
					// A non-null tag on the clicked view swallows this one click and clears the
					// tag, so the next click goes through.
					if (v.getTag() != null) {
						v.setTag(null);
					} else {
						phoneClick(context,view,phone);
					}
				}
			}, m.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	private static void dealUrl(final Context context, final View view, SpannableString spannableString, int sizeResId) {
		Matcher m = StrUtil.urlPattern.matcher(spannableString);
		while (m.find()) {
			final String url = m.group();

			int start = m.start();
			int end = start + url.length();
			spannableString.setSpan(new UnderlineSpan(), m.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ClickableSpan() {

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(context.getResources().getColor(R.color.special_msg));
					// URL links also force underlining in the paint, in addition to the separate
					// UnderlineSpan.
					ds.setUnderlineText(true);
				}

				@Override
				public void onClick(View v) {
					if (v.getTag() != null) {
						v.setTag(null);
					} else {
						BroadcastUtil.openUrl(context, url);
					}
				}
			}, m.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * Returns the cursor position after a backspace. Only the returned index leaves this method,
	 * because reassigning text changes the local reference only.
	 */
	public static int deleteText(Context context, String text,
			int selectionStart, int selectionEnd) {
		int length = text.length();
		// With a non-empty selection, the cursor goes to its start.
		if (selectionStart != selectionEnd) {
			text = text.substring(0, selectionStart)
					+ text.substring(Math.min(selectionEnd + 1, text.length()), text.length());
			return selectionStart;
		} else {
			SpannableString spannableString = new SpannableString(text);
			Matcher m = FaceCenter.FACE_PATTERN.matcher(spannableString);
			String face = null;
			int faceStart = -1;
			int faceLength = -1;
			while (m.find()) {
				face = m.group();
				faceStart = m.start();
				faceLength = face.length();
			}
			// A face match counts only if it ends one position before the cursor. A 4-character
			// code at 3 matches when selectionStart is 8, and the method returns 3.
			if (faceStart + faceLength + 1 == selectionStart) {
				text = text.substring(0, faceStart);
				return faceStart;
			} else {
				// Empty text returns the cursor unchanged.
				if (length == 0) {
					return selectionStart;
				}
				// In this branch the result depends only on length: "abc" is trimmed to "ab" and
				// the method returns 1.
				text = text.substring(0, text.length() - 1);
				return text.length()- 1;
			}
		}

	}

	/**
	 * Holds the most recently opened phone menu, so listeners that run after phoneClick returns
	 * can still dismiss it.
	 */
	private static PopupWindow popupWindow;
	
	private static void phoneClick(final Context context, View v, final String phone) {
		ArrayList<MenuAdapter.MenuItem> list = new ArrayList<MenuAdapter.MenuItem>();
		MenuAdapter.MenuItem dial = new MenuAdapter.MenuItem(0, R.string.dial,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each menu action runs first, then dismisses the popup and clears the
						// shared field.
						AndroidUtil.dial(context, phone);
						MenuUtil.dismiss(popupWindow);
						popupWindow = null;
					}
				});
		MenuAdapter.MenuItem insert = new MenuAdapter.MenuItem(0,
				R.string.insertPhone2Contact, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AndroidUtil.insertPhone2Contact(context, phone);
						MenuUtil.dismiss(popupWindow);
						popupWindow = null;
					}
				});
		MenuAdapter.MenuItem editPhone = new MenuAdapter.MenuItem(0, R.string.editPhone2Contact, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AndroidUtil.editPhone2Contact(context, phone);
				MenuUtil.dismiss(popupWindow);
				popupWindow = null;
			}
		});
		list.add(dial);
		list.add(insert);
		list.add(editPhone);
		// Overwrites any previously stored window with the newly opened menu.
		popupWindow = MenuUtil.popupMenu(context, v, list, 2);
	}
}
