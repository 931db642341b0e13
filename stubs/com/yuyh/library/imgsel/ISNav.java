// Stand-in for com.yuyh.library.imgsel.ISNav (ImageSelector, not served by Maven Central).
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

/** Opens the picture list; the chosen paths come back to the caller under the extra "result". */
public class ISNav {
    private static final ISNav sInstance = new ISNav();
    private ImageLoader mImageLoader;

    public static ISNav getInstance() {
        return sInstance;
    }

    public void init(ImageLoader loader) {
        mImageLoader = loader;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void toListActivity(Activity source, ISListConfig config, int requestCode) {
        source.startActivityForResult(new Intent(source, ISListActivity.class).putExtra(ISListActivity.EXTRA_CONFIG, config), requestCode);
    }
}
