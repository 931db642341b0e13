/*
 * Checks that getRichText marks a link and a phone number as clickable spans and a known face
 * symbol as an image span, while [f999] gets no span.
 */
package com.zenmevo.abase.session.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.zenmevo.abase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialStringUtilTest {

	@Test
	public void linksPhonesAndFaceCodesBecomeSpans() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TextView view = new TextView(activity);
		// The symbol comes from FaceCenter itself, so the test follows whatever text entity 3
		// uses.
		String face = FaceCenter.getInstance().getEntity(3).getSymbol();
		String text = "看 http://www.zenmevo.com/x 打 13800138000 " + face + " [f999]";
		SpannableString s = SpecialStringUtil.getRichText(activity, view, text, R.dimen.msg_text_size);

		ClickableSpan[] clicks = s.getSpans(0, s.length(), ClickableSpan.class);
		assertEquals(2, clicks.length);
		// Span offsets from s are applied to the input text, so this holds only if getRichText
		// keeps the characters and their positions unchanged.
		assertEquals("http://www.zenmevo.com/x", text.substring(s.getSpanStart(clicks[0]), s.getSpanEnd(clicks[0])));
		assertEquals("13800138000", text.substring(s.getSpanStart(clicks[1]), s.getSpanEnd(clicks[1])));
		ImageSpan[] faces = s.getSpans(0, s.length(), ImageSpan.class);
		assertEquals(1, faces.length);
		assertEquals(text.indexOf(face), s.getSpanStart(faces[0]));
	}
}
