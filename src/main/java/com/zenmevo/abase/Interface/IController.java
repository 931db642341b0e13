/*
 * Single entry point that takes a UrlEntity with a Bundle of parameters and processes the command
 * they describe.
 */
package com.zenmevo.abase.Interface;

import android.os.Bundle;

import com.zenmevo.abase.entity.UrlEntity;

public interface IController {

    /**
     * 对url请求进行唯一处理
     *
     * @param urlEntity
     * @param bundle
     */
    public abstract void processCommand(UrlEntity urlEntity, Bundle bundle);

}
