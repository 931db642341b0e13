/*
 * Unchecked exception that adds no state; every constructor forwards its message, cause or both
 * unchanged to RuntimeException, so it behaves exactly like that class apart from its type.
 */
package com.zenmevo.yppatient.exceptions.urlrequest;

/**
 * http请求类型为空异常
 * e.g. HttpGet,HttpPost等基本属性
 *
 */

public class UrlRequestTypeNullException extends RuntimeException {
    /**
     * With no arguments, both the message and the cause stay null.
     */
    public UrlRequestTypeNullException() {
    }

    public UrlRequestTypeNullException(String detailMessage) {
        super(detailMessage);
    }

    public UrlRequestTypeNullException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UrlRequestTypeNullException(Throwable throwable) {
        super(throwable);
    }

    public UrlRequestTypeNullException(String detailMessage, Throwable throwable, boolean enableSuppression, boolean writableStackTrace) {
        super(detailMessage, throwable, enableSuppression, writableStackTrace);
    }
}
