/*
 * Sends app-wide broadcasts. The request helpers all use action ACTION_GK with an int "tag" extra
 * that tells a receiver what to do, plus a payload extra such as "url", "image_path" or
 * "activityName". updateLocalFile instead sends the system media-scanner broadcast so that a saved
 * file appears in media queries.
 */
package com.zenmevo.abase.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 
 * 广播工具类
 * <p>
 */
public class BroadcastUtil {
	// 自己定义一个action,一定要唯一性
	public static final String ACTION_GK = "com.zenmevo";
	// 接收方要求发送方持有的签名级权限，在清单中声明
	public static final String PERMISSION_GK = "com.zenmevo.permission.BROADCAST";
	// 定义tag
	public final static int TAG_OPEN_URL = 5000;
	/**
	 * These tags share one action, so they must stay distinct; receivers switch on the "tag"
	 * extra.
	 */
	public final static int TAG_ACTIVITY_SKIP = 5001;
	public final static int TAG_NETWORK_CHANGED = 5002;
	public final static int BROADCAST_TAG_DELETE_IMAGE = 5003; // 删除图片

	/**
	 * 通知
	 * 
	 * @param context
	 * @param action
	 * @param tag
	 */
	public static void notify(Context context, String action, int tag) {
		// Sends the tag alone with no payload; networkChanged goes through here.
		Intent intent = new Intent(action);
		intent.putExtra("tag", tag);
		context.sendBroadcast(intent);
	}

	/**
	 * 打开某个url
	 * 
	 * @param context
	 * @param url
	 *            打开的链接
	 */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(ACTION_GK);
		intent.putExtra("tag", TAG_OPEN_URL);
		intent.putExtra("url", url);
		context.sendBroadcast(intent);
	}

	/**
	 * 删除某个图片
	 * 
	 * @param context
	 * @param imagePath
	 *            图片路径
	 */
	public static void deleteImage(Context context, String imagePath) {
		Intent intent = new Intent(ACTION_GK);
		intent.putExtra("tag", BROADCAST_TAG_DELETE_IMAGE);
		intent.putExtra("image_path", imagePath);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 更新本地文件，通知媒体库扫描该文件
	 * @param context
	 * @param file
	 */
	public static void updateLocalFile(Context context, File file) {
		// A null context sends nothing and a missing file is skipped, but file itself must not be
		// null.
		if (context != null && file.exists()) {
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			context.sendBroadcast(mediaScanIntent);
		}
	}
	
	/**
	 * 网络状态变化
	 * 
	 * @param context
	 */
	public static void networkChanged(Context context) {
		notify(context, ACTION_GK, TAG_NETWORK_CHANGED);
	}

	/**
	 * 跳转Activity
	 * 
	 * @param context
	 * @param skipToActivityName
	 *            跳转的Activity名
	 */
	public static void skipActivity(Context context, String skipToActivityName) {
		// The target is passed as a name string, and the receiver must resolve it.
		Intent intent = new Intent(ACTION_GK);
		intent.putExtra("tag", TAG_ACTIVITY_SKIP);
		intent.putExtra("activityName", skipToActivityName);
		context.sendBroadcast(intent);
	}

}
