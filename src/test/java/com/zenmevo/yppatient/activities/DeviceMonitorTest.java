/*
 * Runs the posture device monitor end to end under Robolectric. It covers the Me menu item that
 * opens the live screen, the screen's menu actions, and the monitor service's periodic storage and
 * upload of readings. Each test signs in a fixed user and starts a server; the readings the app
 * uploads are read back from it over HTTP. A simulated device advertises and sends readings, and
 * the main looper is idled after each step so Bluetooth callbacks reach the UI. setUp hands the
 * started BluetoothMonitorService's binder to bindService, so screens talk to that same service
 * object.
 */
package com.zenmevo.yppatient.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.linsh.utilseverywhere.SharedPreferenceUtils;
import com.zenmevo.gkdevice.ble.BleDeviceManager;
import com.zenmevo.gkdevice.ble.ZenmeVoDeviceManager;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.DeviceInfo;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.abase.widget.BottomPaneView;
import com.zenmevo.yppatient.AppThreads;
import com.zenmevo.yppatient.model.DeviceModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.services.BluetoothMonitorService;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.ble.PostureDevice;
import stubs.server.StandInServer;

/**
 * By name: the menu test leaves a closed device screen whose 20 s search timer later stops any scan,
 * so it must not run before the test that waits for a new screen's scan to find the device.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DeviceMonitorTest {
    /**
     * Client id under which the signed-in user is saved; serverReadings queries the server by this
     * id.
     */
    private static final long USER = 4242;
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private PostureDevice device;
    private ServiceController<BluetoothMonitorService> service;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, closed in tearDown.
        server = StandInServer.start();
        UserInfo user = new UserInfo();
        user.setUserId(USER);
        user.setPhone("13800000000");
        user.setNickname("测试");
        user.setToken("T4242");
        // A saved user with a token makes the app treat the session as signed in, so its requests
        // carry this identity.
        UserModel.getsInstance().saveUserInfo(0, user);
        // Claiming BLE support and granting coarse location lets the app's scan start rather than
        // stop at a capability or permission check.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device manager is a singleton, so a connection left by an earlier test is cleared
        // and its status reset to disconnected.
        ZenmeVoDeviceManager.getInstance().clear();
        ZenmeVoDeviceManager.getInstance().setConnectStatus(BleDeviceManager.CONNECT_STATUS_DISCONNECT);
        // The same address is the key the rename test reads from shared preferences.
        device = new PostureDevice("C0:00:00:00:00:02", "GK");
        // Robolectric's bindService creates no service: the started service's binder is registered for it
        service = Robolectric.buildService(BluetoothMonitorService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothMonitorService.class),
                service.get().onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        // Lets the app's background work settle before the server it talks to is closed.
        AppThreads.settle();
        server.close();
    }

    @Test
    public void meItemOpensLiveScreenThatConnectsAndShowsTheReading() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomPaneView) host.findViewById(R.id.tab_mbottom)).setCurrentTab(MainActivity.BottomTabKey.TAB_ME);
        shadowOf(Looper.getMainLooper()).idle();
        View item = host.findViewById(R.id.fragment_me_device_monitor_item);
        shadowOf(host).clearNextStartedActivities();
        shadowOf(host).clearStartedServices();
        // The first click only turns Bluetooth on and opens no screen; the second click, with
        // Bluetooth on, starts the monitor service and the live screen.
        item.performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        item.performClick();
        assertEquals(BluetoothMonitorService.class.getName(), shadowOf(host).getNextStartedService().getComponent().getClassName());
        DeviceShowActivity show = Robolectric.buildActivity(DeviceShowActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        connectAndSend(show);

        // texts gathers every TextView in the window, so these labels and counts only have to
        // appear somewhere on the screen.
        assertTrue(texts(show).containsAll(Arrays.asList(show.getString(R.string.health),
                show.getString(R.string.device_connect_success), "10次", "5次", "2次", "3次")));
        // The battery level matches the last value, 80, of the reading that connectAndSend sends.
        assertEquals(80, show.mBatterView.getPower());
        // The expected slices are the first four values sent (600, 120, 60, 3600) as rounded
        // percentages of their sum, 4380: 3600 gives 82, 600 gives 14, 120 gives 3 and 60 gives 1.
        assertEquals(Arrays.asList(82f, 14f, 3f, 1f), pie(show));
        int lowHead = show.mLowHeadImg.getLayoutParams().height;
        // Only the ratio is checked: the look-forward bar must be twice the low-head bar.
        assertTrue(lowHead > 0);
        assertEquals(2 * lowHead, show.mLookForwardImg.getLayoutParams().height);

        // three slices that round up past 100 leave raise-head at 0
        assertTrue(device.sendReading(1, 6, 0, 1, 5, 2, 3, 10, 80));
        shadowOf(Looper.getMainLooper()).idle();
        // By the same mapping, values 1, 6, 0, 1 sum to 8: the two 1s give 12.5, rounded to 13;
        // the 6 gives 75; the 0 gives 0.
        assertEquals(Arrays.asList(13f, 13f, 75f, 0f), pie(show));
    }

    /**
     * Reads the slice values of the screen's pie chart in data-set order, so the assertions
     * compare slices by position.
     */
    private static List<Float> pie(DeviceShowActivity show) {
        List<Float> pie = new ArrayList<>();
        for (PieEntry e : ((PieChart) show.findViewById(R.id.activity_device_show_piechart)).getData().getDataSet().getEntries()) {
            pie.add(e.getValue());
        }
        return pie;
    }

    @Test
    public void menuResetsSetsFrequencyRenamesAndDisconnects() throws Exception {
        // No Me screen is opened here, so Bluetooth is switched on directly before the live screen
        // starts.
        openBluetoothAsMeFragmentDoes();
        DeviceShowActivity show = Robolectric.buildActivity(DeviceShowActivity.class).setup().get();
        connectAndSend(show);

        menu(show, R.id.device_menu_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming reset must make the single byte 'Z' the first thing written to the device.
        assertArrayEquals(new byte[]{'Z'}, device.getWritten().get(0));

        menu(show, R.id.device_menu_reset_set_frequence);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the frequency list must store ONCE_HOUR; the default of 1 passed to getInt
        // only applies if nothing was saved.
        assertEquals(BluetoothMonitorService.ONCE_HOUR, SharedPreferenceUtils.getInt(BluetoothMonitorService.DEVICE_SAVE_FREQUENCE, 1));

        menu(show, R.id.device_menu_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(com.zenmevo.abase.R.id.contentEditText)).setText("书桌上的");
        rename.findViewById(com.zenmevo.abase.R.id.positiveButton).performClick();
        // The new name is stored under the device's address.
        assertEquals("书桌上的", SharedPreferenceUtils.getString("C0:00:00:00:00:02"));

        menu(show, R.id.device_menu_desconnect);
        ShadowDialog.getLatestDialog().findViewById(com.zenmevo.abase.R.id.positiveButton).performClick();
        assertFalse(device.isConnected());
        assertTrue(show.isFinishing());
        assertEquals(BluetoothMonitorService.class.getName(), shadowOf(show).getNextStoppedService().getComponent().getClassName());
        // After the disconnect, the device's advertise() is expected to report false, since
        // nothing connects to it again.
        assertFalse(device.advertise());
    }

    @Test
    public void readingsAreStoredAndUploadedOncePerPeriod() throws Exception {
        // The service bound in setUp is driven directly through its binder, with no screen
        // involved.
        BluetoothMonitorService.BluetoothMonitor monitor = (BluetoothMonitorService.BluetoothMonitor) service.get().onBind(null);
        openBluetoothAsMeFragmentDoes();
        monitor.startTryConnectDevice();
        assertTrue(device.advertise());
        shadowOf(Looper.getMainLooper()).idle();
        device.sendReading(600, 120, 60, 3600, 5, 2, 3, 10, 80);
        // The first reading is uploaded straight away.
        waitFor(() -> serverReadings().size() == 1);
        device.sendReading(700, 120, 60, 3600, 6, 2, 3, 10, 80);
        // The second reading is only stored locally; the two latest rows come newest first (count
        // 6, then 5).
        List<DeviceInfo> rows = DeviceModel.getsInstance().getLastTwoDeviceInfo();
        assertEquals(6, rows.get(0).getLowHeadCount());
        assertEquals(5, rows.get(1).getLowHeadCount());
        // the period ends: the start record is older than two hours
        rows.get(1).setLastUpdateTime(System.currentTimeMillis() - 2 * 3600 * 1000 - 1);
        DeviceModel.getsInstance().saveDeviceInfo(rows.get(1));
        device.sendReading(800, 120, 60, 3600, 7, 2, 3, 10, 80);
        // The reading with low-head count 7 becomes the second upload and is listed first by the
        // server.
        waitFor(() -> serverReadings().size() == 2);
        assertEquals(7, serverReadings().get(0).getAsJsonObject().get("lowheadCount").getAsInt());
        rows = DeviceModel.getsInstance().getLastTwoDeviceInfo();
        // The stored start row now holds count 7, so the next period begins from this reading.
        assertEquals(7, rows.get(1).getLowHeadCount());
        // The short wait then checks that no extra upload follows within the same period.
        Thread.sleep(300);
        assertEquals(2, serverReadings().size());
    }

    @Test
    public void stoppingWithoutServerHistoryUploadsTheLastReading() throws Exception {
        DeviceInfo last = new DeviceInfo();
        // The saved row holds the device library's test data under id 2.
        last.setData(com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice.getTestDevice());
        last.setId(2L);
        DeviceModel.getsInstance().saveDeviceInfo(last);
        // Marks the server's history of device data as empty in memory, so stopping the service
        // has to upload the last local row.
        DeviceModel.getsInstance().updateDeviceInfosInMemery(ServerUrl.GET_DEVICE_DATA.getKey(), new ArrayList<DeviceInfo>(), false, true);
        // Destroying the service triggers that upload; waitFor keeps the main looper running until
        // the server lists one reading.
        service.destroy();
        waitFor(() -> serverReadings().size() == 1);
    }

    /**
     * Opens the device manager's Bluetooth tooling and switches Bluetooth on.
     */
    private void openBluetoothAsMeFragmentDoes() {
        ZenmeVoDeviceManager.getInstance().connectLocalTool(app);
        ZenmeVoDeviceManager.getInstance().openBluetooth();
    }

    private void connectAndSend(DeviceShowActivity show) throws Exception {
        // Idling first lets the screen start its scan, so the device's advertisement is seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(device.advertise());
        // Lets the connection settle before the reading is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // Sends nine values; the assertions in the tests rely on low-head count 5 and battery
        // level 80 among them.
        assertTrue(device.sendReading(600, 120, 60, 3600, 5, 2, 3, 10, 80));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the screen's top-right popup menu, clicks the given item, then idles so any dialog it
     * opens is shown.
     */
    private void menu(DeviceShowActivity show, int item) {
        show.findViewById(com.zenmevo.abase.R.id.rightImageButton00).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the text of every TextView under the window's decor view, depth-first in child
     * order; EditText and Button count too, as they extend TextView.
     */
    public static List<String> texts(DeviceShowActivity show) {
        List<String> out = new ArrayList<>();
        texts(show.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * The operation string is appended raw, so callers can add further query parameters after it.
     */
    public static JsonObject get(String operation) throws Exception {
        URL url = new URL(ServerUrl.PRODUCT_SEVICE + "/p?service=clientmonitoringdata&operation=" + operation);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    private static com.google.gson.JsonArray serverReadings() throws Exception {
        // Requests page 1 with up to 10 readings for USER, taken from the response's
        // "monitoringdata" array.
        return get("getClientMonitoringdata&page=1&count=10&clientId=" + USER).getAsJsonArray("monitoringdata");
    }

    /** Lets the app's requests finish: the main looper runs while the server answers. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls up to 200 times 50 ms, about 10 s, idling the main looper each round; the final
        // assertion fails if the condition still does not hold.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }
}
