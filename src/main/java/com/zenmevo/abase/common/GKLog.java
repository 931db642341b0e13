/*
 * Wraps android.util.Log so that error, debug and info output is written only while AppData
 * reports logging as on. A null message is printed as the text null through String.valueOf.
 */
package com.zenmevo.abase.common;

import android.util.Log;

import com.zenmevo.abase.AppData;

/**
 * 日志输出，AppData 关闭日志时不输出；null 信息按 "null" 输出
 */
public class GKLog {

	public static void e(String tag, String msg) {
		if (AppData.getInstance().isLogOutput()) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	public static void d(String tag, String msg) {
		if (AppData.getInstance().isLogOutput()) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (AppData.getInstance().isLogOutput()) {
			Log.i(tag, String.valueOf(msg));
		}
	}
}
