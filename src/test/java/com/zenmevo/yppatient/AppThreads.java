package com.zenmevo.yppatient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.okhttp.Dispatcher;
import com.zenmevo.abase.util.OkHttpUtil;

/** For a test's end: the app's network and image threads still post to the main looper after a screen is left. */
public final class AppThreads {
    private AppThreads() {
    }

    /** Lets the running calls finish and runs what they and the image loader post, so none of it reaches the next test. */
    public static void settle() throws InterruptedException {
        Dispatcher calls = OkHttpUtil.getOkHttpClient().getDispatcher();
        for (int i = 0; i < 200 && calls.getRunningCallCount() + calls.getQueuedCallCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
