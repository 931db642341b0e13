/*
 * Fills a media store with three pictures, opens the album activity with a count of two, taps all
 * three checkboxes and checks that only two paths come back with RESULT_OK.
 */
package com.zenmevo.abase.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.zenmevo.abase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.camera.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class ImageAlbumActivityTest {

	@Test
	public void returnsTheChosenPathsUpToTheLimit() throws Exception {
		// Marks external storage as mounted before the activity starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the device's media store, holding three pictures, oldest first
		Robolectric.buildContentProvider(MediaStoreStandIn.class).create(MediaStore.AUTHORITY);
		String[] pictures = {"/sdcard/DCIM/1.jpg", "/sdcard/DCIM/2.jpg", "/sdcard/DCIM/3.png"};
		for (int i = 0; i < pictures.length; i++) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, pictures[i]);
			// DATE_ADDED follows array order, so 1.jpg is the oldest and 3.png the newest.
			values.put(MediaStore.Images.Media.DATE_ADDED, i);
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		android.content.Intent start = new android.content.Intent().putExtra("count", 2);
		ActivityController<ImageAlbumActivity> c = Robolectric.buildActivity(ImageAlbumActivity.class, start).setup();
		ImageAlbumActivity activity = c.get();
		GridView grid = activity.findViewById(R.id.activity_photo_album_gridView);
		// The pictures are not loaded at once, so this polls up to 100 times at 20 ms, about two
		// seconds, until all three are in the grid.
		for (int i = 0; i < 100 && grid.getAdapter().getCount() < 3; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(3, grid.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			// Each click goes through a freshly built item view, so the selection has to be kept
			// outside the views; the third click is past the count of two.
			grid.getAdapter().getView(i, null, grid).findViewById(R.id.checkBox).performClick();
		}
		ShadowLooper.idleMainLooper();
		// The label must show the two pictures kept, not three clicks.
		assertEquals("已选择[2]张", ((TextView) activity.findViewById(R.id.activity_photo_album_textView)).getText().toString());
		activity.findViewById(R.id.activity_photo_album_sure_iButtonView).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The returned list holds the two newest pictures, 3.png then 2.jpg; 1.jpg, the oldest, is
		// left out.
		assertEquals("[/sdcard/DCIM/3.png, /sdcard/DCIM/2.jpg]",
				shadowOf(activity).getResultIntent().getStringArrayListExtra("list").toString());
	}
}
