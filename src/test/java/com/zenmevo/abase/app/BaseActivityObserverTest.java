/*
 * Robolectric tests for how BaseActivity receives background notifications: model updates through
 * an ObserverWizard, fail and finish messages from ObserverUtil, and an open-link broadcast that
 * starts WebViewActivity. Each test records handler calls in a Screen activity and idles the main
 * looper, so queued messages run before the asserts.
 */
package com.zenmevo.abase.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.zenmevo.abase.observer.ObserverWizard;
import com.zenmevo.abase.util.BroadcastUtil;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.abase.widget.WebViewActivity;
import com.zenmevo.yppatient.model.VersionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityObserverTest {

	/**
	 * Records each handler call as one string, so a test can check both which messages arrived and
	 * their order.
	 */
	public static class Screen extends BaseActivity {
		final List<String> seen = new ArrayList<>();

		@Override
		protected void handleDataUpdateMessage(Message msg) {
			seen.add("update " + msg.what);
		}

		@Override
		protected void handleFailMessage(Message msg) {
			seen.add("fail " + msg.what + " " + ((Bundle) msg.obj).getString("error_message"));
		}

		@Override
		protected void handleFinishMessage(Message msg) {
			seen.add("finish " + msg.what + " " + ((Bundle) msg.obj).getString("error_message"));
		}
	}

	/** A model update reaches the screen through its wizard; the filter keeps other changes out. */
	@Test
	public void wizardCarriesAModelUpdateToTheScreen() {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		// The filter admits only what == 7, so the update for 6 must never reach the screen.
		ObserverWizard wizard = new ObserverWizard(screen, (what, extra) -> what == 7);
		VersionModel.getInstance().add(wizard);
		VersionModel.getInstance().updateVersion(6, null);
		VersionModel.getInstance().updateVersion(7, null);
		// Removal happens before the looper runs; the expected output shows that a message already
		// queued for 7 is still delivered.
		VersionModel.getInstance().remove(wizard);
		ShadowLooper.idleMainLooper();
		assertEquals("[update 7]", screen.seen.toString());
	}

	/** One bundle sent as fail and then finish keeps each message's own status and text. */
	@Test
	public void eachNotificationGetsItsOwnBundle() {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		// Passing the same Bundle to both calls checks that the error text given to the fail
		// message does not leak into the finish message.
		Bundle shared = new Bundle();
		ObserverUtil.notifyView(screen, 9, 4, 12, "坏了", shared);
		ObserverUtil.notifyView(screen, 9, 5, shared);
		ShadowLooper.idleMainLooper();
		assertEquals("[fail 9 坏了, finish 9 null]", screen.seen.toString());
	}

	/** A tapped link (tag 5000) is opened in the web page by the screen in front. */
	@Test
	public void openUrlBroadcastOpensTheWebPage() {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		BroadcastUtil.openUrl(screen, "http://www.zenmevo.com/x");
		// Lets the queued broadcast reach the screen before the started intent is read.
		ShadowLooper.idleMainLooper();
		Intent web = shadowOf(screen).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://www.zenmevo.com/x", web.getStringExtra(WebViewActivity.CONTENT));
	}
}
