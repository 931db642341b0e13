/*
 * Keeps app-wide settings and a registry of open activities in one instance, created when the
 * class loads and reached through getInstance. The settings are plain fields read and written
 * through getters and setters: image resource ids, server root URIs, theme color, a log flag, the
 * web view activity class and the BaseApp. Activities enter the registry through addActivity and
 * leave through removeActivity. destroyActivity finishes every one still registered. These three
 * are the only methods that lock, each on the activity list itself.
 */
package com.zenmevo.abase;

import android.app.Activity;

import com.zenmevo.abase.app.BaseApp;
import com.zenmevo.abase.widget.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class AppData {

    /**
     * Built eagerly, so getInstance never returns null and needs no locking.
     */
    private static AppData instance = new AppData();

    /**
     * Null until setBaseApp is called.
     */
    private BaseApp baseApp;

    private int logoResId = R.drawable.logo;
    private int defaultMinImageResId = R.drawable.default_min;
    private int defaultMaxImageResId = R.drawable.default_max;

    private String fileServerRootUri;
    private String serverRootUri;

    /**
     * Zero until setThemeColorResId is called; unlike the image ids it has no default resource.
     */
    private int themeColorResId;

    private boolean isLogOutput = true;

    /**
     * Insertion order is kept, so the last entry is the most recently added activity. Adding the
     * same activity twice stores it twice, and removeActivity drops only the first match.
     */
    private List<Activity> activityList = new ArrayList<Activity>();

    private Class<? extends WebViewActivity> webViewActivityClazz = WebViewActivity.class;


    private AppData() {}

    public static AppData getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        synchronized (activityList) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
    }

    /**
     * Finishes activities newest first by walking from the end. The list is copied under the
     * lock, and finish() is called outside it.
     */
    public void destroyActivity() {
        List<Activity> snapshot;
        synchronized (activityList) {
            snapshot = new ArrayList<Activity>(activityList);
        }
        // Entries are not removed here; a finished activity stays in the registry until
        // removeActivity is called for it.
        for (int i = snapshot.size() - 1; i >= 0; --i) {
            Activity activity = snapshot.get(i);
            activity.finish();
        }
    }

    public BaseApp getBaseApp() {
        return baseApp;
    }

    public void setBaseApp(BaseApp baseApp) {
        this.baseApp = baseApp;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public int getDefaultMinImageResId() {
        return defaultMinImageResId;
    }

    public void setDefaultMinImageResId(int defaultMinImageResId) {
        this.defaultMinImageResId = defaultMinImageResId;
    }

    public int getDefaultMaxImageResId() {
        return defaultMaxImageResId;
    }

    public void setDefaultMaxImageResId(int defaultMaxImageResId) {
        this.defaultMaxImageResId = defaultMaxImageResId;
    }

    public String getFileServerRootUri() {
        return fileServerRootUri;
    }

    public void setFileServerRootUri(String fileServerRootUri) {
        this.fileServerRootUri = fileServerRootUri;
    }

    public String getServerRootUri() {
        return serverRootUri;
    }

    public void setServerRootUri(String serverRootUri) {
        this.serverRootUri = serverRootUri;
    }

    public int getThemeColorResId() {
        return themeColorResId;
    }

    public void setThemeColorResId(int themeColorResId) {
        this.themeColorResId = themeColorResId;
    }

    public boolean isLogOutput() {
        return isLogOutput;
    }

    public void setLogOutput(boolean isLogOutput) {
        this.isLogOutput = isLogOutput;
    }

    public Class<? extends WebViewActivity> getWebViewActivityClazz() {
        // Falls back to the default class when the setter was given null, so callers always get a
        // non-null class.
        return webViewActivityClazz != null ? webViewActivityClazz : WebViewActivity.class;
    }

    public void setWebViewActivityClazz(Class<? extends WebViewActivity> webViewActivityClazz) {
        this.webViewActivityClazz = webViewActivityClazz;
    }

}
