package com.zenmevo.yppatient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.okhttp.Dispatcher;
import com.zenmevo.abase.util.OkHttpUtil;

import java.util.Arrays;

import org.robolectric.shadows.ShadowLooper;

/** For a test's end: the app's network and image threads still post to the main looper after a screen is left. */
public final class AppThreads {
    private AppThreads() {
    }

    /**
     * Lets the running calls and picture loads finish and runs what they post, until the main looper
     * has had nothing new for 400 ms, so none of it reaches the next test.
     */
    public static void settle() throws InterruptedException {
        Dispatcher calls = OkHttpUtil.getOkHttpClient().getDispatcher();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0, quiet = 0; i < 500 && quiet < 10; i++) {
            boolean busy = calls.getRunningCallCount() + calls.getQueuedCallCount() > 0 || loadingPictures() || !main.isIdle();
            main.idle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(40);
        }
    }

    /** Picasso names a worker after the picture it fetches and decodes, and "Picasso-Idle" between pictures. */
    private static boolean loadingPictures() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (name.startsWith("Picasso-") && !Arrays.asList("Picasso-Idle", "Picasso-Dispatcher", "Picasso-Stats", "Picasso-refQueue").contains(name)) {
                return true;
            }
        }
        return false;
    }
}
