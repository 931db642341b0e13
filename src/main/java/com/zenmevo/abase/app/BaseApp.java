/*
 * Application that keeps a foreground flag, which BaseActivity sets through its resume and pause
 * calls. It cancels all of this app's notifications when memory runs low, when the app terminates
 * and whenever a screen resumes. closeApp destroys the registered activities and then kills the
 * process.
 */
package com.zenmevo.abase.app;

import android.app.Application;
import android.app.NotificationManager;

import com.zenmevo.abase.AppData;

public class BaseApp extends Application {
	private boolean isAppOnForeground;
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		dismissAllNotification();
	}

	@Override
	public void onTrimMemory(int level) {
		dismissAllNotification();
		super.onTrimMemory(level);
	}

	@Override
	public void onTerminate() {
		dismissAllNotification();
		super.onTerminate();
	}

	//主动回收所有notification
	public void dismissAllNotification(){
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if(notificationManager != null){
			notificationManager.cancelAll();
		}
	}

	public boolean isAppOnForeground() {
		return isAppOnForeground;
	}

	public void activityResumed() {
		isAppOnForeground = true;
		dismissAllNotification();
	}

	public void activityPaused() {
		isAppOnForeground = false;
	}
	public void closeApp(){
		AppData.getInstance().destroyActivity();
		dismissAllNotification();
		// Killing the process comes last, so the activity and notification cleanup runs first.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
