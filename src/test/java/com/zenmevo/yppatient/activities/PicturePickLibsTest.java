/*
 * Drives the image-selector library's ISListActivity from two app screens under Robolectric. Each
 * test first inserts rows into the media store, then clicks a screen control that starts the
 * picker for a result. It builds the picker from that captured intent, clicks grid cells and hands
 * the picker's result intent back through receiveResult. The head-picture test also signs in over
 * HTTP against the StandInServer, saves, waits for the screen to finish and then opens a fresh
 * one. setUp must register the media provider before any row is inserted, and tearDown calls
 * AppThreads.settle() before closing the server.
 */
package com.zenmevo.yppatient.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.yuyh.library.imgsel.ui.ISListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.yppatient.AppThreads;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerUrl;

import org.junit.After;
import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import stubs.camera.MediaStoreStandIn;
import stubs.server.StandInServer;

/**
 * NATIVE graphics mode runs real bitmap encoding and decoding, which the head test needs: it
 * writes a real JPEG and reads back the cropped file's pixel size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturePickLibsTest {

    /**
     * A new server is started for each test and closed in tearDown, so no issued codes or sessions
     * carry over between tests.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // The permission is granted before any screen is built, so a check for reading external
        // storage succeeds without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registering MediaStoreStandIn under MediaStore.AUTHORITY routes the resolver's media
        // URIs to it; picture() depends on this having run.
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() throws Exception {
        // Called before the server is closed, keeping that order between the two steps.
        AppThreads.settle();
        server.close();
    }

    /** A picture on the device, as the media store holds it. */
    private static void picture(String path, long dateAdded) {
        // Only the file path and the date-added value are set; the row has no other columns.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Two pictures ticked in the picker come back to the new case and fill its first two slots. */
    @Test
    public void pickedPicturesReachTheCase() {
        // Dates 1 and 2 give the two rows a fixed relative order in the store.
        picture("/sdcard/DCIM/a.jpg", 1);
        picture("/sdcard/DCIM/b.jpg", 2);
        CaseDetailActivity activity = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra(CaseDetailActivity.IS_CREATE, true)).setup().get();
        // The first add-picture slot on a new case starts the picker for a result, which the
        // shadow records.
        activity.findViewById(R.id.activity_case_detail_add_pic_1).performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ISListActivity.class.getName(), request.intent.getComponent().getClassName());
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, request.intent).setup().get();
        // Grid positions are offset by one for the camera cell, so positions 1 and 2 are the two
        // inserted pictures; the expected result order depends on this click order.
        grid(picker).performItemClick(null, 2, 2); // the camera cell comes first
        grid(picker).performItemClick(null, 1, 1);
        ((ViewGroup) root(picker).getChildAt(0)).getChildAt(2).performClick();

        // The picker reports RESULT_OK and returns the chosen paths in the "result" string-list
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<String> paths = result.getStringArrayListExtra("result");
        assertEquals("[/sdcard/DCIM/a.jpg, /sdcard/DCIM/b.jpg]", paths.toString());
        // The result is fed back with the same request intent the case screen started, as if the
        // system returned it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Two paths fill slots 1 and 2, so slot 2 shows its delete button while slot 3 stays GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_case_detail_del_pic_2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_case_detail_del_pic_3).getVisibility());
    }

    /** The one picture picked for the head is cut square to 200 x 200; saving uploads that copy, and the screen shows it again. */
    @Test
    public void headPictureIsCroppedAndUploaded() throws Exception {
        // A 300 x 200 source is not square, so a 200 x 200 result proves the picker cropped it
        // rather than passing it through.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The real file's path goes into the store, because this picture is later decoded and
        // uploaded.
        picture(photo.getPath(), 1);
        // The head screen needs a signed-in user in UserModel before it is built.
        signIn("13900139000");
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        detail.findViewById(R.id.activity_user_detail_head_pic).performClick();

        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, request.intent).setup().get();
        // In this picker a single click at position 0 produces the result; no confirm button is
        // pressed.
        grid(picker).performItemClick(null, 0, 0);
        Intent result = shadowOf(picker).getResultIntent();
        String head = result.getStringArrayListExtra("result").get(0);
        // The returned path is the cropped copy, not c.jpg, so its decoded size is 200 x 200.
        Bitmap cropped = BitmapFactory.decodeFile(head);
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Running the main looper lets work posted by receiveResult finish before the save click.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.activity_user_detail_save_btn).performClick();
        // The screen finishing is the only signal that saving, including the upload, has
        // completed.
        DeviceMonitorTest.waitFor(detail::isFinishing);
        // UserModel keeps the cropped copy's path as the local head picture.
        assertEquals(head, UserModel.getsInstance().getLocalHeadPic());

        // A second UserDetailActivity loads the head picture on its own; the drawable arrives
        // later, hence the wait.
        ImageView shown = Robolectric.buildActivity(UserDetailActivity.class).setup().get().findViewById(R.id.activity_user_detail_head_pic);
        Screens.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap square = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(square.getWidth(), square.getHeight());
    }

    /**
     * Signs in the way the app would, but over plain HTTP: request a code, log in with the code
     * the server recorded for this phone, then store the returned clientinfo object as the
     * UserInfo.
     */
    private void signIn(String phone) throws Exception {
        serverCall("getLoginAuthCode&phonenum=" + phone);
        JsonObject info = serverCall("clientLogin&phone=" + phone + "&code=" + server.authCode(phone)).getAsJsonObject("clientinfo");
        UserModel.getsInstance().saveUserInfo(0, JsonUtil.parse(info.toString(), UserInfo.class));
    }

    private static JsonObject serverCall(String operation) throws Exception {
        // Every call goes to the app's PRODUCT_SEVICE base URL, with the operation and its query
        // parameters appended unencoded.
        URL url = new URL(ServerUrl.PRODUCT_SEVICE + "/p?service=wap&operation=" + operation);
        // try-with-resources closes the stream even if JSON parsing throws; a body that is not a
        // JSON object fails in getAsJsonObject.
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /**
     * The picker's inflated layout root is the first child of the content frame; grid() and the
     * confirm click index into it, so these child positions follow the library's layout.
     */
    private static ViewGroup root(Activity picker) {
        return (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static GridView grid(Activity picker) {
        // Child 1 of the root is the picture grid; child 0 is the bar whose third child acts as
        // the confirm button.
        return (GridView) root(picker).getChildAt(1);
    }
}
