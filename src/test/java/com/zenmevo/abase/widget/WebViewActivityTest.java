/*
 * Opens WebViewActivity through its toWeb helper and calls its WebViewClient by hand to check the
 * switch between the page and the fail view. A load error marks the load as failed, and the
 * following onPageFinished applies that once the main looper runs. A click on the fail view
 * reloads, and the next finish shows the page again.
 */
package com.zenmevo.abase.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zenmevo.abase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void loadsThePageAndShowsFailViewWhenLoadingFails() {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		WebViewActivity.toWeb(from, "pages.example/about", "关于");
		Intent intent = shadowOf(from).getNextStartedActivity();
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView webView = activity.findViewById(R.id.webView);
		assertEquals("http://pages.example/about", shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.VISIBLE, webView.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.failView).getVisibility());

		// -2 is WebViewClient.ERROR_HOST_LOOKUP. The error comes before onPageFinished, in the
		// same order as a real failed load.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "http://pages.example/about");
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://pages.example/about");
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, webView.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.failView).getVisibility());

		// With no error reported before this finish, the page is visible again.
		activity.findViewById(R.id.failView).performClick();
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://pages.example/about");
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, webView.getVisibility());
	}
}
