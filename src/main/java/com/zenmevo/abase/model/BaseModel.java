/*
 * Base for models that broadcast changes to observers, defining change-type codes passed as the
 * first argument of notify.
 */
package com.zenmevo.abase.model;

import com.zenmevo.abase.observer.Observable;

/**
 * 所有model的基类，添加对其的描述
 * 
 *
 */
public class BaseModel extends Observable{
	//change type表示发生添加还是修改
	public final static int CHANGE_TYPE_INSERT = 0;
	public final static int CHANGE_TYPE_MODIFY = 1;
	public final static int CHANGE_TYPE_ADD = 2;
}
