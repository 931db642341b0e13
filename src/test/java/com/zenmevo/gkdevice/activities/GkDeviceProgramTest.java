/*
 * Runs the device program from start to end. The scan button asks for the location permission, and
 * the granted answer opens DeviceShowAcitivity. Then the PostureDevice advertises, connects and
 * sends one reading. The reading's four durations in seconds must show as hh:mm:ss texts beside
 * its counts and battery level. Clicking every button must write exactly one command to the
 * device.
 */
package com.zenmevo.gkdevice.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenmevo.gkdevice.R;
import com.zenmevo.gkdevice.ble.BleDeviceManager;
import com.zenmevo.gkdevice.ble.ZenmeVoDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.ble.PostureDevice;

@RunWith(RobolectricTestRunner.class)
public class GkDeviceProgramTest {

    @Test
    public void scanButtonScansConnectsShowsReadingAndResets() {
        // The permission is granted before the click, so the app's permission check sees it as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter.getDefaultAdapter().enable();
        // The manager is shared by the whole process, so it is cleared before the scan.
        ZenmeVoDeviceManager.getInstance().clear();
        PostureDevice device = new PostureDevice("C0:00:00:00:00:01", "GK");

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.activity_main_scan_btn).performClick();
        // The permission request uses BleDeviceManager.REQUEST_ENABLE_BT as its code, and the same
        // code is passed back in the answer below.
        assertEquals(BleDeviceManager.REQUEST_ENABLE_BT, shadowOf(main).getLastRequestedPermission().requestCode);
        // the system answers the permission request
        main.onRequestPermissionsResult(BleDeviceManager.REQUEST_ENABLE_BT,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Robolectric does not build started activities itself, so the intent is read from the
        // shadow and the screen is built by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        DeviceShowAcitivity show = Robolectric.buildActivity(DeviceShowAcitivity.class, next).setup().get();

        assertTrue(device.advertise());
        // Idling after each device step runs the callbacks it posted to the main looper, so the
        // screen is up to date before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(device.sendReading(600, 120, 60, 3600, 5, 2, 3, 10, 80));
        shadowOf(Looper.getMainLooper()).idle();

        List<View> views = views(show.findViewById(android.R.id.content), new ArrayList<View>());
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        }
        // 600 s shows as 00:10:00, 120 as 00:02:00, 60 as 00:01:00 and 3600 as 01:00:00. The last
        // five numbers show as plain text. Passing texts as the message prints everything found if
        // the check fails.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "00:10:00", "00:02:00", "00:01:00", "01:00:00", "5", "2", "3", "10", "80",
                show.getString(R.string.device_online), show.getString(R.string.not_scanning))));

        for (View v : views) {
            if (v instanceof Button) v.performClick();
        }
        // Of all the buttons clicked, the test expects a single write: the one byte 'Z'.
        assertEquals(1, device.getWritten().size());
        assertArrayEquals(new byte[]{'Z'}, device.getWritten().get(0));
    }

    /**
     * Collects v and every view under it depth-first, each parent before its children.
     */
    private static List<View> views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
