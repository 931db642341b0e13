/*
 * Supplies a ChatMoreCallBack plus two arrays of image and description resource ids.
 */
package com.zenmevo.abase.session;

import com.zenmevo.abase.Interface.ChatMoreCallBack;

public interface ISessionMoreView {
    public ChatMoreCallBack createChatMoreCallBack();
    public int[] createImageResID();
    public int[] createDescriptionResID();
}
