/*
 * Sends the requests of one controller over OkHttp one at a time. processCommand wraps the url and
 * bundle in a RequestEntity, and request either starts it or queues it. performRequest builds a
 * GET, form POST or multipart POST with the stored cookie and enqueues it. NetworkCallback writes
 * the body, or an error JSON with error code -1, into the bundle under "result" and hands it to
 * the entity's response callback. It then calls perforNextRequest to start the next queued entity.
 * isRequesting and entityQueue are shared under the queue's lock, and the cookie is shared through
 * SharedPreferences.
 */
package com.zenmevo.yppatient.controller;

import android.os.Bundle;

import com.zenmevo.abase.Interface.IController;
import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.Interface.ResponseCallback;
import com.zenmevo.abase.common.GKLog;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.abase.util.OkHttpUtil;
import com.zenmevo.yppatient.YpPatientApp;
import com.zenmevo.yppatient.exceptions.urlrequest.UrlRequestTypeNullException;
import com.zenmevo.yppatient.exceptions.urlrequest.UrlRequestUnknowRequestType;
import com.zenmevo.yppatient.network.NetworkUtil;
import com.zenmevo.yppatient.network.RequestEntity;
import com.zenmevo.yppatient.network.RequestParamKeyChangeMapperManager;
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
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import timber.log.Timber;

public class BaseController implements IController, ResponseCallback {

    /**
     * True from the moment a request starts until a callback finds the queue empty; it is read and
     * written only under the entityQueue lock.
     */
    private boolean isRequesting;
    /**
     * FIFO holding up to 32 waiting entities; it is also the lock object for isRequesting.
     */
    private final Queue<RequestEntity> entityQueue;

    protected IView view;

    public BaseController(IView view) {
        this.view = view;
        this.entityQueue = new ArrayBlockingQueue<RequestEntity>(32);
        isRequesting = false;
    }

    @Override
    public void processCommand(UrlEntity url, Bundle bundle) {
        // A null bundle is replaced so the callbacks can always write "result" into it.
        if (bundle == null) {
            bundle = new Bundle();
        }
        ObserverUtil.notifyView(view, url.getKey(), 1);
        request(new RequestEntity(url, bundle, this));
    }

    public void request(final RequestEntity entity) {
        synchronized (entityQueue) {
            // Only one call per controller is in flight; while one runs, new entities wait in the
            // queue and are sent in arrival order.
            if (isRequesting) {
                entityQueue.offer(entity);
            } else {
                isRequesting = true;
                // Called while holding the lock; enqueue returns at once, so the lock is not held
                // during the network round trip.
                performRequest(entity);
            }
        }
    }

    /**
     * Runs from NetworkCallback after the response callback has returned, so the next request
     * starts only once the previous result has been handled. An empty queue clears isRequesting,
     * so the next request call sends directly.
     */
    private void perforNextRequest() {
        synchronized (entityQueue) {
            if (entityQueue.size() > 0) {
                performRequest(entityQueue.poll());
            } else {
                isRequesting = false;
            }

        }
    }

    private void performRequest(RequestEntity requestEntity) {
        Request request = null;

        // Parameters come from RequestParamKeyChangeMapperManager rather than straight from the
        // entity's bundle; the callbacks later write into and pass on the entity's own bundle.
        Bundle bundle = getRequestBundle(requestEntity);

        UrlEntity.RequestType requestType = requestEntity.getUrlEntity().getRequestType();
        String url = requestEntity.getUrlEntity().getFullUrl();
        if (requestType == null) {
            throw new UrlRequestTypeNullException("url的reqestType不能为Null");
        } else {
            switch (requestType) {
                case GET:
                    request = reqGet(url, bundle);
                    break;
                case POST:
                    // A POST switches to multipart when hasFile finds an existing local file named
                    // in a "file_" parameter.
                    if (!hasFile(bundle)) {
                        request = reqPostWithoutFile(url, bundle);
                    } else {
                        request = reqPostWithFile(url, bundle);
                    }
                    break;
                case POST_WITH_FILE:
                    request = reqPostWithFile(url, bundle);
                    break;
                default:
                    throw new UrlRequestUnknowRequestType("未知的请求类型" + requestType);
            }
        }
        GKLog.e(NetworkUtil.class.getSimpleName(), url);
        if (request != null) {
            // OkHttp runs the call on its own dispatcher thread and reports to NetworkCallback
            // there.
            OkHttpUtil.getOkHttpClient().newCall(request).enqueue(new NetworkCallback(requestEntity, this));
        }
    }

    //get请求的参数，必须跟在url后面
    private Request reqGet(String url, Bundle bundle) {
        // Each parameter is appended as "&key=value", so the url must already carry a query
        // string. For example, "...?op=list" with pageno=2 becomes "...?op=list&pageno=2". Values
        // pass through String.valueOf and encoderParam; keys are appended as they are.
        for (String key : bundle.keySet()) {
            url += "&" + key + "=" + encoderParam(String.valueOf(bundle.get(key)));
        }
        Request request = new Request.Builder()
                .url(url)
                .addHeader("cookie", getCookie())
                .build();
        return request;
    }

    //post的请求参数需要放在body里面
    private Request reqPostWithoutFile(String url, Bundle bundle) {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("cookie", getCookie())
                .post(OkHttpUtil.buildRequestBodyForPost(bundle))
                .build();
        return request;
    }

