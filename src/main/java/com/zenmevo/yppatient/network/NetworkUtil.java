/*
 * Sends HTTP requests through a shared OkHttp client, one at a time and in arrival order. request
 * starts a call at once or queues it while another is in flight. Each call's NetworkCallback puts
 * a "result" JSON string into the request's Bundle and hands it to the caller's ResponseCallback,
 * whether the call succeeded, got an HTTP error or failed with an I/O error. It then calls
 * perforNextRequest to start the next queued request or clear isRequesting. One cookie string kept
 * in SharedPreferences is sent with every request and is replaced from each response's Set-Cookie
 * header.
 */
package com.zenmevo.yppatient.network;

import android.os.Bundle;

import com.zenmevo.abase.Interface.ResponseCallback;
import com.zenmevo.abase.common.GKLog;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.abase.util.OkHttpUtil;
import com.zenmevo.yppatient.YpPatientApp;
import com.zenmevo.yppatient.exceptions.urlrequest.UrlRequestTypeNullException;
import com.zenmevo.yppatient.exceptions.urlrequest.UrlRequestUnknowRequestType;
import com.zenmevo.yppatient.network.resp.BaseResp;
import com.linsh.utilseverywhere.SharedPreferenceUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public class NetworkUtil {
    private static NetworkUtil                        instance    = new NetworkUtil();
    /**
     * Holds the waiting requests without a size limit. It also serves as the lock that guards isRequesting.
     */
    private final Queue<RequestEntity> entityQueue = new LinkedList<RequestEntity>();
    /**
     * Set when a call starts and cleared only when a callback finds the queue empty; it is read
     * and written only while holding entityQueue.
     */
    private       boolean                             isRequesting;

    public NetworkUtil() {
        isRequesting = false;
    }

    public static NetworkUtil getInstance() {
        return instance;
    }

    /**
     * The next request is launched from the previous call's callback, so at most one call per
     * instance is in flight and queued requests run in offer order.
     */
    public void request(RequestEntity param) {
        synchronized (entityQueue) {
            if (isRequesting) {
                entityQueue.offer(param);
            } else {
                isRequesting = true;
                performRequest(param);
            }
        }
    }

    /**
     * Checking and polling under the lock stops a concurrent request() from starting a second call
     * between the empty check and isRequesting being cleared.
     */
    private void perforNextRequest() {
        synchronized (entityQueue) {
            if (entityQueue.size() > 0) {
                RequestEntity requestEntity = entityQueue.poll();
                performRequest(requestEntity);
            } else {
                isRequesting = false;
            }
        }
    }

    /**
     * Builds the OkHttp request and enqueues it. The reply arrives asynchronously in a
     * NetworkCallback that keeps this entity for its Bundle and callback. A null or unhandled
     * request type throws while the caller still holds the lock.
     */
    private void performRequest(RequestEntity param) {
        updateRequestParam(param);

        UrlEntity.RequestType requestType = param.getUrlEntity().getRequestType();
        String url = param.getUrlEntity().getFullUrl();
        Request mcRequest = null;

        if (requestType == null) {
            throw new UrlRequestTypeNullException("url的reqestType不能为Null");
        }

        switch (requestType) {
            case GET:
                mcRequest = reqGet(url, param);
                break;
            case POST:
                // A plain POST goes out as multipart only when hasFile finds an existing file
                // path; otherwise it is sent as a form body.
                if (hasFile(param.getBundle())) {
                    mcRequest = reqPostWithFile(url, param);
                } else {
                    mcRequest = reqPostWithoutFile(url, param);
                }
                break;
            case POST_WITH_FILE:
                mcRequest = reqPostWithFile(url, param);
                break;
            default:
                throw new UrlRequestUnknowRequestType("未知的请求类型" + requestType);
        }

        GKLog.e(NetworkUtil.class.getSimpleName(), url);

        if (mcRequest != null) {
            OkHttpUtil.getOkHttpClient().newCall(mcRequest).enqueue(new NetworkCallback(param));
        }
    }

    /**
     * Appends each Bundle entry as "&key=value", with the value passed through String.valueOf and
     * then URL-encoded, so an Integer 2 under "page" adds "&page=2".
     */
    private Request reqGet(String url, RequestEntity param) {
        Bundle bundle = param.getBundle();

        Set<String> keys = bundle.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            url += "&" + key + "=" + encoderParam(String.valueOf(bundle.get(key)));
        }

        Request request = new Request.Builder().url(url).addHeader("cookie", getCookie()).build();

        return request;
    }

    private Request reqPostWithoutFile(String url, RequestEntity param) {
        Request request = new Request.Builder().url(url).addHeader("cookie", getCookie()).post(OkHttpUtil
                .buildRequestBodyForPost(param.getBundle())).build();
        return request;
    }

    private Request reqPostWithFile(String url, RequestEntity param) {
        Request request = new Request.Builder().url(url).addHeader("cookie", getCookie()).post(OkHttpUtil
                .buildMultipartBuilder(param.getBundle())).build();

        return request;
    }

    private void updateRequestParam(RequestEntity param) {
        if (param.getBundle() == null) {
            param.setBundle(new Bundle());
        }

        RequestParamKeyChangeMapperManager.getInstance().getReqestBundle(param);
    }

    /**
     * Takes the first key starting with "file_" and splits its value on ';'. It returns true if
     * any piece names an existing file, so "/a.jpg;/b.jpg" is true when either exists. No later
     * "file_" keys are examined.
     */
    private boolean hasFile(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (key.startsWith("file_")) {
                    String[] ids = String.valueOf(bundle.get(key)).split(";");
                    for (String id : ids) {
                        if (new File(id).exists()) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The OkHttp callback for one RequestEntity; every path through it ends in perforNextRequest
     * so the queue keeps draining.
     */
    private class NetworkCallback implements Callback {

        private RequestEntity requestParam;

        public NetworkCallback(RequestEntity requestParam) {
            this.requestParam = requestParam;
        }

        /**
         * Handles a call that got no HTTP reply. It reports the error and URL, then gives any
         * callback a BaseResp with errorcode -1 as JSON.
         */
        @Override
        public void onFailure(Request request, IOException e) {
            MobclickAgent.reportError(YpPatientApp.getInstance().getAppContext(),
                    "网络异常(onFailure)：" + e.toString() + ";" + requestParam.getUrlEntity().getFullUrl());
            ResponseCallback responseCallback = requestParam.getResponseCallback();
            if (responseCallback != null) {
                GKLog.e(NetworkUtil.class.getSimpleName(), e.getMessage());
                BaseResp resp = new BaseResp();
                resp.setErrorcode(-1);
                resp.setErrormsg("当前网络异常，请稍后重试！");
                requestParam.getBundle().putString("result", JsonUtil.toJsonString(resp));
                responseCallback.response(requestParam.getUrlEntity(), requestParam.getBundle());
                perforNextRequest();
            } else {
                perforNextRequest();
            }
        }

        /**
         * Saves the cookie first, then reads the whole body. On a 2xx status the raw body is
         * passed on; on any other status the same -1 BaseResp as onFailure is passed on and the
         * body is reported.
         */
        @Override
        public void onResponse(Response response) throws IOException {
            updateCookie(response.headers());

            ResponseCallback responseCallback = requestParam.getResponseCallback();
            try {
                String responseStr = response.body().string();
                if (responseCallback != null) {
                    if (response.isSuccessful()) {
                        requestParam.getBundle().putString("result", responseStr);
                        responseCallback.response(requestParam.getUrlEntity(), requestParam.getBundle());
                    } else {/*访问接口的过程中出现服务器504等异常*/
                        try {
                            BaseResp resp = new BaseResp();
                            resp.setErrorcode(-1);
                            resp.setErrormsg("当前网络异常，请稍后重试！");
                            requestParam.getBundle().putString("result", JsonUtil.toJsonString(resp));
                            responseCallback.response(requestParam.getUrlEntity(), requestParam.getBundle());
                            MobclickAgent.reportError(YpPatientApp.getInstance().getAppContext(),
                                    "网络异常（onResponse=response.isFailed）：" + responseStr + ";" + requestParam.getUrlEntity()
                                            .getFullUrl());
                            GKLog.e(NetworkUtil.class.getSimpleName(), responseStr);
                        } catch (IllegalStateException e) {
                            MobclickAgent.reportError(YpPatientApp.getInstance().getAppContext(),
                                    "网络异常（IllegalStateException）：" + e.toString() + ";" + requestParam.getUrlEntity()
                                            .getFullUrl());
                        }
                    }
                }
            } finally {
                // Runs even when reading the body or the caller's callback throws, so one bad
                // response does not stall the queue.
                perforNextRequest();
            }
        }
    }

    /**
     * Returns an empty string when no cookie has been saved yet.
     */
    public static String getCookie() {
        String cookie = SharedPreferenceUtils.getString("cookie", "");
        return cookie;
    }

    /**
     * Overwrites the stored cookie with the value headers.get gives for Set-Cookie; responses
     * without that header leave it unchanged.
     */
    public static void updateCookie(Headers headers) {
        Set<String> set = headers.names();
        for (String name : set) {
            if ("Set-Cookie".equals(name)) {

                SharedPreferenceUtils.putString("cookie", headers.get(name));
                break;
            }
        }
    }

    /**
     * Logs the failure and returns the input unencoded if encoding throws.
     */
    private static String encoderParam(String source) {
        String result = source;
        try {
            result = URLEncoder.encode(source, "UTF-8");
        } catch (Exception e) {
            GKLog.e(NetworkUtil.class.getSimpleName(), e.toString());
        }

        return result;
    }
}
