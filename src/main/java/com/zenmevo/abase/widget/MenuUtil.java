/*
 * Builds and shows a popup menu. The style picks a layout, and a MenuAdapter fills that layout's
 * list or grid. The same style sets the popup width and decides whether it drops below the anchor
 * or sits at the centre or bottom of the window.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import com.zenmevo.abase.R;
import com.zenmevo.abase.adapter.MenuAdapter;

import java.util.List;

/**
 * 弹出菜单：右上角、居中、底部、网格四种样式（MenuAdapter.STYLE_*）
 */
public class MenuUtil {

	/**
	 * 创建并显示菜单
	 */
	public static PopupWindow popupMenu(Context context, View anchor, List<MenuAdapter.MenuItem> menuItems, int menuStyle) {
		int layoutId;
		if (menuStyle == MenuAdapter.STYLE_RIGHT_TOP) {
			layoutId = R.layout.menu_for_right_top;
		} else if (menuStyle == MenuAdapter.STYLE_CENTER) {
			layoutId = R.layout.menu_for_center;
		} else if (menuStyle == MenuAdapter.STYLE_BOTTOM) {
			layoutId = R.layout.menu_for_bottom;
		} else {
			// Any style other than the first three, including the grid style, falls back to the
			// grid layout.
			layoutId = R.layout.menu_for_grid;
		}
		// The layout is inflated without a parent, so the popup's own size arguments set its width
		// and height.
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		AbsListView absListView = (AbsListView) view.findViewById(R.id.absListView);
		absListView.setAdapter(new MenuAdapter(context, menuItems, menuStyle));

		// Only the right-top menu wraps its width; the others span the window. The last argument
		// makes the popup focusable so it takes back presses.
		final PopupWindow popupWindow = new PopupWindow(view, menuStyle == MenuAdapter.STYLE_RIGHT_TOP
				? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A transparent background, together with outside touches enabled, lets a tap outside
		// close the popup.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);

		View cancelView = view.findViewById(R.id.menu_for_bottom_cancelButtonTextView);
		// Only layouts that contain the cancel view get a close listener.
		if (cancelView != null) {
			cancelView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss(popupWindow);
				}
			});
		}

		if (menuStyle == MenuAdapter.STYLE_RIGHT_TOP) {
			popupWindow.showAsDropDown(anchor);
		} else if (menuStyle == MenuAdapter.STYLE_CENTER) {
			popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		} else {
			// Bottom and grid menus both open at the bottom; the anchor only supplies the window.
			popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		}
		// The popup is returned so the caller can close it with dismiss.
		return popupWindow;
	}

	public static void dismiss(PopupWindow popupWindow) {
		// A null popup or one that is already hidden is ignored.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
