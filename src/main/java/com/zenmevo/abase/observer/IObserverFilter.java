/*
 * Decides, per notification, whether its paired observer receives that change.
 */
package com.zenmevo.abase.observer;

import android.os.Bundle;

/**
 * observer的过滤接口 controller层添加的是他的实现
 * 
 * 
 */
public interface IObserverFilter {
	boolean accept(int change_type, Bundle extra);
}
