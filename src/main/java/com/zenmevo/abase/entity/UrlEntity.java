/*
 * Holds a request's root address, path, type and key; getFullUrl simply concatenates root and
 * path.
 */
package com.zenmevo.abase.entity;

/**
 * 网络请求的一些数据
 *
 */
public class UrlEntity {
	public enum RequestType {
		INVALID, GET, POST, POST_WITH_FILE;
	}
	private RequestType requestType;//请求类型
	private String url;			//请求接口
	private String rootUrl;

	private int key;       //网络请求界面对<error_code, error_message>的识别符
	public static int KEY_NUM;

	public UrlEntity(String rootUrl,RequestType requestType, String url) {
		// Each new instance bumps the shared KEY_NUM counter and takes its value, so keys run 1,
		// 2, 3 and stay distinct as long as construction is single-threaded.
		KEY_NUM++;
		key = KEY_NUM;
		this.requestType = requestType;
		this.url = url;
		this.rootUrl = rootUrl;
	}

	public String getFullUrl() {
		return rootUrl + url;
	}

	public int getKey() {
		return key;
	}
	public RequestType getRequestType() {
		return requestType;
	}
}
