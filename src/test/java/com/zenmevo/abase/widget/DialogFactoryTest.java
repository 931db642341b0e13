/*
 * Builds each DialogFactory dialog on a plain Activity and reads its views back by id: the short
 * and full message dialogs, the edit dialog, and the loading dialog with LoadingDialogUtil.
 * Listeners append to the got list, so its toString shows which callbacks ran, in what order and
 * with what text.
 */
package com.zenmevo.abase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevo.abase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own resumed activity and an
	 * empty list.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> got = new ArrayList<>();

	@Test
	public void messageDialogShowsTextAndRunsPositiveAction() {
		Dialog dialog = DialogFactory.showMessageDialog(activity, "确认删除？", v -> got.add("ok"));
		assertTrue(dialog.isShowing());
		assertEquals("确认删除？", ((TextView) dialog.findViewById(R.id.msgTextView)).getText().toString());
		// One click on the positive button both runs the listener and dismisses the dialog.
		dialog.findViewById(R.id.positiveButton).performClick();
		assertEquals("[ok]", got.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void theFullMessageDialogTakesGravityDividerAndTextSize() {
		// Only the gravity, the divider visibility, the button text and the 20f text size are
		// checked. The null arguments are left unset.
		Dialog dialog = DialogFactory.showMessageDialog(activity, "确认删除？", Gravity.LEFT, null, v -> got.add("ok"),
				View.GONE, View.GONE, null, "确定", 20f, null);
		TextView msg = dialog.findViewById(R.id.msgTextView);
		// The mask drops any vertical gravity bits the layout adds, so only the horizontal part is
		// compared.
		assertEquals(Gravity.LEFT, msg.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(View.GONE, dialog.findViewById(R.id.buttonDivider).getVisibility());
		// The size is given in sp, so getTextSize returns pixels, 20 times scaledDensity. For
		// example, a scaled density of 1.5 gives 30 px.
		assertEquals(20f * activity.getResources().getDisplayMetrics().scaledDensity, msg.getTextSize(), 0.01f);
	}

	@Test
	public void editDialogReturnsTypedText() {
		Dialog dialog = DialogFactory.editDialog(activity, "设备名称", text -> got.add(text));
		assertEquals("设备名称", ((TextView) dialog.findViewById(R.id.titleTextView)).getText().toString());
		((EditText) dialog.findViewById(R.id.contentEditText)).setText("手环");
		// The listener receives the text typed into the edit field at the moment positive is
		// clicked.
		dialog.findViewById(R.id.positiveButton).performClick();
		assertEquals("[手环]", got.toString());
	}

	@Test
	public void loadDialogShowsItsText() {
		Dialog dialog = DialogFactory.createLoadDialog(activity, "正在上传");
		assertTrue(dialog.isShowing());
		assertEquals("正在上传", ((TextView) dialog.findViewById(R.id.loading_tv)).getText().toString());
		// A new util is dismissed before it has shown anything. It is then given its text from a
		// string resource before show.
		LoadingDialogUtil util = new LoadingDialogUtil(activity);
		util.dismiss();
		util.setLoadingDialogText(R.string.saving, true);
		util.show();
		// The util keeps its dialog to itself, so the dialog it showed is read back from the
		// shadow's latest-dialog record.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals("正在保存", ((TextView) loading.findViewById(R.id.loading_tv)).getText().toString());
		util.dismiss();
		assertFalse(loading.isShowing());
	}
}
