/*
 * Callback that receives a UrlEntity together with a Bundle of data belonging to it.
 */
package com.zenmevo.abase.Interface;

import android.os.Bundle;

import com.zenmevo.abase.entity.UrlEntity;

public interface ResponseCallback {

    /**
     * 回调
     *
     * @param urlEntity
     * @param bundle
     */
    public abstract void response(UrlEntity urlEntity, Bundle bundle);

}
