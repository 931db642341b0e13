/*
 * Binding adapters that push image paths and HTML strings from layout attributes into views. The
 * three image adapters share one rule: a path starting with "/storage/" whose file exists goes to
 * PicassoUtil unchanged, and any other value is appended to the image host prefix. They differ
 * only in view type and in how null or empty input is handled. The WebView adapter turns on
 * JavaScript, loads the HTML as a string, and after each page finishes injects a script that fits
 * images to the page width.
 */
package com.zenmevo.yppatient.adapters;

import android.databinding.BindingAdapter;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.zenmevo.abase.picasso.PicassoUtil;
import com.zenmevo.abase.widget.CircularImageView;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.YpPatientApp;

import java.io.File;

public class AppBindingAdapter {

    /**
     * Unlike the ImageView overload, an empty string is not skipped here: it fails the storage
     * test and loads the bare host prefix.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(CircularImageView view, String imageUrl) {
        if (imageUrl == null) {
            return;
        }
        // A path such as "/storage/x.jpg" whose file no longer exists on disk also takes the
        // remote branch and gets the prefix.
        if (imageUrl.startsWith("/storage/") && new File(imageUrl).exists()){
            PicassoUtil.display(YpPatientApp.getInstance(), view, imageUrl);
        } else {
            PicassoUtil.display(YpPatientApp.getInstance(), view, "http://images.example/"+imageUrl);
        }
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        if (imageUrl == null || imageUrl.equals("")){
            return;
        } else {
            if (imageUrl.startsWith("/storage/") && new File(imageUrl).exists()){
                PicassoUtil.display(YpPatientApp.getInstance(), view, imageUrl);
            } else {
                PicassoUtil.display(YpPatientApp.getInstance(), view, "http://images.example/"+imageUrl);
            }
        }
    }

    @BindingAdapter("imageUrlCase")
    public static void loadImageCase(ImageView view, String imageUrl) {
        if (imageUrl == null || imageUrl.equals("")){
            // Null or empty input shows the add-picture placeholder, so a reused view does not
            // keep a previous image.
            view.setImageDrawable(view.getContext().getResources().getDrawable(R.drawable.pic_add));
        } else {
            if (imageUrl.startsWith("/storage/") && new File(imageUrl).exists()){
                PicassoUtil.display(YpPatientApp.getInstance(), view, imageUrl);
            } else {
                PicassoUtil.display(YpPatientApp.getInstance(), view, "http://images.example/"+imageUrl);
            }

        }
    }

    @BindingAdapter("android:text")
    public static void loadUrl(WebView view, String htmltext) {

        WebSettings settings = view.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        view.setWebViewClient(new WebViewClient() {

            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true tells the WebView the app has handled the link, so tapping a link
                // loads nothing.
                return true;

            }

            @Override

            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                // scale images to the page width
                view.loadUrl("javascript:(function(){"

                        + "var objs = document.getElementsByTagName('img'); "

                        + "for(var i=0;i<objs.length;i++)  "

                        + "{"

                        + "var img = objs[i];       "

                        + "img.style.maxWidth = '100%'; img.style.height = 'auto';     img.style.display = 'block'; "

                        + "}"

                        + "})()");

            }

        });

        view.loadDataWithBaseURL(null, htmltext, null, "utf-8", null);

    }



}
