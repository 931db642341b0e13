/*
 * Starts the app for a manual run under Robolectric with native graphics. It sets up
 * StandInServer, a PostureDevice and the media store provider, opens the launcher activity of one
 * of the two packages, and saves each screen it reaches as a PNG while printing its visible texts.
 * The start.args property picks the route. "device" scans, grants the permission and shows a
 * reading, "login" fills in the phone and the server's code and signs in, and anything else stops
 * after the launcher screen. Each screen goes through open, then pump, then show, so background
 * work has posted its results before the snapshot.
 */
package com.zenmevo.yppatient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubs.ble.PostureDevice;
import stubs.camera.MediaStoreStandIn;
import stubs.server.StandInServer;

/**
 * The start command (mvn -B -q test -Pstart, not part of the normal test run): starts the stand-in server,
 * BLE device and media store, opens the manifest's launcher activity and saves each screen as target/start/NAME.png
 * with its visible texts. -Dstart.args=login goes on to log in; -Dstart.args=device opens the device program.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server and the device are created before the first screen, so its startup work can
        // reach them.
        StandInServer server = StandInServer.start();
        PostureDevice device = new PostureDevice("A4:C1:38:00:00:01", "GK-01");
        // Registers the provider under the media store authority, so media store queries resolve
        // to it.
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(MediaStore.AUTHORITY);
        String arg = System.getProperty("start.args", "");
        // The gkdevice launcher is used only for the device route. Every other value opens the
        // yppatient one.
        Activity first = open(launcher(arg.equals("device") ? "com.zenmevo.gkdevice" : "com.zenmevo.yppatient"), "launcher");
        if (arg.equals("device")) {
            // The user taps scan and grants the location permission; the radio is on.
            BluetoothAdapter.getDefaultAdapter().enable();
            first.findViewById(com.zenmevo.gkdevice.R.id.activity_main_scan_btn).performClick();
            // The request is read back and answered with the same code and names the activity
            // asked for, so this keeps working whatever it requests.
            ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            Activity show = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "device-scan");
            // Runs up to five advertise-and-pump rounds and stops early once the device reports a
            // connection. The reading below is sent either way.
            for (int i = 0; i < 5 && !device.isConnected(); i++) {
                device.advertise();
                pump();
            }
            device.sendReading(60, 10, 5, 300, 3, 1, 1, 8, 90);
            pump();
            show(show, "device");
        } else if (arg.equals("login")) {
            String phone = "13800000000";
            ((TextView) first.findViewById(R.id.phone_num)).setText(phone);
            first.findViewById(R.id.get_auth_code_text).performClick();
            pump();
            ((TextView) first.findViewById(R.id.login_auth_code)).setText(server.authCode(phone));
            show(first, "login");
            first.findViewById(R.id.email_sign_in_button).performClick();
            pump();
            open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "main");
        }
    }

    /** The manifest's MAIN/LAUNCHER activity in the given package. */
    private static Intent launcher(String pkg) {
        Application app = RuntimeEnvironment.getApplication();
        // Both packages' activities live in one application package, so the query is limited to it
        // and the two are told apart below by class-name prefix.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            // The first match wins. The trailing dot stops pkg from matching a longer package name
            // that merely begins with it.
            if (info.activityInfo.name.startsWith(pkg + ".")) return new Intent(main).setClassName(app, info.activityInfo.name);
        }
        throw new IllegalStateException("no launcher activity in " + pkg);
    }

    private static Activity open(Intent intent, String name) throws Exception {
        // asSubclass throws ClassCastException if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        pump();
        show(activity, name);
        return activity;
    }

    /** Lets the main looper and the network threads run for a moment. */
    private static void pump() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of 50 ms move looper time ahead by 1.5 s in total, so delayed posts
            // run. The sleep gives network and other worker threads the same real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // setup has laid out the decor view, so its size is the screen size. A zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/" + name + ".png");
        // Creates target/start the first time a screen is saved.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " -> " + png);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view hides all the views under it, so the walk stops there.
        if (!view.isShown()) return;
        // getGlobalVisibleRect is false for a view clipped off screen, so only texts a user could
        // see are printed. Empty fields print their hint in brackets instead.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            TextView text = (TextView) view;
            if (text.length() > 0) System.out.println("   " + text.getText());
            else if (text.getHint() != null) System.out.println("   [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
