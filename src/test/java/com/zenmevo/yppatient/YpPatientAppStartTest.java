/*
 * Checks that the application Robolectric builds from the manifest has run its onCreate setup. The
 * app singletons must point at it, shared preferences must work, the database session must open
 * and the image selector must have a loader.
 */
package com.zenmevo.yppatient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.linsh.utilseverywhere.SharedPreferenceUtils;
import com.yuyh.library.imgsel.ISNav;
import com.zenmevo.abase.AppData;
import com.zenmevo.yppatient.helper.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YpPatientAppStartTest {

    /** onCreate runs every init step: app registry, utils, database and the picture loader. */
    @Test
    public void onCreateInitialisesTheApp() {
        YpPatientApp app = (YpPatientApp) RuntimeEnvironment.getApplication();
        // Both the app's own instance and the one AppData holds must be this very object, not just
        // equal to it.
        assertSame(app, YpPatientApp.getInstance());
        assertSame(app, AppData.getInstance().getBaseApp());
        // A write followed by a read shows the preference helper was given a context when the app
        // started.
        SharedPreferenceUtils.putString("cookie", "c=1");
        assertNotNull(SharedPreferenceUtils.getString("cookie"));
        // loadAll runs a real query, so the database, its session and the DAO must all exist.
        assertNotNull(DBHelper.getDBHelper().getSession().getDeviceInfoDao().loadAll());
        assertNotNull(ISNav.getInstance().getImageLoader());
    }
}