    //文件长传需要使用multipart/form-data
    private Request reqPostWithFile(String url, Bundle bundle) {

        //与上传文件相关的参数也拼接在URL中
        if (url.contains("operation=upfile")) {
            // A missing clientId or localId is written as 0, because Bundle.getLong defaults to 0.
            url += "&prefix=" + bundle.getString("prefix") + "&" +
                    "clientId=" + bundle.getLong("clientId") + "&" +
                    "localId=" + bundle.getLong("localId");
        }

        Request request = new Request.Builder()
                .url(url)
                .addHeader("cookie", getCookie())
                .post(OkHttpUtil.buildMultipartBuilder(bundle))
                .build();
        return request;
    }

    private Bundle getRequestBundle(RequestEntity requestEntity) {
        final Bundle paramBundle;

        // A null bundle on the entity gives an empty parameter set without going through the
        // mapper.
        if (requestEntity.getBundle() == null) {
            paramBundle = new Bundle();
        } else {
            paramBundle = RequestParamKeyChangeMapperManager.getInstance().getReqestBundle(requestEntity);
        }
        return paramBundle;
    }


    // only the first "file_" key is checked
    private boolean hasFile(Bundle bundle) {
        boolean hasFile = false;

        if (bundle != null) {
            // Splits the value on ';' so one key can list several paths. For example,
            // "a.jpg;b.jpg" counts as having a file if either path exists on disk.
            for (String bundleKey : bundle.keySet()) {
                if (bundleKey.startsWith("file_")) {
                    String[] filePaths = String.valueOf(bundle.get(bundleKey)).split(";");
                    for (String filePath : filePaths) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            hasFile = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }

        return hasFile;
    }

    @Override
    public void response(UrlEntity entity, Bundle bundle) {
    }

    /**
     * Holds one RequestEntity per call, so each response goes back to the bundle and callback of
     * the request that produced it.
     */
    private class NetworkCallback implements Callback {

        private RequestEntity requestParam;
        private IController controller;

        public NetworkCallback(RequestEntity requestParam, IController controller) {
            this.requestParam = requestParam;
            this.controller = controller;
        }

        @Override
        public void onFailure(Request request, IOException e) {
            // Reports the exception and the full url to Umeng analytics before answering the
            // caller.
            MobclickAgent.reportError(YpPatientApp.getInstance().getAppContext(), "网络异常(onFailure)：" + e.toString() + ";" + requestParam.getUrlEntity().getFullUrl());

            final ResponseCallback callback = requestParam.getResponseCallback();

            if (callback != null) {
                Timber.tag(controller.getClass().getSimpleName()).e("%s", e.getMessage());
                BaseResp resp = new BaseResp();
                resp.setErrorcode(-1);
                resp.setErrormsg("当前网络异常，请稍后重试！");
                // A BaseResp with error code -1 is serialized into "result", so
                // AppController.response treats a transport failure like a server error.
                requestParam.getBundle().putString("result", JsonUtil.toJsonString(resp));
                callback.response(requestParam.getUrlEntity(), requestParam.getBundle());
                perforNextRequest();
            }
        }

        @Override
        public void onResponse(Response response) throws IOException {
            // The cookie is stored before the body is read, even for non-2xx responses.
            updateCookie(response.headers());

            final ResponseCallback callback = requestParam.getResponseCallback();
            String result;
            try {
                result = response.body().string();
            } catch (IOException e) {
                // A failure while reading the body is routed through onFailure, so it is handled
                // exactly like a transport failure.
                onFailure(response.request(), e);
                return;
            }
            if (callback != null) {
                // isSuccessful means a 2xx status, and only then is the raw body passed on. For
                // example, a 500 reply becomes the same -1 error JSON as a network failure.
                if (response.isSuccessful()) {
                    requestParam.getBundle().putString("result", result);
                    callback.response(requestParam.getUrlEntity(), requestParam.getBundle());
                    perforNextRequest();
                } else {
                    try {
                        GKLog.e(NetworkUtil.class.getSimpleName(), result);
                        BaseResp resp = new BaseResp();
                        resp.setErrorcode(-1);
                        resp.setErrormsg("当前网络异常，请稍后重试！");
                        requestParam.getBundle().putString("result", JsonUtil.toJsonString(resp));
                        callback.response(requestParam.getUrlEntity(), requestParam.getBundle());
                        perforNextRequest();
                        MobclickAgent.reportError(YpPatientApp.getInstance().getAppContext(), "网络异常（onResponse=response.isFailed）：" + result + ";" + requestParam.getUrlEntity().getFullUrl());
                    } catch (IllegalStateException e) {
                        MobclickAgent.reportError(YpPatientApp.getInstance().getAppContext(), "网络异常（IllegalStateException）：" + e.toString() + ";" + requestParam.getUrlEntity().getFullUrl());
                    }
                }
            }
        }

    }

    /**
     * Returns the last stored Set-Cookie value, or an empty string before any response has set
     * one.
     */
    public static String getCookie() {
        return SharedPreferenceUtils.getString("cookie", "");
    }

    public static void updateCookie(Headers headers) {
        for (String i : headers.names()) {
            // Header names are compared case-sensitively and Headers.get returns a single value.
            // So only one Set-Cookie value is kept, and it replaces the whole stored cookie.
            if ("Set-Cookie".equals(i)) {
                SharedPreferenceUtils.putString("cookie", headers.get(i));
                break;
            }
        }
    }

    /**
     * URL-encodes with UTF-8, turning spaces into '+'; for example, "a b&c" gives "a+b%26c". If
     * encoding throws, the raw value is logged and returned.
     */
    private static String encoderParam(String param) {
        String result = param;
        try {
            try {
                result = URLEncoder.encode(param, "UTF-8");
            } catch (Exception e) {
                GKLog.e(NetworkUtil.class.getSimpleName(), e.toString());
            }
        } catch (Throwable e) {
        }
        return result;
    }
}
