// Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK, not served by Maven Central): plain, holds the picture.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** A picture to share: a bitmap, a URL or a drawable resource. */
public class UMImage {
    public final Bitmap bitmap;
    public final String url;
    public final int resId;

    public UMImage(Context context, Bitmap bitmap) {
        this(bitmap, null, 0);
    }

    public UMImage(Context context, String url) {
        this(null, url, 0);
    }

    public UMImage(Context context, int resId) {
        this(null, null, resId);
    }

    private UMImage(Bitmap bitmap, String url, int resId) {
        this.bitmap = bitmap;
        this.url = url;
        this.resId = resId;
    }
}
