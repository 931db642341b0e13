/*
 * Formats a Calendar or a millisecond time as text. Each overload passes down to the millisecond
 * one, and the pattern defaults to Key.Value.DATE_FORMAT.
 */
package com.zenmevo.abase.util;

import com.zenmevo.abase.constant.Key;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

	public static String toString(Calendar calendar) {
		return toString(calendar, Key.Value.DATE_FORMAT);
	}

	public static String toString(Calendar calendar, String pattern) {
		return toString(calendar.getTimeInMillis(), pattern);
	}

	public static String toString(long timeMillis, String pattern) {
		// A new SimpleDateFormat per call avoids sharing its non-thread-safe state.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(timeMillis);
	}
}
