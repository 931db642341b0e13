// Stand-in for com.yuyh.library.imgsel.common.ImageLoader (ImageSelector, not served by Maven Central).
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/** Shows a picture, given by its local path, in an ImageView; the app supplies it. */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
