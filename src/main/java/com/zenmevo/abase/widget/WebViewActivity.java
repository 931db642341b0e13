package com.zenmevo.abase.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenmevo.abase.AppData;
import com.zenmevo.abase.R;
import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.common.GKLog;
import com.zenmevo.abase.entity.ShareMsg;
import com.zenmevo.abase.util.ActivitySkipUtil;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.abase.util.ShareUtil;
import com.zenmevo.abase.util.StrUtil;
import com.zenmevo.abase.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * webView页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {
    /** 内容类型：链接 */
    public static final int CONTENT_TYPE_URL = 1;
    /** 内容类型：文本 */
    public static final int CONTENT_TYPE_TEXT = 2;

    /** bundle中的内容 */
    public static final String CONTENT = "content";

    /** 消息 */
    private static final int URL_LOAD = 20001;
    /**
     * getClass() gives the subclass name when a subclass is running, so log tags follow the
     * concrete class.
     */
    private final String TAG = getClass().getSimpleName();
    protected WebView webView;
    protected FailView failView;

    /** 分享类型 */
    protected int shareType;
    /** 可以分享 */
    public static final int SHARE_TYPE_YES = 1;
    /** 不可分享 */
    public static final int SHARE_TYPE_NO = 0;
    /** 内容类型 */
    protected int contentType;
    /** 标题 */
    protected String title;
    /** 内容 */
    protected String content;
    /** 页面跳转传递的数据 */
    protected Bundle bundle;
    /** webView页面是否加载成功 */
    boolean webLoadSuccess;

    /**
     * mimeType and encoding are used only by loadDataWithBaseURL, when the content is HTML text.
     */
    final String mimeType = "text/html";
    final String encoding = "UTF-8";

    /**
     * Opens a URL page with sharing off.
     */
    public static void toWeb(Context context, String url, String title) {
        toWeb(context, url, CONTENT_TYPE_URL, title);
    }

    /**
     * With CONTENT_TYPE_TEXT, the url argument is used as the HTML body instead of an address.
     */
    public static void toWeb(Context context, String url, int contentType, String title) {
        Bundle bundle = new Bundle();
        // These key strings must match the ones onCreate reads back. A missing key falls back to
        // the defaults given there.
        bundle.putInt("shareType", SHARE_TYPE_NO);
        bundle.putString("title", title);
        bundle.putString(CONTENT, url);
        bundle.putInt("contentType", contentType);
        ActivitySkipUtil.startIntent(context, AppData.getInstance().getWebViewActivityClazz(), bundle);
    }

    public static void toShareWeb(Context context, String url, String title, String shareTitle, String shareContent, String shareImageUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("shareType", SHARE_TYPE_YES);
        bundle.putString("title", title);
        bundle.putString(CONTENT, url);
        bundle.putInt("contentType", CONTENT_TYPE_URL);
        // The share data reuses the page url. The share button later passes a clone of this whole
        // bundle, including "shareMsg", to ShareUtil.
        bundle.putParcelable("shareMsg", new ShareMsg(shareTitle, shareContent, shareImageUrl, url));
        ActivitySkipUtil.startIntent(context, AppData.getInstance().getWebViewActivityClazz(), bundle);
    }

    public static void toShareWebForResult(Activity activity, String url, String title, String shareTitle, String shareContent, String shareImageUrl,
            int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("shareType", SHARE_TYPE_YES);
        bundle.putString("title", title);
        bundle.putString(CONTENT, url);
        bundle.putInt("contentType", CONTENT_TYPE_URL);
        bundle.putParcelable("shareMsg", new ShareMsg(shareTitle, shareContent, shareImageUrl, url));
        // Same bundle as toShareWeb, but started for a result so the caller gets requestCode back
        // in onActivityResult.
        ActivitySkipUtil.startIntentForResult(activity, AppData.getInstance().getWebViewActivityClazz(), bundle, requestCode);
    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
        // Each finish message handled by the base class redraws the WebView/FailView switch from
        // the current webLoadSuccess.
        updateView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below.
        setSubContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.webView);
        failView = (FailView) findViewById(R.id.failView);
        // getExtras() is null if the activity is started without extras, so it is meant to be
        // opened through the static helpers.
        bundle = getIntent().getExtras();
        shareType = bundle.getInt("shareType", SHARE_TYPE_NO);
        contentType = bundle.getInt("contentType", CONTENT_TYPE_URL);
        title = bundle.getString("title");
        content = bundle.getString(CONTENT);
        if (contentType == CONTENT_TYPE_URL) {
            if (!StrUtil.hasProtocol(content)) {
                content = "http://" + content;
            }
            initUrlForApp();
        }
        webLoadSuccess = false;
        // The interface must exist before initView, because initWebView registers it through
        // initWebViewJs.
        gkJsInterface = new GkJsInterface(this, handler);
        initView();
        // loadWebView inside initView has just set webLoadSuccess to true, so this first draw
        // shows the WebView.
        updateView();
        registerBroadcast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources. unregisterBroadcast pairs with registerBroadcast in
        // onCreate.
        webView.destroy();
        unregisterBroadcast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity lifecycle to the WebView so it can pause and resume its work along
        // with the activity.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    void initView() {
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadWebView();
            }
        });
        initWebView();
        loadWebView();
    }

    /**
     * Drawn from webLoadSuccess alone. On failure it also refreshes the FailView and sets its
     * retry listener again.
     */
    private void updateView() {
        if (webLoadSuccess) {
            webView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
            failView.updateView();
            failView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadWebView();
                }
            });
        }
    }

    @Override
    public void initTitleBar() {
        initStatusAndTitleView(0, 0);
        setLeftLayoutButton(R.drawable.navagation_icon_back);
    }

    @Override
    public void initStatusAndTitleView(int statusColor, int titleColor) {
        super.initStatusAndTitleView(statusColor, titleColor);
        // The title-bar back button finishes right away, unlike the back key, which first walks
        // web history.
        setLeftLayoutOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing title shows the app name. The page's own title can replace it later through
        // onReceivedTitle.
        if (StrUtil.isEmpty(title)) {
            setCenterText(getString(R.string.app_name));
        } else {
            setCenterText(title);
        }
        // A share button appears only for SHARE_TYPE_YES, which toShareWeb and toShareWebForResult
        // set.
        if (shareType == SHARE_TYPE_YES) {
            setRightLayout00Text(R.string.share);
            setRightLayout00OnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Bundle.clone makes a shallow copy, so ShareUtil gets its own Bundle holding
                    // the same values, including "shareMsg".
                    Bundle shareBundle = (Bundle) bundle.clone();
                    new ShareUtil.Builder().setActivity(WebViewActivity.this).setBundle(shareBundle).setQq(true).setQqZone(true).setWx(true)
                            .setWxCircle(true).setCopyUrl(true).build();
                }
            });
        }
    }

    private void goBack() {
        // Steps back through the WebView's history first and finishes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint({ "NewApi", "JavascriptInterface" })
    private void initWebView() {
        // With empty content, no client, chrome client or JS interface is installed, though
        // loadWebView still runs afterwards.
        if (StrUtil.isEmpty(content)) {
            return;
        }
        WebSettings web = webView.getSettings();
        web.setJavaScriptEnabled(true);// 设置webview支持javascript脚本
        web.setBuiltInZoomControls(false);
        webView.requestFocus();
        // The webViewClient field is set in its initializer, so it already exists when onCreate
        // gets here.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(getWebChromeClient());
        initWebViewJs();
    }

    /**
     * 加载webView页面
     */
    void loadWebView() {
        // Success is assumed up front, so retrying from the FailView switches back to the WebView
        // on the next updateView.
        webLoadSuccess = true;
        if (contentType == CONTENT_TYPE_URL) {
            // getHeaders() is sent with the first load. The same headers go with link taps in
            // shouldOverrideUrlLoading.
            webView.loadUrl(content, getHeaders());
        } else {
            // Wraps the text in a minimal page with a UTF-8 meta tag. A null base URL and a null
            // history URL are passed.
            webView.loadDataWithBaseURL(null, "<html>" + "<head><meta http-equiv='Content-Type' content='text/html;charset=UTF-8'>"
                    + "</head><body>" + content + "</body></html>", mimeType, encoding, null);
        }
    }

    @Override
    public void networkChanged() {
        super.networkChanged();
        // Redraws on every network change, so a FailView is shown or hidden against the current
        // webLoadSuccess.
        updateView();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page's title is used only when the bundle gave no title and the page reports
                // a non-empty one.
                if (StrUtil.isEmpty(WebViewActivity.this.title) && !StrUtil.isEmpty(title)) {
                    setCenterText(title);
                }
            }
        };
    }

    /**
     * Returns a new empty map on each call. Subclasses can override it to add headers to every
     * load this activity makes.
     */
    public Map<String, String> getHeaders() {
        return new HashMap<String, java.lang.String>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 对话框取消监听：消除对话框，并把界面也销毁了 */
    private DialogInterface.OnCancelListener dialogCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
            WebViewActivity.this.finish();
        }
    };

    /**
     * javaScript客戶端
     */
    public class GkJsInterface {
        private Activity activity;
        private Handler handler;

        public GkJsInterface(Activity activity, Handler handler) {
            this.activity = activity;
            this.handler = handler;
        }

        @JavascriptInterface
        public void demo1(final String str) {
            // JavaScript bridge calls arrive on a WebView thread, so the toast is posted to the
            // handler given at construction.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToastShort(activity, str);
                }
            });
        }

        // 对js提供的方法
        @JavascriptInterface
        public String demo2() {
            // Returns a fixed string to the calling script.
            return "demo2";
        }
    }

    private GkJsInterface gkJsInterface;

    /**
     * 加入js配置
     */
    @SuppressLint({ "NewApi", "JavascriptInterface" })
    public void initWebViewJs() {
        // Registers the object created in onCreate, so onCreate has to create it before initView
        // reaches this call.
        webView.addJavascriptInterface(gkJsInterface, "test");
    }

    /**
     * 子类可重载此方法，对url做额外处理
     */
    public void initUrlForApp() {}

    /**
     * 注册广播，子类可重载
     */
    public void registerBroadcast() {}

    /**
     * 注销广播
     */
    public void unregisterBroadcast() {}

    @SuppressLint({ "NewApi", "JavascriptInterface" })
    private WebViewClient webViewClient = new WebViewClient() {// 主要帮助WebView处理各种通知、请求事件

                /*
                 * 在当前webview中打开链接，而不使用浏览器打开
                 */
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url, getHeaders());
                    return true;
                }

                /*
                 * 网页开始加载
                 */
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    view.getSettings().setJavaScriptEnabled(true);// 设置webview支持javascript脚本
                    // Each page start shows the loading dialog and then notifies URL_LOAD with
                    // value 1. Finish and error notify with 5.
                    WebViewActivity.this.setLoadingDialogText(R.string.loading, dialogCancelListener);
                    ObserverUtil.notifyView(WebViewActivity.this, URL_LOAD, 1);
                }

                /*
                 * 页面加载完毕
                 */
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    view.getSettings().setJavaScriptEnabled(true);// 设置webview支持javascript脚本
                    ObserverUtil.notifyView(WebViewActivity.this, URL_LOAD, 5);
                }

                /*
                 * 加载某个资源的url，返回到webview中加载，主要用于获取资源的url，对于webview中获取不到的资源，可以在shouldInterceptRequest函数中加载
                 */
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @SuppressLint("NewApi")
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // This overload reports the error and logs it, but leaves webLoadSuccess
                    // unchanged.
                    super.onReceivedError(view, request, error);
                    ObserverUtil.notifyView(WebViewActivity.this, URL_LOAD, 5);
                    GKLog.d(TAG, "onReceivedError errorCode=" + error.getErrorCode() + ", descriprion==" + error.getDescription());
                }

                /*
                 * 加载网页时的错误通知
                 */
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Marks the load as failed so the next updateView shows the FailView with its
                    // retry listener.
                    webLoadSuccess = false;
                    ObserverUtil.notifyView(WebViewActivity.this, URL_LOAD, 5);
                    GKLog.d(TAG, "onReceivedError errorCode=" + errorCode + ", descriprion==" + description);
                }

                /*
                 * 接受SSL请求错误，默认处理会取消加载
                 */
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                    GKLog.d(TAG, "onReceivedSslError error=" + error);
                }

            };

}
