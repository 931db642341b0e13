/*
 * Bottom tab bar built as a LinearLayout: each Tab pairs a fragment class and tag with a
 * TabViewData that inflates and styles its item view. addTab or updateTab adds that view, tagged
 * with the tab's tag and listening to this bar, and records the activity whose fragment manager is
 * used. A click or setCurrentTab leads to showTab, which in one transaction selects the tab with
 * the matching tag, creating or showing its fragment, and hides and restyles every other tab.
 * showTab needs mActivity, set by an earlier addTab or updateTab.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.abase.R;
import com.zenmevo.abase.app.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomPaneView extends LinearLayout implements View.OnClickListener {

	public static final String TAG = "BottomPaneView";

	private List<Tab<?>> mList = new ArrayList<Tab<?>>();

	private FragmentActivity mActivity;

	private Tab<?> seleteTab;

	public BottomPaneView(Context context) {
		super(context);
	}

	public BottomPaneView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static class TabViewData {

		private int imageResId;
		private int imageActivatedResId;
		private int textColorResId;
		private int textActivatedColorResId;
		private int textResId;

		private View rootView;

		private ImageView imageView;
		private TextView textView;
		private TextView msgTextView;
		private ImageView signImageView;

		public TabViewData(int imageResId, int imageActivatedResId, int textColorResId, int textActivatedColorResId,
				int textResId) {
			super();
			this.imageResId = imageResId;
			this.imageActivatedResId = imageActivatedResId;
			this.textColorResId = textColorResId;
			this.textActivatedColorResId = textActivatedColorResId;
			this.textResId = textResId;
		}

		public View createView(ViewGroup root) {
			rootView = LayoutInflater.from(root.getContext()).inflate(R.layout.main_bottom_item, root, false);
			imageView = (ImageView) rootView.findViewById(R.id.main_bottom_item_imageView);
			textView = (TextView) rootView.findViewById(R.id.main_bottom_item_textView);
			msgTextView = (TextView) rootView.findViewById(R.id.main_bottom_item_msgTextView);
			signImageView = (ImageView) rootView.findViewById(R.id.main_bottom_item_signImageView);
			textView.setText(textResId);
			return rootView;
		}

		/**
		 * The selected item is disabled in setSelectedRes, so taps on it give no click;
		 * unselecting enables it again.
		 */
		public void setUnselectedRes() {
			imageView.setImageResource(imageResId);
			textView.setTextColor(textView.getResources().getColor(textColorResId));
			rootView.setEnabled(true);
		}

		public void setSelectedRes() {
			imageView.setImageResource(imageActivatedResId);
			textView.setTextColor(textView.getResources().getColor(textActivatedColorResId));
			rootView.setEnabled(false);
		}

		public void setMsgTextView(int count) {
			if (count > 0) {
				// Counts of 100 or more show "99+", e.g. 150; counts of 0 or below hide the badge
				// with INVISIBLE, which keeps its space in the layout.
				if (count >= 100) {
					msgTextView.setText("99+");
				} else {
					msgTextView.setText(String.valueOf(count));
				}
				msgTextView.setVisibility(View.VISIBLE);
			} else {
				msgTextView.setVisibility(View.INVISIBLE);
			}
		}

		public void setSignVisibility(int visibility){
			signImageView.setVisibility(visibility);
		}
	}

	public static interface TabListener {
		public void onTabSelected(Tab<?> tab, FragmentTransaction ft);

		public void onTabUnSelected(Tab<?> tab, FragmentTransaction ft);

		public void onTabReselected(Tab<?> tab, FragmentTransaction ft);
	}

	public static class Tab<T extends BaseFragment> implements TabListener {

		/**
		 * The fragment tag that this tab should use.
		 */
		private String mTag;
		private Class<T> mClass;
		private Bundle mArgs;

		private TabListener listener;

		/**
		 * Stays null until the first selection unless a fragment was found by tag in the
		 * constructor.
		 */
		private T mBaseFragment;
		private FragmentActivity mActivity;
		private int contentId;

		private TabViewData mTabViewData;

		public Tab(FragmentActivity activity, int contentId, Class<T> fragmentClass, TabViewData tabViewData) {
			// Uses the fragment class's simple name as the tag.
			this(activity, contentId, fragmentClass.getSimpleName(), fragmentClass, null, tabViewData, null);
		}

		public Tab(FragmentActivity activity, int contentId, String tag, Class<T> fragmentClass, TabViewData tabViewData) {
			this(activity, contentId, tag, fragmentClass, null, tabViewData, null);
		}

		public Tab(FragmentActivity activity, int contentId, String tag, Class<T> fragmentClass, Bundle args,
				TabViewData tabViewData, TabListener listener) {
			this.mActivity = activity;
			this.contentId = contentId;
			this.mTag = tag;
			this.mClass = fragmentClass;
			this.mArgs = args;
			this.mTabViewData = tabViewData;
			this.listener = listener;
			// Reuses a fragment the manager already holds under this tag, such as one restored
			// after the activity is recreated, so selection shows it instead of adding a second
			// one.
			mBaseFragment = (T) mActivity.getSupportFragmentManager().findFragmentByTag(mTag);
		}

		public View createView(ViewGroup root) {
			return mTabViewData.createView(root);
		}

		public void setFragment(Class<T> fragmentClass) {
			// Takes effect only while no fragment exists yet, since onTabSelected instantiates
			// mClass only when mBaseFragment is null.
			this.mClass = fragmentClass;
		}

		@Override
		public void onTabSelected(Tab<?> tab, FragmentTransaction ft) {
			if (mBaseFragment == null) {
				// First selection creates the fragment with mArgs and adds it to contentId under
				// mTag; later selections only show it.
				mBaseFragment = (T) Fragment.instantiate(mActivity, mClass.getName(), mArgs);
				ft.add(contentId, mBaseFragment, mTag);
			} else {
				ft.show(mBaseFragment);
			}
			mTabViewData.setSelectedRes();
			if (listener != null) {
				listener.onTabSelected(tab, ft);
			}
		}

		@Override
		public void onTabUnSelected(Tab<?> tab, FragmentTransaction ft) {
			if (mBaseFragment != null) {
				ft.hide(mBaseFragment);
			}
			mTabViewData.setUnselectedRes();
			if (listener != null) {
				listener.onTabUnSelected(tab, ft);
			}
		}

		@Override
		public void onTabReselected(Tab<?> tab, FragmentTransaction ft) {
			// Only forwards to the optional listener; showTab never calls this method.
			if (listener != null) {
				listener.onTabReselected(tab, ft);
			}
		}

		public String getTag() {
			return mTag;
		}

		public void setUnreadMsgCount(int count) {
			this.mTabViewData.setMsgTextView(count);
		}
		
		public void setSignVisibility(int visibility){
			this.mTabViewData.setSignVisibility(visibility);
		}

		public T getFragment() {
			return mBaseFragment;
		}
	}

	@Override
	public void onClick(View v) {
		// Item views carry the tab's tag set in addTab or updateTab; views without one are
		// ignored.
		String vTag = (String) v.getTag();
		if (vTag == null) {
			return;
		}
		showTab(vTag);
	}

	public void setCurrentTab(int index) {
		if (mList == null || mList.isEmpty()) {
			return;
		}
		// An index out of range falls back to the first tab.
		if (index >= mList.size() || index < 0) {
			index = 0;
		}
		Tab<?> tab = mList.get(index);
		showTab(tab.mTag);
	}

	public void setCurrentTab(String tag) {
		if (mList == null || mList.isEmpty()) {
			return;
		}
		// An unknown tag leaves index at 0, so the first tab is shown.
		int index = 0;
		for (int i = 0; i < mList.size(); i++) {
			Tab<?> tab = mList.get(i);
			if (tab.mTag.equals(tag)) {
				index = i;
				break;
			}
		}
		setCurrentTab(index);
	}

	private void removeTab(String tag) {
		Tab<?> t = getTab(tag);
		if (t != null) {
			mList.remove(t);
			// Finds the item view by the tag given to it when added.
			removeView(findViewWithTag(tag));
		}
	}

	public void updateTab(FragmentActivity activity, Tab<?> tab) {
		// Drops any Tab with the same tag and its view, then appends the new tab and its view last.
		this.mActivity = activity;
		removeTab(tab.mTag);
		View v = tab.createView(BottomPaneView.this);
		v.setOnClickListener(BottomPaneView.this);
		v.setTag(tab.mTag);
		addView(v);
		mList.add(tab);
	}

	public void addTab(FragmentActivity activity, Tab<?> tab) {
		this.mActivity = activity;
		View v = tab.createView(BottomPaneView.this);
		v.setOnClickListener(BottomPaneView.this);
		v.setTag(tab.mTag);
		addView(v);
		mList.add(tab);
	}

	public Tab<?> getTab(String tag) {
		for (Tab<?> tab : mList) {
			if (tab.mTag.equals(tag)) {
				return tab;
			}
		}
		return null;
	}

	private void showTab(String tag) {
		FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();

		// Showing the tab that is already selected only re-runs its own selection, without
		// touching the other tabs.
		if (seleteTab != null && seleteTab == getTab(tag)) {
			seleteTab.onTabSelected(seleteTab, ft);
		} else {
			for (Tab<?> tab : mList) {
				if (tab.mTag.equals(tag)) {
					seleteTab = tab;
					tab.onTabSelected(tab, ft);
				} else {
					tab.onTabUnSelected(tab, ft);
				}
			}
		}

		// commitAllowingStateLoss lets the switch go through even after the activity has saved its
		// state, though that change can then be lost when state is restored.
		ft.commitAllowingStateLoss();

	}

	public Tab<?> getSelectedTag() {
		return seleteTab;
	}
}
