/*
 * Drives ImageViewerActivity under Robolectric with an intent holding a list of file paths, the
 * path to show and a mode tag. It checks the shared title bar and offline strip, the save action
 * and the delete action. start builds that intent and runs the activity up to resumed. picture
 * writes a three-byte file in the cache folder, so the viewer gets a real path. The save test
 * compares the copied file with those three bytes, and the delete test reads the broadcast the
 * viewer sends when a picture is removed.
 */
package com.zenmevo.abase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenmevo.abase.R;
import com.zenmevo.abase.util.BroadcastUtil;
import com.zenmevo.abase.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

	/**
	 * The last url becomes the current image, so with two urls the pager opens on index 1. urls
	 * must not be empty, because urls[-1] would throw.
	 */
	private ActivityController<ImageViewerActivity> start(int tag, String... urls) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class);
		intent.putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList(urls)));
		intent.putExtra("current_image_path", urls[urls.length - 1]);
		intent.putExtra("tag", tag);
		return Robolectric.buildActivity(ImageViewerActivity.class, intent).setup();
	}

	/**
	 * Three bytes are enough, because the tests only compare paths and lengths and never decode
	 * the picture.
	 */
	private static String picture(String name) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[]{1, 2, 3});
		out.close();
		return f.getAbsolutePath();
	}

	/** A BaseActivity screen shows its title bar, and the no-network strip while offline. */
	@Test
	public void offlineScreenShowsTitleBarAndNoNetworkStrip() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is set to none before the activity is created, so the offline check at
		// startup sees no network.
		shadowOf(cm).setActiveNetworkInfo(null);
		ImageViewerActivity activity = start(ImageViewerActivity.TAG_PREVIEW, picture("a.png")).get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.base_activity_titleBar).getVisibility());
		assertEquals("图片", ((TextView) activity.findViewById(R.id.leftTextView)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.base_activity_noticeLinearLayout).getVisibility());

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
		// The activity learns of the new Wi-Fi state through BroadcastUtil.networkChanged. Idling
		// the main looper delivers that notice before the strip is checked again.
		BroadcastUtil.networkChanged(activity);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, activity.findViewById(R.id.base_activity_noticeLinearLayout).getVisibility());
	}

	@Test
	public void savesTheShownPictureIntoTheAppImageFolder() throws Exception {
		ImageViewerActivity activity = start(ImageViewerActivity.TAG_SAVE, picture("b.png")).get();
		TextView save = activity.findViewById(R.id.rightTextView00);
		assertEquals(View.VISIBLE, save.getVisibility());
		assertEquals("保存", save.getText().toString());
		save.performClick();
		// One file with the source's three bytes means the click copied the shown picture once and
		// finished before performClick returned.
		File[] saved = new File(FileUtil.getAppImagePath()).listFiles();
		assertEquals(1, saved.length);
		assertEquals(3, saved[0].length());
	}

	@Test
	public void deleteRemovesPagesAndClosesAfterTheLast() throws Exception {
		String a = picture("c.png"), b = picture("d.png");
		ImageViewerActivity activity = start(ImageViewerActivity.TAG_SELECT, a, b).get();
		ViewPager pager = activity.findViewById(R.id.activity_show_image_showImageViewPager);
		// Two urls give two pages, and the pager starts on the last one, the current image.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// Deleting the current page removes it from the adapter and sends a delete broadcast
		// carrying its path.
		activity.findViewById(R.id.rightTextView00).performClick();
		assertEquals(1, pager.getAdapter().getCount());
		Intent deleted = null;
		// Keeps the last broadcast with the delete tag and skips broadcasts with any other tag.
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (i.getIntExtra("tag", 0) == BroadcastUtil.BROADCAST_TAG_DELETE_IMAGE) {
				deleted = i;
			}
		}
		assertEquals(b, deleted.getStringExtra("image_path"));
		// Deleting the only page left finishes the activity.
		activity.findViewById(R.id.rightTextView00).performClick();
		assertTrue(activity.isFinishing());
	}
}
