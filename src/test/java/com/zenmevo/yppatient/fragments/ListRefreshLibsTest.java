/*
 * Drives the same paging as the history fragment test, but through touch gestures on the list
 * instead of direct calls to onLoadMore and refresh. The server and user are set up and torn down
 * the same way, with twelve readings for one user. drag() feeds a down event, ten moves and an up
 * event, then idles the main looper so posted work runs. Upward drags at the end of the list must
 * bring in the second page. A downward pull after scrolling to the top must bring the list back to
 * the first page.
 */
package com.zenmevo.yppatient.fragments;

import static com.zenmevo.yppatient.activities.DeviceMonitorTest.get;
import static com.zenmevo.yppatient.activities.DeviceMonitorTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.zenmevo.yppatient.AppThreads;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.DeviceHistoryActivity;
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
public class ListRefreshLibsTest {
    private static final long USER = 5151;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        UserInfo user = new UserInfo();
        user.setUserId(USER);
        user.setToken("T5151");
        UserModel.getsInstance().saveUserInfo(0, user);
    }

    @After
    public void tearDown() throws Exception {
        AppThreads.settle();
        server.close();
    }

    /** A slow drag from one point to another, as a finger does it. */
    private static void drag(View list, float fromY, float toY) {
        // Event times step by 500 ms, so the gesture is down at 0, moves at 500 through 5000, and
        // up at 5500.
        long t = 0;
        list.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            t += 500;
            // Each move covers a tenth of the distance. For example, with fromY 470 and toY 10,
            // move i sits at 470 - 46*i, and move 10 lands exactly on 10.
            list.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, t + 500, MotionEvent.ACTION_UP, 100, toY, 0));
        // Runs callbacks that the gesture posted to the main looper, such as a load trigger,
        // before the next drag or check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dragging the list up at its end loads the next page; pulling it down at the top reloads the first. */
    @Test
    public void dragAtTheEndLoadsMoreAndPullAtTheTopRefreshes() throws Exception {
        for (int i = 1; i <= 12; i++) {
            get("clientMonitoringdataAdd&clientId=" + USER + "&lowheadCount=" + i + "&flatviewTime=3600&lowheadTime=60");
        }
        DeviceHistoryActivity history = Robolectric.buildActivity(DeviceHistoryActivity.class).setup().get();
        DeviceHistoryFragment fragment = (DeviceHistoryFragment) history.getSupportFragmentManager().findFragmentById(R.id.activity_device_history_fragment);
        View list = fragment.getView().findViewById(R.id.recycler_fragment_recycler_view);
        waitFor(() -> infoRows(fragment) == 10);

        // A single drag may only scroll the ten rows. Repeating it makes sure later drags start
        // with the list already at its end, where pulling up loads more.
        for (int i = 0; i < 5; i++) {
            drag(list, list.getHeight() - 10, 10);
        }
        waitFor(() -> infoRows(fragment) == 12);

        ((android.support.v7.widget.RecyclerView) list).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Dragging from near the top to near the bottom is the pull-down that reloads page one, so
        // the count must return to 10.
        drag(list, 10, list.getHeight() - 10);
        waitFor(() -> infoRows(fragment) == 10);
    }

    /**
     * Only items with a device count, matching the page sizes of ten and twelve.
     */
    private static int infoRows(DeviceHistoryFragment fragment) {
        int n = 0;
        for (DeviceHistoryFragment.DeviceHistoryItem item : fragment.items) {
            if (item.getDevice() != null) n++;
        }
        return n;
    }
}
