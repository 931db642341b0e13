/*
 * Unchecked exception carrying no data beyond RuntimeException; each of its constructors hands its
 * arguments straight to the superclass, so only the type tells handlers which failure occurred.
 */
package com.zenmevo.yppatient.exceptions.urlrequest;

/**
 * 未知的url请求类型， 不关请求类型属于哪方，发送向哪方均为未知情况
 *
 */

public class UrlRequestUnknowRequestType extends RuntimeException {
    public UrlRequestUnknowRequestType() {
    }

    public UrlRequestUnknowRequestType(String detailMessage) {
        super(detailMessage);
    }

    public UrlRequestUnknowRequestType(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UrlRequestUnknowRequestType(Throwable throwable) {
        super(throwable);
    }

    /**
     * Passing false for writableStackTrace leaves the trace empty, which makes throwing cheaper.
     */
    public UrlRequestUnknowRequestType(String detailMessage, Throwable throwable, boolean enableSuppression, boolean writableStackTrace) {
        super(detailMessage, throwable, enableSuppression, writableStackTrace);
    }
}
