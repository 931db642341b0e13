/*
 * Static helpers that start an activity from its class, optionally passing a string flag under
 * SKIP_FLAG, a Bundle of extras, or a request code for a result. The SkipFlag constants are the
 * flag values, and the target reads the flag back with the same SKIP_FLAG key.
 */
package com.zenmevo.abase.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressLint("NewApi")
public class ActivitySkipUtil {
    /**
     * The sender and receiver share this extra key; changing it breaks any target that reads the
     * flag.
     */
    public final static String SKIP_FLAG = "skip_flag"; // 跳转标志

    /**
     * The constants are static, so they are reached as ActivitySkipUtil.SkipFlag.FROM_SHARE
     * without an instance of this inner class.
     */
    public class SkipFlag {
        public static final String FROM_PATIENT_REFERRA = "from_patient_zhuanjie"; // 患者转诊
        public static final String FROM_SHARE = "from_share"; // 分享出去的
        public static final String FROM_RIBAO_SHARE = "from_ribao_share"; // 预约日报分享出去的
        public static final String FROM_ZIXUN_SHARE = "from_zixun_share"; // 资讯分享出去的
    }
    
	/**
	 * 携带跳转标志
	 * 
	 * @param context
	 * @param targetActivity
	 * @param skipFlag
	 */
	public static void startIntent(Context context, Class<?> targetActivity, String skipFlag) {
		// On most Android versions a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and none
		// of these helpers add it.
		Intent intent = new Intent(context, targetActivity);
		intent.putExtra(SKIP_FLAG, skipFlag);
		context.startActivity(intent);
	}

	/**
	 * 无参数
	 * 
	 * @param context
	 * @param targetActivity
	 */
	public static void startIntent(Context context, Class<?> targetActivity) {
		Intent intent = new Intent(context, targetActivity);
		context.startActivity(intent);
	}

	public static void startIntent(Context context, Class<?> targetActivity, Bundle bundle) {
		Intent intent = new Intent();
		// Every entry of the bundle becomes an extra of the intent.
		intent.putExtras(bundle);
		intent.setClass(context, targetActivity);
		context.startActivity(intent);
	}

	/**
	 * 
	 * @param context
	 * @param targetActivity
	 * @param requestCode
	 */
	public static void startIntentForResult(Activity context, Class<?> targetActivity, int requestCode) {
		// The result arrives in context's onActivityResult with this requestCode; a negative code
		// starts the activity without asking for a result.
		Intent intent = new Intent();
		intent.setClass(context, targetActivity);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * @param activity
	 * @param context
	 * @param targetActivity
	 * @param requestCode
	 */
	@Deprecated
	public static void startIntentForResult(Activity activity, Context context, Class<?> targetActivity, int requestCode) {
		// context only builds the component; the result is delivered to activity.
		Intent intent = new Intent();
		intent.setClass(context, targetActivity);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 
	 * @param context
	 * @param targetActivity
	 * @param bundle
	 * @param requestCode
	 */
	public static void startIntentForResult(Activity context, Class<?> targetActivity, Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(context, targetActivity);
		context.startActivityForResult(intent, requestCode);
	}

}
