/*
 * Turns each raw HTTP result from BaseController into view notifications. response parses the
 * "result" text as a BaseResp, sends non-zero error codes to handleFailed and a zero code to
 * handleSuccess, then notifies the view. Subclasses override these empty hooks to fill models, and
 * each hook runs before its view notification.
 */
package com.zenmevo.yppatient.controller;

import android.os.Bundle;

import com.zenmevo.abase.Interface.IControllerStrategy;
import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.yppatient.network.resp.BaseResp;

import timber.log.Timber;

public class AppController extends BaseController implements IControllerStrategy {

    public static final String IS_HAS_MORE = "AppController.IS_HAS_MORE";
    protected IControllerStrategy controllerStrategy;

    public AppController(IView view) {
        super(view);
    }

    @Override
    public void response(UrlEntity url, Bundle bundle) {
        // Stores the url key in the bundle so hooks and views can tell which request the bundle
        // belongs to.
        bundle.putInt("requestKey", url.getKey());
        String responseStr = bundle.getString("result");
        BaseResp resp = JsonUtil.parse(responseStr, BaseResp.class);
        Timber.tag(AppController.class.getSimpleName()).i("%s", url.getFullUrl());
        // Empty or unparseable text gives null; it is reported with code 4 and error -1, and
        // neither hook runs.
        if (resp == null) {
            //特殊处理 表示数据错了
            ObserverUtil.notifyView(view, url.getKey(), 4, -1, responseStr, bundle);
        } else {
            // Failures made up by BaseController carry error code -1, so they also reach
            // handleFailed here.
            if (resp.getErrorcode() != 0) {
                handleFailed(url, resp, bundle);
                ObserverUtil.notifyView(view, url.getKey(), 4, resp.getErrorcode(), resp.getErrormsg(), bundle);
            } else {
                handleSuccess(url, bundle, responseStr);
                ObserverUtil.notifyView(view, url.getKey(), 3, bundle);
            }
        }
        // Code 5 follows every outcome, including the null case.
        ObserverUtil.notifyView(view, url.getKey(), 5, bundle);
    }

    @Override
    public void handleSuccess(UrlEntity url, Bundle bundle, String responseStr) {
    }

    public void handleFailed(UrlEntity url, BaseResp resp, Bundle bundle) {

    }

}
