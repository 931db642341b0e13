package com.zenmevo.abase.constant;

/**
 * 排序相关
 */
public class Sort {

	/**
	 * 0 asks for no sorting; 1 and 2 give the direction.
	 */
	public static final int NO = 0;// 无排序
	public static final int ASC = 1;// 升序排列
	public static final int DES = 2;// 降序排列

}
