/*
 * Robolectric tests for the chat input bar: typed text goes out as a TextMsgBody, holding the
 * record button returns a voice file and its length, and the more button switches from voice input
 * back to the text box. Each test builds a fresh bar in a new activity through bar(), which routes
 * every callback result into got.
 */
package com.zenmevo.abase.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zenmevo.abase.Interface.ChatMoreCallBack;
import com.zenmevo.abase.Interface.RecordCallback;
import com.zenmevo.abase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SessionBottomViewTest {

	/**
	 * Collects results in arrival order: a message body from the send listener, or a file path
	 * followed by its duration from recordComplete.
	 */
	private final List<Object> got = new ArrayList<>();

	private SessionBottomView bar() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SessionBottomView bar = new SessionBottomView(activity, null);
		activity.setContentView(bar);
		bar.init(new RecordCallback() {
			public void recordButtonMoveIn() {}
			public void recordButtonMoveOut() {}
			public void recordButtonDown() {}
			public void recordButtonUp() {}
			public void recordComplete(String path, long duration) {
				got.add(path);
				got.add(duration);
			}
		}, new ISessionMoreView() {
			public ChatMoreCallBack createChatMoreCallBack() { return null; }
			public int[] createImageResID() { return new int[0]; }
			public int[] createDescriptionResID() { return new int[0]; }
		});
		bar.setListenerCallBack(body -> got.add(body));
		return bar;
	}

	@Test
	public void sendsTheTypedTextAsATextBody() {
		SessionBottomView bar = bar();
		EditText edit = bar.findViewById(R.id.contentEditText);
		edit.setText("你好");
		assertEquals(View.VISIBLE, bar.findViewById(R.id.sendButton).getVisibility());
		// Clicking send should deliver one body, checked below for TEXT type and the typed text,
		// and then empty the text box.
		bar.findViewById(R.id.sendButton).performClick();
		TextMsgBody body = (TextMsgBody) got.get(0);
		assertEquals(Session.MsgType.TEXT, body.getMsgType());
		assertEquals("你好", body.toString());
		assertEquals("", edit.getText().toString());
	}

	/** Held for 1.5 s, pressed near the button's left edge: a voice file of that length comes back. */
	@Test
	public void holdingTheRecordButtonRecordsAVoiceFile() {
		SessionBottomView bar = bar();
		bar.findViewById(R.id.voiceImageButton).performClick();
		// Runs main-looper tasks due within the next second, so work posted by the switch to voice
		// input finishes before the touch.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		View record = bar.findViewById(R.id.recordButton);
		int[] at = new int[2];
		record.getLocationInWindow(at);
		assertTrue(at[0] > 5);
		long t = SystemClock.uptimeMillis();
		// Coordinates given to dispatchTouchEvent are relative to the record button, so 5,5 falls
		// inside it near its top-left corner.
		record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		t = SystemClock.uptimeMillis();
		record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(2, got.size());
		assertTrue(new File((String) got.get(0)).exists());
		// The button is held for 1500 ms of looper time, so the reported duration must be at least
		// that but under 2000.
		assertTrue((Long) got.get(1) >= 1500 && (Long) got.get(1) < 2000);
	}

	/** Tapping more while voice input is on brings the text box back in place of the record button. */
	@Test
	public void theMoreButtonLeavesVoiceInput() {
		SessionBottomView bar = bar();
		bar.findViewById(R.id.voiceImageButton).performClick();
		bar.findViewById(R.id.functionImageButton).performClick();
		// After the more button, the record button must be gone and the text box shown again.
		assertEquals(View.GONE, bar.findViewById(R.id.recordButton).getVisibility());
		assertEquals(View.VISIBLE, bar.findViewById(R.id.contentEditText).getVisibility());
	}
}
