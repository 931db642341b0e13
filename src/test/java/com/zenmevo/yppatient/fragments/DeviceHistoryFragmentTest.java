package com.zenmevo.yppatient.fragments;

import static com.zenmevo.yppatient.activities.DeviceMonitorTest.get;
import static com.zenmevo.yppatient.activities.DeviceMonitorTest.texts;
import static com.zenmevo.yppatient.activities.DeviceMonitorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenmevo.yppatient.AppThreads;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.DeviceHistoryActivity;
import com.zenmevo.yppatient.activities.DeviceShowActivity;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceHistoryFragmentTest {
    /**
     * The same id is the clientId of every seeded reading and the id of the saved user, so the
     * history the activity loads is exactly these readings.
     */
    private static final long USER = 4343;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        UserInfo user = new UserInfo();
        user.setUserId(USER);
        user.setToken("T4343");
        // The user must be saved before buildActivity runs, because the activity reads it when it
        // first loads.
        UserModel.getsInstance().saveUserInfo(0, user);
    }

    @After
    public void tearDown() throws Exception {
        AppThreads.settle();
        server.close();
    }

    @Test
    public void historyPagesThroughServerReadingsAndOpensOneForShowOnly() throws Exception {
        // Twelve readings with lowheadCount 1 to 12 are more than one page of ten, so the second
        // page holds exactly two.
        for (int i = 1; i <= 12; i++) {
            get("clientMonitoringdataAdd&clientId=" + USER + "&lowheadCount=" + i + "&flatviewTime=3600&lowheadTime=60");
        }
        DeviceHistoryActivity history = Robolectric.buildActivity(DeviceHistoryActivity.class).setup().get();
        DeviceHistoryFragment fragment = (DeviceHistoryFragment) history.getSupportFragmentManager().findFragmentById(R.id.activity_device_history_fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_fragment_recycler_view);
        // Loading is asynchronous, so the test polls. Only items with a device count, so 10 means
        // the first page has arrived.
        waitFor(() -> infoRows(fragment) == 10);
        fragment.onLoadMore();
        waitFor(() -> infoRows(fragment) == 12);
        // Refresh reloads page one and drops page two, so the count falls from 12 back to 10.
        fragment.refresh();
        waitFor(() -> infoRows(fragment) == 10);

        // rows are laid out on a list of a phone screen's size
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        // RecyclerView creates child views only after measure and layout. Without these two calls
        // getChildCount() is 0 and nothing is clicked.
        list.layout(0, 0, 320, 480);
        // Clearing first means that a later peek sees only an activity started by these clicks.
        shadowOf(history).clearNextStartedActivities();
        // Clicks go down the rows in order and stop at the first click that starts an activity.
        // Rows whose click starts nothing are passed over.
        for (int i = 0; i < list.getChildCount() && shadowOf(history).peekNextStartedActivity() == null; i++) {
            list.getChildAt(i).performClick();
        }
        // This is null if no click started an activity, and the next line then fails with a
        // NullPointerException.
        Intent open = shadowOf(history).getNextStartedActivity();
        assertTrue(open.getBooleanExtra(DeviceShowActivity.IS_SHOW_ONLY, false));
        // The show activity is built from the captured intent, so it reads the same extras the
        // history row put there.
        DeviceShowActivity show = Robolectric.buildActivity(DeviceShowActivity.class, open).setup().get();
        // 12 is the lowheadCount of the last reading seeded, so the first row that opens something
        // is expected to be the newest reading.
        assertTrue(texts(show).contains("12次"));
        assertEquals(View.GONE, show.findViewById(R.id.activity_device_status_bar).getVisibility());
    }

    /**
     * Counts only items that carry a device, so rows without a device do not change the page sizes
     * compared above.
     */
    private static int infoRows(DeviceHistoryFragment fragment) {
        int n = 0;
        for (DeviceHistoryFragment.DeviceHistoryItem item : fragment.items) {
            if (item.getDevice() != null) n++;
        }
        return n;
    }
}
