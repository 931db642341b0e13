/*
 * Application subclass that runs one-time setup when the process starts and then acts as a
 * process-wide holder. onCreate stores the static instance first. It registers the app and the
 * server roots with AppData, plants a Timber debug tree, initializes the utilities and the
 * database, and routes the image selector's thumbnail loads to Picasso. Other code reads and
 * writes the shared voice playback state (player, animation and playing path) through the getters
 * and setters. logout calls dismissAllNotification and then stopJPush.
 */
package com.zenmevo.yppatient;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.zenmevo.abase.AppData;
import com.zenmevo.abase.app.BaseApp;
import com.zenmevo.abase.picasso.PicassoUtil;
import com.zenmevo.yppatient.helper.DBHelper;
import com.zenmevo.yppatient.network.ServerUrl;
import com.linsh.utilseverywhere.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import timber.log.Timber;

public class YpPatientApp extends BaseApp {
    private static final String TAG = YpPatientApp.class.getSimpleName();

    public static String YP_URI_SCHEMA = "yipeng";
    /**
     * Assigned at the start of onCreate, so getInstance returns null only if it is called before
     * the Application has been created.
     */
    private static YpPatientApp instance;
    /**
     * None of the code here creates or releases the player, the animation or the path. Callers
     * that set them own their lifecycle and must keep the three consistent with each other.
     */
    private MediaPlayer mPlayer;
    private AnimationDrawable animationDrawable;
    private String url_palying;

    @Override public void onCreate() {
        super.onCreate();
        // Setting instance before any other setup lets the initializers below, and anything they
        // call, reach the app through getInstance.
        instance = this;
        MobclickAgent.setDebugMode(true);
        initData();
        initLogUtil();
        Utils.init(this);
        initDataBase();
        //imageSelector
        ISNav.getInstance().init(new com.yuyh.library.imgsel.common.ImageLoader() {
            @Override public void displayImage(Context context, String path, ImageView imageView) {
                PicassoUtil.display(context, imageView, path);
            }
        });
    }


    private void initDataBase() {
        DBHelper.init(this);
    }

    private void initLogUtil() {
        Timber.plant(new Timber.DebugTree());
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * Stores this app and the ServerUrl server and file-server roots on the AppData singleton.
     */
    private void initData() {
        AppData.getInstance().setBaseApp(this);
        AppData.getInstance().setServerRootUri(ServerUrl.SERVER_ROOT);
        AppData.getInstance().setFileServerRootUri(ServerUrl.IMAGE_ROOT);
    }

    private void initUMengShare() {
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }


    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Kills the current process by its own pid, so open activities may not get their normal
     * lifecycle callbacks such as onDestroy.
     */
    public void finishActivities() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public String getPlayingVoicePath() {
        return url_palying;
    }

    public void setPlayingVoicePath(String url) {
        url_palying = url;
    }

    public MediaPlayer getMPlayer() {
        return mPlayer;
    }

    public void setMPlayer(MediaPlayer mPlayer) {
        this.mPlayer = mPlayer;
    }

    public AnimationDrawable getAnimationDrawable() {
        return animationDrawable;
    }

    public void setAnimationDrawable(AnimationDrawable mAnimationDrawable) {
        this.animationDrawable = mAnimationDrawable;
    }

    public static YpPatientApp getInstance() {
        return instance;
    }

    public void logout() {
        dismissAllNotification();
        stopJPush();

    }

    /**
     * Checks isPushStopped first, so stopPush is only called while push is still running. Calling
     * logout twice therefore does not stop push twice.
     */
    private void stopJPush() {
        if (!JPushInterface.isPushStopped(this)) {
            JPushInterface.stopPush(this);
        }
    }

    /**
     * Returns the Application itself, which lives as long as the process, unlike an Activity
     * context.
     */
    public Context getAppContext() {
        return this;
    }

}
