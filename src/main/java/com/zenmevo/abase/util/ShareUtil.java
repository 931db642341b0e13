/*
 * Shows a popup share menu for one message and performs the chosen action: social sharing through
 * the Umeng ShareAction API, copying the URL, or handing the summary to email or SMS. A Builder
 * collects the Activity, a Bundle holding a Parcelable under "shareMsg", and one flag per menu
 * entry. build() runs the constructor, which reads the message, fills in a fallback image, builds
 * the enabled menu items and creates the popup at once. All item listeners share the same message
 * and popup, and the social ones report their outcome through one UMShareListener that shows a
 * toast.
 */
package com.zenmevo.abase.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zenmevo.abase.AppData;
import com.zenmevo.abase.R;
import com.zenmevo.abase.adapter.MenuAdapter;
import com.zenmevo.abase.entity.ShareMsg;
import com.zenmevo.abase.widget.MenuUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class ShareUtil {
    protected Builder builder;

    /* 分享内容 */
    protected ShareMsg shareMsg;

    /* 分享窗 */
    protected PopupWindow popupWindow;

    /**
     * Precondition: an Activity must be set and the builder's Bundle must hold a non-null ShareMsg
     * under "shareMsg", or this throws a NullPointerException. The listener fields below are
     * assigned before this body runs, because Java runs field initializers first, so getMenuList
     * sees them non-null.
     */
    public ShareUtil(Builder builder) {
        this.builder = builder;

        this.shareMsg = builder.getBundle().getParcelable("shareMsg");
        // With no image, the logo's resource id is stored as a decimal string, which getUMImage
        // can turn back into an id with Integer.parseInt in its resource branch.
        if (StrUtil.isEmpty(this.shareMsg.getImageUrl())) {
            this.shareMsg.setImageUrl(String.valueOf(AppData.getInstance().getLogoResId()));
        }

        List<MenuAdapter.MenuItem> menuList = getMenuList();
        // The popup is anchored to the Activity's decor view.
        this.popupWindow = MenuUtil.popupMenu(builder.getActivity(), builder.getActivity().getWindow().getDecorView(), menuList, 4);
    }

    public Builder getBuilder() {
        return builder;
    }

    @NonNull
    public List<MenuAdapter.MenuItem> getMenuList() {
        List<MenuAdapter.MenuItem> menuItems = new ArrayList<>();
        if (builder.qq) {
            menuItems.add(new MenuAdapter.MenuItem(R.drawable.qq, R.string.qq, qqClickListener));
        }
        if (builder.qqZone) {
            menuItems.add(new MenuAdapter.MenuItem(R.drawable.qq_zone, R.string.qq_zone, qqZoneClickListener));
        }
        if (builder.wx) {
            menuItems.add(new MenuAdapter.MenuItem(R.drawable.wx, R.string.wx, wxClickListener));
        }
        if (builder.wxCircle) {
            menuItems.add(new MenuAdapter.MenuItem(R.drawable.wx_circle, R.string.wx_circle, wxCircleClickListener));
        }
        boolean sinaWeibo = builder.sinaWeibo;

        if (builder.copyUrl) {
            menuItems.add(new MenuAdapter.MenuItem(R.drawable.copy_url, R.string.copy_url, copyUrlClickListener));
        }
        if (builder.email) {
            menuItems.add(new MenuAdapter.MenuItem(R.drawable.copy_url, R.string.email, emailClickListener));
        }
        if (builder.shortMsg) {
            menuItems.add(new MenuAdapter.MenuItem(R.drawable.copy_url, R.string.shortMsg, shortMsgClickListener));
        }

        return menuItems;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Each social listener builds a fresh ShareAction for its SHARE_MEDIA platform with the
     * message title, summary, image and target URL. It reports through umShareListener and
     * dismisses the popup right after starting the share.
     */
    private View.OnClickListener wxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new ShareAction(builder.activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withTitle(shareMsg.getTitle()).withText(shareMsg.getSummary())
                    .withMedia(getUMImage(builder.activity, shareMsg.getImageUrl())).withTargetUrl(shareMsg.getUrl()).share();
            MenuUtil.dismiss(popupWindow);
        }
    };

    private View.OnClickListener wxCircleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new ShareAction(builder.activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withTitle(shareMsg.getTitle()).withText(shareMsg
                    .getSummary())
                    .withMedia(getUMImage(builder.activity, shareMsg.getImageUrl())).withTargetUrl(shareMsg.getUrl()).share();
            MenuUtil.dismiss(popupWindow);
        }
    };

    private View.OnClickListener qqZoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new ShareAction(builder.activity).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withTitle(shareMsg.getTitle()).withText(shareMsg.getSummary())
                    .withMedia(getUMImage(builder.activity, shareMsg.getImageUrl())).withTargetUrl(shareMsg.getUrl()).share();
            MenuUtil.dismiss(popupWindow);
        }
    };

    private View.OnClickListener qqClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the QQ share also attaches the R.drawable.logo image through withExtra.
            new ShareAction(builder.activity).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withTitle(shareMsg.getTitle()).withText(shareMsg.getSummary())
                    .withMedia(getUMImage(builder.activity, shareMsg.getImageUrl())).withTargetUrl(shareMsg.getUrl()).withExtra(new UMImage(builder.activity,
                    R.drawable.logo)).share();
            MenuUtil.dismiss(popupWindow);
        }
    };

    private View.OnClickListener copyUrlClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Copies the target URL, not the summary, and confirms with a toast.
            AndroidUtil.copyContent2ClipBoard(builder.activity, shareMsg.getUrl());
            ToastUtil.showToastShort(builder.activity, R.string.hint_copy_url_success);
            MenuUtil.dismiss(popupWindow);
        }
    };

    private View.OnClickListener emailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AndroidUtil.sendEmail(builder.activity, shareMsg.getSummary());
            MenuUtil.dismiss(popupWindow);
        }
    };


    private View.OnClickListener shortMsgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TelephonyManager mTelephonyManager = (TelephonyManager) builder.activity.getSystemService(Context.TELEPHONY_SERVICE);
            // With no SIM card the user gets a toast and the popup stays open, because the return
            // skips the dismiss; any other SIM state goes on to send.
            int state = mTelephonyManager.getSimState();
            if (state == TelephonyManager.SIM_STATE_ABSENT) {
                showToastShort("没有SIM卡");
                return;
            }

            AndroidUtil.sendSMS(builder.activity, shareMsg.getSummary());
            MenuUtil.dismiss(popupWindow);
        }
    };

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // Matches the enum name as a string. getPlatformDescription has no case for
            // WEIXIN_FAVORITE, so that toast uses the enum name. Other successes print the
            // platform object itself rather than its description.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(builder.activity, getPlatformDescription(platform) + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(builder.activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(builder.activity, getPlatformDescription(platform) + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The Throwable may be null; only its message is logged.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(builder.activity, getPlatformDescription(platform) + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Picks the image source from the form of imgUrl. A local file is decoded into a Bitmap, a
     * resource string is parsed as a resource id and decoded, and anything else is passed on as a
     * URL. A value such as "img/a.jpg", with no protocol and not starting with the server root,
     * becomes the file server root followed by "img/a.jpg".
     */
    private static UMImage getUMImage(Context context, String imgUrl) {
        UMImage umImage;
        if (FileUtil.isLocalCommonFile(imgUrl)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
            umImage = new UMImage(context, bitmap);
        } else if (FileUtil.isResourceFile(context, imgUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(imgUrl));
            umImage = new UMImage(context, bitmap);
        } else {
            if (!StrUtil.hasProtocol(imgUrl) && !imgUrl.startsWith(AppData.getInstance().getServerRootUri())) {
                imgUrl = AppData.getInstance().getFileServerRootUri() + imgUrl;
            }
            umImage = new UMImage(context, imgUrl);
        }
        return umImage;
    }

    private void showToastShort(String msg) {
        ToastUtil.showToastShort(builder.getActivity(), msg);
    }

    /**
     * Maps the four platforms that have social menu entries to their string resources; every other
     * platform falls back to its enum name.
     */
    private String getPlatformDescription(final SHARE_MEDIA platform) {
        if (platform.equals(SHARE_MEDIA.QQ)) {
            return builder.activity.getString(R.string.qq);
        }
        if (platform.equals(SHARE_MEDIA.QZONE)) {
            return builder.activity.getString(R.string.qq_zone);
        }
        if (platform.equals(SHARE_MEDIA.WEIXIN)) {
            return builder.activity.getString(R.string.wx);
        }
        if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
            return builder.activity.getString(R.string.wx_circle);
        }

        return platform.name();
    }


    /**
     * Collects the Activity, the Bundle carrying the message and one flag per menu entry. Every
     * flag starts false, so an entry appears only if its setter was called with true. The setters
     * return this for chaining. build() constructs the ShareUtil, which reads all of these at
     * once, so they must be set beforehand.
     */
    public static class Builder {
        private Activity activity;
        private Bundle bundle;

        private boolean qq;
        private boolean qqZone;
        private boolean wx;
        private boolean wxCircle;
        private boolean sinaWeibo;
        private boolean email;

        private boolean shortMsg;

        private boolean copyUrl;

        public ShareUtil build() {
            return new ShareUtil(this);
        }

        public Builder setEmail(boolean email) {
            this.email = email;
            return this;
        }

        public Builder setShortMsg(boolean shortMsg) {
            this.shortMsg = shortMsg;
            return this;
        }

        public Builder setCopyUrl(boolean copyUrl) {
            this.copyUrl = copyUrl;
            return this;
        }

        public Builder setWxCircle(boolean wxCircle) {
            this.wxCircle = wxCircle;
            return this;
        }

        public Builder setWx(boolean wx) {
            this.wx = wx;
            return this;
        }

        public Builder setQqZone(boolean qqZone) {
            this.qqZone = qqZone;
            return this;
        }

        public Builder setQq(boolean qq) {
            this.qq = qq;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public Activity getActivity() {
            return activity;
        }

        public Bundle getBundle() {
            return bundle;
        }
    }
}
