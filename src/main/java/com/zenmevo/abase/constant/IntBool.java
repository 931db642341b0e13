/*
 * Maps yes and no onto the integers one and zero.
 */
package com.zenmevo.abase.constant;

/**
 * 代表是或否
 *
 */
public class IntBool {
	public static final int NO = 0;
	public static final int YES = 1;
}
