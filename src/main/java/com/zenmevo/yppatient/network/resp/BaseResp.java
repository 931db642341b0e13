/*
 * Holds the error code and message that every response subclass inherits; unlike the subclasses it
 * also has setters, so callers can fill in a failure themselves.
 */
package com.zenmevo.yppatient.network.resp;

/**
 * 所有返回的基类, errorcode 为0表示成功
 */
public class BaseResp {
    int errorcode;
    String errormsg;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }
}
