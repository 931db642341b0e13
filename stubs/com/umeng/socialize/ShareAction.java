// Stand-in for com.umeng.socialize.ShareAction (Umeng share SDK, not served by Maven Central): plain, hands the text to the system share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Collects what to share and sends title, text and link to the system share sheet (there is no
 * platform SDK here); the listener hears onResult when the sheet opens, onError when nothing can
 * take the share.
 */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private String mTitle, mText, mTargetUrl;
    private UMImage mMedia, mExtra;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        mTargetUrl = url;
        return this;
    }

    public ShareAction withExtra(UMImage image) {
        mExtra = image;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mTitle)
                .putExtra(Intent.EXTRA_TEXT, (mText == null ? "" : mText + "\n") + (mTargetUrl == null ? "" : mTargetUrl));
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            if (mListener != null) {
                mListener.onError(mPlatform, new IllegalStateException("no app to share to"));
            }
            return;
        }
        mActivity.startActivity(Intent.createChooser(intent, mTitle));
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }
}
