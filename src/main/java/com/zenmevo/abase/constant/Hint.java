/*
 * Holds a user-facing message shown when dialing fails, asking the user to check dialing
 * permission.
 */
package com.zenmevo.abase.constant;

/**
 * 常用提示
 *
 */
public class Hint {
	public final static String WARNING_DIAL_PERMISSION = "出错啦~ 请确认是否有拨打权限";
}
