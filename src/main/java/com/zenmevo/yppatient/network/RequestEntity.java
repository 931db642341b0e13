/*
 * Mutable holder for one call: the target URL entity, the parameter Bundle, and the callback that
 * receives both. NetworkUtil reads it when building the request and again in its callback, where
 * the "result" string is put into this same Bundle.
 */
package com.zenmevo.yppatient.network;

import android.os.Bundle;

import com.zenmevo.abase.Interface.ResponseCallback;
import com.zenmevo.abase.entity.UrlEntity;

public class RequestEntity {

    private UrlEntity          reqEntity;
    private Bundle             bundle;
    private ResponseCallback responseCallback;

    public RequestEntity(UrlEntity reqEntity, Bundle bundle, ResponseCallback responseCallback) {
        this.reqEntity = reqEntity;
        this.bundle = bundle;
        this.responseCallback = responseCallback;
    }

    public UrlEntity getUrlEntity() {
        return reqEntity;
    }

    /**
     * Replaces the URL entity that getUrlEntity returns.
     */
    public void setRequestKey(UrlEntity reqEntity) {
        this.reqEntity = reqEntity;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public ResponseCallback getResponseCallback() {
        return responseCallback;
    }

    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }
}
