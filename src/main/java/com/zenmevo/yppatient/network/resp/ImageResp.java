/*
 * Response holding a single url string alongside the inherited error code and message.
 */
package com.zenmevo.yppatient.network.resp;

/**
 * url 为图片的相对路径
 */
public class ImageResp extends BaseResp {
    String url;

    public String getUrl() {
        return url;
    }
}
