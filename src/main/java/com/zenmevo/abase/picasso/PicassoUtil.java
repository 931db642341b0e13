/*
 * Loads images into ImageViews through one shared Picasso instance built on OkHttpUtil's client,
 * and saves remote, resource, asset or local files to a local path. Every display overload ends in
 * the eleven-argument display. That method resolves the path with getPath, puts GKTransformation
 * first in the transformation list, and applies placeholder, resize, scale mode and RGB_565
 * decoding. The first request uses the given network policy, OFFLINE by default. On error, a
 * second request without network or memory policy is sent with the caller's callback. save either
 * downloads asynchronously via getUrl or copies synchronously, and reports the outcome through
 * CommonCallback.
 */
package com.zenmevo.abase.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenmevo.abase.AppData;
import com.zenmevo.abase.Interface.CommonCallback;
import com.zenmevo.abase.common.GKLog;
import com.zenmevo.abase.util.DisplayUtil;
import com.zenmevo.abase.util.FileUtil;
import com.zenmevo.abase.util.OkHttpUtil;
import com.zenmevo.abase.util.StrUtil;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.ArrayList;

public class PicassoUtil {

    /**
     * Bounds passed to GKTransformation by displayThumbnail, whose request is resized to the
     * transformation's target size and then center-cropped.
     */
    public static final int THUMBNAIL_MAX_WIDTH = 256;
    public static final int THUMBNAIL_MAX_HEIGHT = 192;

    /**
     * Scale modes for display. A value other than these three matches no branch there, so nothing
     * is loaded into the view.
     */
    public static final int FIX_NONE = 1;
    public static final int FIX_CENTER_CROP = 2;
    public static final int FIX_CENTER_INSIDE = 3;

    /**
     * Created on the first getPicasso call with the Context given then, and returned to every
     * later call.
     */
    private static Picasso mPicasso;

    public static Picasso getPicasso(Context context) {
        if (mPicasso == null) {
            // Wrapping OkHttpUtil's client means Picasso's network fetches go through that same
            // OkHttp client.
            OkHttpDownloader downloader = new OkHttpDownloader(OkHttpUtil.getOkHttpClient());
            mPicasso = new Picasso.Builder(context).downloader(downloader).build();
        }
        return mPicasso;
    }

    public static final int CHAT_MAX_WIDTH = 300;
    public static final int CHAT_MAX_HEIGHT = 300;

    /**
     * Stores the file at the path FileUtil.getAppLocalPath derives from the url.
     */
    public static File save(final Context context, String url, final CommonCallback callback) {
        return save(context, FileUtil.getAppLocalPath(url), url, callback);
    }

    public static File save(Context context, String url) {
        return save(context, FileUtil.getAppLocalPath(url), url, null);
    }

    public static File save(Context context, String localFilePath, String url) {
        return save(context, localFilePath, url, null);
    }

