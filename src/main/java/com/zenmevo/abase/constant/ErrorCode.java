/*
 * Integer result codes: zero marks success and minus one a local failure.
 */
package com.zenmevo.abase.constant;

/**
 * 错误码
 *
 */
public class ErrorCode {
	public final static int SUCCESS = 0;
	public final static int LOCAL_FAIL = -1;// 本地错误码
}
