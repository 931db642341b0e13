/*
 * Integer result codes, with 0 for success and -1 for a local failure.
 */
package com.zenmevo.yppatient.constants;

public class ErrorCodeConstant {
    public static final int LOCAL_FAIL = -1;
    public static final int SUCCESS = 0;

    public static final int NURSE_ORDER_HAS_RECEIVED = 5012;
}