    /**
     * Returns the File at once. For a download it is written later, so its content is ready only
     * after callback.response(); copy paths finish before returning.
     */
    public static File save(final Context context, final String localFilePath, final String url, final CommonCallback callback) {
        final File file = FileUtil.createNewFile(localFilePath);
        // With a callback, the failure is reported through it and the steps below are skipped.
        if (!file.exists()) {
            if (callback != null) {
                callback.onFailure(new Exception("创建文件失败"));
                return file;
            }
        }

        // Anything that is not a resource id, an asset or a local common file is treated as
        // remote, and getUrl prefixes relative paths with the file server root.
        if (!FileUtil.isResourceFile(context, url) && !FileUtil.isAssetFile(context, url)
                && !FileUtil.isLocalCommonFile(url)) {
            OkHttpUtil.downloadAsyn(getUrl(url), localFilePath, new OkHttpUtil.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    // Deletes the file created above so that a failed download leaves nothing at
                    // localFilePath.
                    file.delete();
                }

                @Override
                public void onResponse(String response) {
                    if (callback != null) {
                        callback.response();
                    }
                }
            });
        } else if ((FileUtil.isResourceFile(context, url) && FileUtil.copyResourceFile(context, localFilePath, url))
                || (FileUtil.isAssetFile(context, url) && FileUtil.copyAssetFile(context, localFilePath, url))
                || (FileUtil.isLocalCommonFile(url) && (localFilePath.equals(url) || FileUtil.copyLocalFile(localFilePath, url) != null))) {
            // Reached when the matching copy succeeded. A local source equal to localFilePath
            // counts as success without copying.
            if (callback != null) {
                callback.response();
            }
        } else {
            // Reached when the matching copy step failed; the created file is deleted, as on a
            // download error.
            if (callback != null) {
                callback.onFailure(new Exception("保存文件失败"));
            }
            file.delete();
        }
        return file;
    }

    public static void displayThumbnail(Context context, ImageView imageView, String imagePath) {
        display(context, imageView, imagePath, THUMBNAIL_MAX_WIDTH, THUMBNAIL_MAX_HEIGHT, null, FIX_CENTER_CROP, false);
    }

    public static void displayThumbnail(Context context, ImageView imageView, String imagePath, final Callback.EmptyCallback emptyCallback) {
        display(context, imageView, imagePath, THUMBNAIL_MAX_WIDTH, THUMBNAIL_MAX_HEIGHT, emptyCallback, FIX_CENTER_CROP, false);
    }

    public static void display(Context context, ImageView imageView, String imagePath) {
        display(context, imageView, imagePath, null, false);
    }

    public static void display(Context context, ImageView imageView, String imagePath, boolean isRound) {
        display(context, imageView, imagePath, null, isRound);
    }

    public static void display(Context context, ImageView imageView, String imagePath, Callback.EmptyCallback emptyCallback) {
        display(context, imageView, imagePath, emptyCallback, false);
    }

    public static void displaySessionImage(Context context, ImageView imageView, String imagePath, int width, int height, final Callback.EmptyCallback emptyCallback) {
        display(context, imageView, imagePath, width, height, emptyCallback, FIX_CENTER_CROP, false);
    }

    /**
     * displaySessionImage takes the same bounds but center-crops; this overload uses
     * center-inside, so the whole image stays visible.
     */
    public static void display(Context context, ImageView imageView, String imagePath, int maxWidth, int maxHeight, final Callback.EmptyCallback emptyCallback) {
        display(context, imageView, imagePath, maxWidth, maxHeight, emptyCallback, FIX_CENTER_INSIDE, false);
    }

    public static void display(Context context, ImageView imageView, String imagePath, int maxWidth, int maxHeight, Callback.EmptyCallback emptyCallback, int fix, boolean isRound) {
        // The placeholder and error image both default to AppData's default min image resource.
        display(context, imageView, imagePath, maxWidth, maxHeight, emptyCallback, fix, isRound, AppData.getInstance().getDefaultMinImageResId());
    }

    public static void display(PicassoParam picassoParam) {
        display(picassoParam.context, picassoParam.imageView, picassoParam.imagePath, picassoParam.maxWidth, picassoParam.maxHeight, picassoParam.emptyCallback, picassoParam.fix, picassoParam.isRound, picassoParam.defaultImageResId);
    }

    public static void display(final Context context, final ImageView imageView, String imagePath, final int maxWidth, final int maxHeight, final Callback.EmptyCallback callback, final int fix, boolean isRound, final int defaultImageResId) {
        // With NetworkPolicy.OFFLINE the first request reads only from cache. A cache miss makes
        // it fail, which triggers the retry without a policy in the eleven-argument display.
        display(context, imageView, imagePath, maxWidth, maxHeight, callback, fix, isRound, defaultImageResId, null, NetworkPolicy.OFFLINE);
    }

    public static void displayWithoutCache(final Context context, final ImageView imageView, String imagePath) {
        // Bypasses memory and network caches on the first attempt only; the retry after an error
        // sets no policies.
        display(context, imageView, imagePath, getMaxWidth(context), getMaxHeight(context), null, FIX_CENTER_INSIDE, false, AppData.getInstance().getDefaultMinImageResId(), MemoryPolicy.NO_CACHE, NetworkPolicy.NO_CACHE);
    }

    public static void display(final Context context, final ImageView imageView, String imagePath, final int maxWidth, final int maxHeight, final Callback.EmptyCallback emptyCallback, final int fix, boolean isRound, final int defaultImageResId, MemoryPolicy memoryPolicy, NetworkPolicy networkPolicy) {
        // A null path is only logged; getPath turns null into an empty string before classifying
        // it.
        if (imagePath == null) {
            GKLog.e(PicassoUtil.class.getSimpleName(), "imagePath==null");
        }
        final String path = getPath(context, imagePath);

        final ArrayList<Transformation> transformations = new ArrayList<>();
        // The same instance supplies the resize target and runs as the first transformation, ahead
        // of the optional round transform.
        final GKTransformation gkTransformation = new GKTransformation(maxWidth, maxHeight);
        transformations.add(gkTransformation);
        if (isRound) {
            transformations.add(new PicassoRoundTransform());
        }
        // The three branches differ only in the scale step after resize: centerInside, centerCrop,
        // or none.
        if (fix == FIX_CENTER_INSIDE) {
            RequestCreator requestCreator = getPicasso(context)
                    .load(path)
                    .networkPolicy(networkPolicy);
            // RGB_565 uses two bytes per pixel instead of four, halving bitmap memory but dropping
            // alpha.
            requestCreator.config(Bitmap.Config.RGB_565)
                    .placeholder(defaultImageResId)
                    .resize(gkTransformation.getTargetWidth(), gkTransformation.getTargetHeight())
                    .centerInside()
                    .error(defaultImageResId)
                    .transform(transformations);
            // Set only when given; otherwise Picasso's default memory caching applies.
            if (memoryPolicy != null) {
                requestCreator.memoryPolicy(memoryPolicy);
            }
            // This wrapper forwards only success. emptyCallback receives onError solely from the
            // retry, so a caller sees at most one failure.
            requestCreator.into(imageView, new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {
                    if (emptyCallback != null) {
                        emptyCallback.onSuccess();
                    }
                }

                // retry once without the network policy restriction
                @Override
                public void onError() {
                    // Rebuilds the same request without memoryPolicy or networkPolicy and hands
                    // emptyCallback directly to Picasso.
                    getPicasso(context)
                            .load(path)
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(defaultImageResId)
                            .resize(gkTransformation.getTargetWidth(), gkTransformation.getTargetHeight())
                            .centerInside()
                            .error(defaultImageResId)
                            .transform(transformations)
                            .into(imageView, emptyCallback);
                }
            });
        } else if (fix == FIX_CENTER_CROP) {
            // Same flow as the center-inside branch, except centerCrop fills the target box and
            // trims what overflows.
            RequestCreator requestCreator = getPicasso(context)
                    .load(path)
                    .networkPolicy(networkPolicy);
            requestCreator.config(Bitmap.Config.RGB_565)
                    .placeholder(defaultImageResId)
                    .resize(gkTransformation.getTargetWidth(), gkTransformation.getTargetHeight())
                    .centerCrop()
                    .error(defaultImageResId)
                    .transform(transformations);
            if (memoryPolicy != null) {
                requestCreator.memoryPolicy(memoryPolicy);
            }
            requestCreator.into(imageView, new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {
                    if (emptyCallback != null) {
                        emptyCallback.onSuccess();
                    }
                }

                @Override
                public void onError() {
                    // Retry without network or memory policy, as in the center-inside branch.
                    getPicasso(context)
                            .load(path)
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(defaultImageResId)
                            .resize(gkTransformation.getTargetWidth(), gkTransformation.getTargetHeight())
                            .centerCrop()
                            .error(defaultImageResId)
                            .transform(transformations)
                            .into(imageView, emptyCallback);
                }
            });
        } else if (fix == FIX_NONE) {
            // With no scale mode, resize alone scales to the exact target size, so the aspect
            // ratio can change.
            RequestCreator requestCreator = getPicasso(context)
                    .load(path)
                    .networkPolicy(networkPolicy);
            requestCreator.config(Bitmap.Config.RGB_565)
                    .placeholder(defaultImageResId)
                    .resize(gkTransformation.getTargetWidth(), gkTransformation.getTargetHeight())
                    .error(defaultImageResId)
                    .transform(transformations);
            if (memoryPolicy != null) {
                requestCreator.memoryPolicy(memoryPolicy);
            }
            requestCreator.into(imageView, new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {
                    if (emptyCallback != null) {
                        emptyCallback.onSuccess();
                    }
                }

                @Override
                public void onError() {
                    getPicasso(context)
                            .load(path)
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(defaultImageResId)
                            .resize(gkTransformation.getTargetWidth(), gkTransformation.getTargetHeight())
                            .error(defaultImageResId)
                            .transform(transformations)
                            .into(imageView, emptyCallback);
                }
            });
        }
    }

    /**
     * Bounds default to the full screen width and height from DisplayUtil.
     */
    public static void display(final Context context, final ImageView imageView, String imagePath, final Callback.EmptyCallback emptyCallback, boolean isRound) {
        display(context, imageView, imagePath, getMaxWidth(context), getMaxHeight(context), emptyCallback, FIX_CENTER_INSIDE, isRound);
    }

    /**
     * Mutable holder for display's arguments; its public fields can be changed after construction
     * and before display(PicassoParam).
     */
    public static class PicassoParam {
        public Context context;
        public ImageView imageView;
        public String imagePath;
        public int maxWidth;
        public int maxHeight;
        public Callback.EmptyCallback emptyCallback;
        public int fix;
        public boolean isRound;
        public int defaultImageResId;

        /**
         * Defaults to screen-sized bounds, center-inside, no rounding and AppData's default image.
         */
        public PicassoParam(Context context, ImageView imageView, String imagePath) {
            this(context, imageView, imagePath, getMaxWidth(context), getMaxHeight(context), null, FIX_CENTER_INSIDE, false, AppData.getInstance().getDefaultMinImageResId());
        }

        public PicassoParam(Context context, ImageView imageView, String imagePath, int defaultImageResId) {
            this(context, imageView, imagePath, getMaxWidth(context), getMaxHeight(context), null, FIX_CENTER_INSIDE, false, defaultImageResId);
        }

        public PicassoParam(Context context, ImageView imageView, String imagePath, int maxWidth, int maxHeight, Callback.EmptyCallback emptyCallback, int fix, boolean isRound, int defaultImageResId) {
            this.context = context;
            this.imageView = imageView;
            this.imagePath = imagePath;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.emptyCallback = emptyCallback;
            this.fix = fix;
            this.isRound = isRound;
            this.defaultImageResId = defaultImageResId;
        }
    }

    /**
     * Turns an image reference into a URI Picasso can load. It checks in order: resource id,
     * asset, existing local file, then a path without protocol. For example, an existing
     * "/sdcard/a.jpg" becomes "file:/sdcard/a.jpg". A value that is none of these and has no
     * protocol gets the file server root prefixed. A value with a protocol is returned unchanged.
     */
    public static final String getPath(Context context, String imagePath) {
        if (imagePath == null) {
            imagePath = "";
        }
        if (FileUtil.isResourceFile(context, imagePath)) {
            // parseInt throws NumberFormatException on a non-numeric string, so this branch
            // depends on isResourceFile accepting only numeric ids.
            imagePath = FileUtil.androidResourceID2Path(context, Integer.parseInt(imagePath));
        } else if (FileUtil.isAssetFile(context, imagePath)) {
            imagePath = "file:///android_asset/" + imagePath;
        } else if (FileUtil.exists(imagePath)) {
            imagePath = "file:" + imagePath;
        } else if (!StrUtil.hasProtocol(imagePath)) {
            imagePath = AppData.getInstance().getFileServerRootUri() + imagePath;
        }
        return imagePath;
    }

    /**
     * Same protocol rule as the last step of getPath, but without the resource, asset and
     * local-file checks.
     */
    public static final String getUrl(String url) {
        if (StrUtil.hasProtocol(url)) {
            return url;
        } else {
            return AppData.getInstance().getFileServerRootUri() + url;
        }
    }

    /**
     * A third of the screen width using integer division; for example, 1080 gives 360.
     */
    public static final int getChatMaxWidth(Context context) {
        return DisplayUtil.getScreenWidth(context) /3;
    }

    public static final int getChatMaxHeight(Context context) {
        return DisplayUtil.getScreenWidth(context) /3;
    }

    public static int getMaxWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }

    public static int getMaxHeight(Context context) {
        return DisplayUtil.getScreenHeight(context);
    }
}
