/*
 * Holds an editable text with a selection range and applies a backspace-style delete to it. The
 * constructors set default selections: with text only, both ends sit after the last character;
 * with one index, the range is empty at that index. delete removes a non-empty selection outright.
 * With an empty selection it removes a whole face code if one ends at the cursor, and otherwise
 * removes one character. In each case the cursor ends up where the removed text began.
 */
package com.zenmevo.abase.session.ui;

import android.text.SpannableString;

import java.util.regex.Matcher;

public class SpecialString {
	/**
	 * 字符串
	 */
	private String text;
	
	/**
	 * 开始位置索引
	 */
	private int selectStart;
	
	/**
	 * 结束位置索引
	 */
	private int selectEnd;

	public SpecialString(String text) {
		this(text, text.length());
	}
	
	public SpecialString(String text, int selectIndex) {
		this(text, selectIndex, selectIndex);
	}
	
	public SpecialString(String text, int selectStart, int selectEnd) {
		this.text = text;
		this.selectStart = selectStart;
		this.selectEnd = selectEnd;
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getSelectStart() {
		return selectStart;
	}

	public void setSelectStart(int selectStart) {
		this.selectStart = selectStart;
	}

	public int getSelectEnd() {
		return selectEnd;
	}

	public void setSelectEnd(int selectEnd) {
		this.selectEnd = selectEnd;
	}

	public void delete() {
		if (selectStart != selectEnd) {
			text = text.substring(0, selectStart) + text.substring(selectEnd,text.length());
			selectEnd = selectStart;
		} else {
			// With the cursor at 0 there is nothing before it, so the text and selection are left
			// unchanged.
			if (selectStart == 0) {
				return;
			}
			String tempPre = text.substring(0, selectStart);
			String tempNext = "";
			if (selectStart < text.length()) {
				tempNext = text.substring(selectStart, text.length());
			}

			SpannableString spannableString = new SpannableString(tempPre);
			Matcher m = FaceCenter.FACE_PATTERN.matcher(spannableString);
			String face = null;
			int faceStart = -1;
			int faceLength = -1;
			while (m.find()) {
				face = m.group();
				faceStart = m.start();
				faceLength = face.length();
			}
			// The loop keeps only the last face match before the cursor, and that match is removed
			// only if it ends exactly at the cursor. For example, a 4-character code at 6 with the
			// cursor at 10 removes all four characters. With no match both values stay -1, so the
			// sum is -2 and one character is deleted instead.
			if (faceStart + faceLength == selectStart) {
				tempPre = tempPre.substring(0, faceStart);
				selectStart = faceStart;
				selectEnd = faceStart;
			} else {
				tempPre = tempPre.substring(0, tempPre.length() - 1);
				selectStart = tempPre.length();
				selectEnd = tempPre.length();
			}
			
			text = tempPre + tempNext;
		}
	}

}
