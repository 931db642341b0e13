package com.zenmevo.abase.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.zenmevo.abase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageAlbumActivityTest {

	/** The device's media store, holding three pictures, oldest first. */
	public static class Media extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
			c.addRow(new Object[]{"/sdcard/DCIM/1.jpg"});
			c.addRow(new Object[]{"/sdcard/DCIM/2.jpg"});
			c.addRow(new Object[]{"/sdcard/DCIM/3.png"});
			return c;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void returnsTheChosenPathsUpToTheLimit() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Media());
		android.content.Intent start = new android.content.Intent().putExtra("count", 2);
		ActivityController<ImageAlbumActivity> c = Robolectric.buildActivity(ImageAlbumActivity.class, start).setup();
		ImageAlbumActivity activity = c.get();
		GridView grid = activity.findViewById(R.id.activity_photo_album_gridView);
		for (int i = 0; i < 100 && grid.getAdapter().getCount() < 3; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(3, grid.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			grid.getAdapter().getView(i, null, grid).findViewById(R.id.checkBox).performClick();
		}
		ShadowLooper.idleMainLooper();
		assertEquals("已选择[2]张", ((TextView) activity.findViewById(R.id.activity_photo_album_textView)).getText().toString());
		activity.findViewById(R.id.activity_photo_album_sure_iButtonView).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("[/sdcard/DCIM/3.png, /sdcard/DCIM/2.jpg]",
				shadowOf(activity).getResultIntent().getStringArrayListExtra("list").toString());
	}
}
