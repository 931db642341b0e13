/*
 * A Timer that owns one repeating task, which after delay and then every period milliseconds calls
 * ObserverUtil.notifyView with the stored view and what.
 */
package com.zenmevo.abase.util;

import com.zenmevo.abase.Interface.IView;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil extends Timer {

	private TimerTask task;
	IView view;
	long delay, period;
	int what;
	
	public TimerUtil(IView view, long delay, long period, int what) {
		this.view = view;
		this.delay = delay;
		this.period = period;
		this.what = what;
	}
	
	private TimerTask getTask() {
		if(task == null) {
			task = new TimerTask() {
				
				@Override
				public void run() {
					ObserverUtil.notifyView(view, what,  7);
				}
			};
		}
		return task;
	}
	
	@Override
	public void cancel() {
		if(task != null) {
			task.cancel();
		}
		super.cancel();
	}
	
	/**
	 * A Timer accepts a given TimerTask only once, so calling schedule twice, or after cancel,
	 * throws IllegalStateException.
	 */
	public void schedule() {
		schedule(getTask(), delay, period);
	}
}
