/*
 * Adds no behaviour of its own: both hooks only call AppController's empty versions, so session
 * responses just notify the view and leave the models untouched.
 */
package com.zenmevo.yppatient.controller;

import android.os.Bundle;

import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.yppatient.network.resp.BaseResp;

public class SessionController extends AppController{
    public SessionController(IView view) {
        super(view);
    }

    @Override
    public void handleSuccess(UrlEntity url, Bundle bundle, String responseStr) {
        super.handleSuccess(url, bundle, responseStr);
    }

    @Override
    public void handleFailed(UrlEntity url, BaseResp resp, Bundle bundle) {
        super.handleFailed(url, resp, bundle);
    }
}
