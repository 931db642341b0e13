package com.zenmevo.abase.Interface;

import android.os.Bundle;

/**
 * Receives a response type code and a result bundle for display.
 */
public interface IView {

    /**
     * 处理数据，回调显示到界面
     *
     * @param responseType
     * @param resultBundle
     */
    public abstract void sendMessage(int responseType, Bundle resultBundle);

}
