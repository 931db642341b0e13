package com.zenmevo.yppatient.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.yuyh.library.imgsel.ui.ISListActivity;
import com.zenmevo.yppatient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PicturePickLibsTest {

    /** The device's pictures, newest first, as MediaStore gives them. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
            return cursor;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Two pictures ticked in the picker come back to the new case and fill its first two slots. */
    @Test
    public void pickedPicturesReachTheCase() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        CaseDetailActivity activity = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra(CaseDetailActivity.IS_CREATE, true)).setup().get();
        activity.findViewById(R.id.activity_case_detail_add_pic_1).performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ISListActivity.class.getName(), request.intent.getComponent().getClassName());
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, request.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        grid.performItemClick(null, 2, 2); // the camera cell comes first
        grid.performItemClick(null, 1, 1);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<String> paths = result.getStringArrayListExtra("result");
        assertEquals("[/sdcard/DCIM/a.jpg, /sdcard/DCIM/b.jpg]", paths.toString());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_case_detail_del_pic_2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_case_detail_del_pic_3).getVisibility());
    }
}
