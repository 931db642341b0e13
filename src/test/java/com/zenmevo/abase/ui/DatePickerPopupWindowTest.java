/*
 * Checks that the date popup shows the start date, updates its label as the picker changes, and on
 * confirm passes midnight of the picked day to the callback and closes.
 */
package com.zenmevo.abase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zenmevo.abase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatePickerPopupWindowTest {

	@Test
	public void returnsMidnightOfThePickedDay() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Long> got = new ArrayList<>();
		// Calendar months are zero-based, so this is 20 May 1990 at 15:30.
		long start = new GregorianCalendar(1990, 4, 20, 15, 30).getTimeInMillis();
		DatePickerPopupWindow window = new DatePickerPopupWindow(activity, activity.getWindow().getDecorView(), start, 0, 0, got::add);
		window.show();
		assertTrue(window.isShowing());
		// The popup is found through Robolectric's record of the last shown PopupWindow.
		android.view.View content = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("1990-05-20", ((TextView) content.findViewById(R.id.dateTextView)).getText().toString());
		((DatePicker) content.findViewById(R.id.datePicker)).updateDate(1991, 0, 2);
		// Changing the picker must update the label at once, before confirm.
		assertEquals("1991-01-02", ((TextView) content.findViewById(R.id.dateTextView)).getText().toString());
		content.findViewById(R.id.positiveTextView).performClick();
		// The expected value is 2 January 1991 at 00:00 in the default time zone, so the 15:30
		// from the start time is dropped.
		assertEquals(new GregorianCalendar(1991, 0, 2).getTimeInMillis(), (long) got.get(0));
		assertFalse(window.isShowing());
	}
}
