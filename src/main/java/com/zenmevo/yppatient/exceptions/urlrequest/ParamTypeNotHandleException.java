/*
 * Unchecked exception with no fields of its own; each constructor only passes its arguments on to
 * the matching RuntimeException constructor, so callers need not declare it.
 */
package com.zenmevo.yppatient.exceptions.urlrequest;

/**
 * 参数类型不能处理异常
 *
 */

public class ParamTypeNotHandleException extends RuntimeException {
    public ParamTypeNotHandleException() {
    }

    public ParamTypeNotHandleException(String detailMessage) {
        super(detailMessage);
    }

    public ParamTypeNotHandleException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ParamTypeNotHandleException(Throwable throwable) {
        super(throwable);
    }

    /**
     * A false enableSuppression drops exceptions later given to addSuppressed, and a false
     * writableStackTrace skips filling in the stack trace.
     */
    public ParamTypeNotHandleException(String detailMessage, Throwable throwable, boolean enableSuppression, boolean writableStackTrace) {
        super(detailMessage, throwable, enableSuppression, writableStackTrace);
    }
}
