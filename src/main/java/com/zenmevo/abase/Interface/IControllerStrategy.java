package com.zenmevo.abase.Interface;

import android.os.Bundle;

import com.zenmevo.abase.entity.UrlEntity;

/**
 * Strategy that handles the raw response string of a successful request.
 */
public interface IControllerStrategy {

    /**
     * 不同的战略模式，对请求的success回调的处理
     *
     * @param urlEntity
     * @param bundle
     * @param response
     */
    public abstract void handleSuccess(UrlEntity urlEntity, Bundle bundle, String response);

}
