/*
 * Shows a full-screen, swipeable welcome pager whose pages come from the subclass's
 * getImageResList, with one indicator dot per page and a button that calls the subclass's
 * toMainActivity. initView wires the layout, creates WelcomeAdapter (which stores the list in the
 * shared mList field), builds the dots and selects page 0. After that, page changes from swipes,
 * dot taps or nextAdBanner all pass through mCurrentIndex and setCurrentADDot. Each list entry is
 * either a local resource id written as a string or an image path loaded through PicassoUtil.
 */
package com.zenmevo.abase.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevo.abase.R;
import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.picasso.PicassoUtil;
import com.zenmevo.abase.util.FileUtil;
import com.zenmevo.abase.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class WelcomeActivity extends BaseActivity {
	/**
	 * 广告栏
	 */
	ViewPager viewPager;// 默认的viewPager
	RelativeLayout relativeLayout;// 默认的viewPager背景
	RelativeLayout toMainRelativeLayout; // 进入主界面Button的RelativeLayout
	LinearLayout viewPagerIndicatorLinearLayout;// 轮播条的“点”点
	RelativeLayout viewPagerIndicatorRelativeLayout;// 轮播条的“点”点所在的父View
	TextView toMainButtonTextView;// 进入主界面Button
	private ImageView[] tips; // 滑动页面的提示圆点
	private WelcomeAdapter welcomeAdapter;// 欢迎页adapter
	/**
	 * WelcomeAdapter's constructor and update replace this list, and updateCurrentView reads it to
	 * detect the last page.
	 */
	private List<String> mList;// 欢迎页资源id
	private ImageView[] mADDotImageViews;/* 欢迎页的点 */

	/**
	 * nextAdBanner advances from this value and setCurrentADDot highlights it.
	 */
	private int mCurrentIndex = 0;// 当前显示的轮播条下标
		/**
	 * 进入首页
	 */
	public abstract void toMainActivity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFullScreen();
		// The layout must be set before initView, because its findViewById calls would otherwise
		// find no views.
		setContentView(R.layout.activity_welcome);

		setTitleBarVisibility(View.GONE);

		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		tips = null;
	}

	/* ******************************************轮播条 Start***************************************************** */
	private void updateCurrentView(int position) {
		// Called on every page selection and once at startup. With three entries, pages 0 and 1
		// show the skip string and page 2 shows experience_now. With an empty list, the single
		// placeholder page has index 0, which never equals size() - 1 = -1, so it shows skip.
		mCurrentIndex = position;
		setCurrentADDot(mCurrentIndex);
		if (mList == null || mCurrentIndex == mList.size() - 1) {
			toMainButtonTextView.setText(R.string.experience_now);
		} else {
			toMainButtonTextView.setText(R.string.skip);
		}
	}

	private void initView() {
		relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		toMainRelativeLayout = (RelativeLayout) findViewById(R.id.toMainRelativeLayout);
		viewPagerIndicatorLinearLayout = (LinearLayout) findViewById(R.id.viewPagerIndicatorLinearLayout);
		viewPagerIndicatorRelativeLayout = (RelativeLayout) findViewById(R.id.viewPagerIndicatorRelativeLayout);
		toMainButtonTextView = (TextView) findViewById(R.id.toMainButtonTextView);

		// The default of zero means no background is applied; the same id is also set on each page
		// in instantiateItem.
		if (getBgResId() > 0) {
			relativeLayout.setBackgroundResource(getBgResId());
		}

		// The button leaves through the subclass whatever text it currently shows.
		toMainRelativeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toMainActivity();
			};
		});

		// WelcomeAdapter replaces a null list with an empty one, so mList is non-null from here
		// on.
		List<String> list = getImageResList();
		welcomeAdapter = new WelcomeAdapter(this, list);
		viewPager.setAdapter(welcomeAdapter);

		// Only page selection is handled; it keeps mCurrentIndex, the dots and the button text in
		// step with swipes and with setCurrentItem calls.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {
				updateCurrentView(index);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// Dots must exist before updateCurrentView(0), since setCurrentADDot indexes
		// mADDotImageViews. Both use welcomeAdapter.getCount(), so an empty list still yields one
		// dot, which is hidden.
		updateADViewPagerDots(welcomeAdapter.getCount());
		updateCurrentView(0);
	}

	@Override
	public void onBackPressed() {
		// Closes the welcome screen without calling super.onBackPressed().
		finish();
	}

	/**
	 * 设置选中的dot
	 * 
	 * @param postion
	 */
	private void setImageBackground(int postion) {
		for (int i = 0; i < tips.length; i++) {
			if (i == postion) {
				tips[i].setImageResource(R.drawable.dot_current);
			} else {
				tips[i].setImageResource(R.drawable.dot_uncurrent);
			}
		}
	}

	/**
	 * Advances one page and wraps: with 3 pages, index 2 goes back to 0. The dots follow through
	 * onPageSelected once the pager's item changes.
	 */
	public void nextAdBanner() {
		if (mCurrentIndex == welcomeAdapter.getCount() - 1) {
			mCurrentIndex = 0;
		} else {
			mCurrentIndex++;
		}
		viewPager.setCurrentItem(mCurrentIndex);
	}

	/**
	 * Rebuilds the indicator from scratch with one dot per page, each tagged with its position so
	 * a tap jumps to that page.
	 */
	private void updateADViewPagerDots(int size) {
		viewPagerIndicatorLinearLayout.removeAllViews();
		mADDotImageViews = new ImageView[size];
		// A single page, or none, needs no indicator, so the row is hidden.
		if (mADDotImageViews.length <= 1) {
			viewPagerIndicatorLinearLayout.setVisibility(View.GONE);
		} else {
			viewPagerIndicatorLinearLayout.setVisibility(View.VISIBLE);
		}

		for (int i = 0; i < mADDotImageViews.length; i++) {
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_VERTICAL;
			// Plain pixels, not density-scaled.
			lp.rightMargin = 10;
			imageView.setLayoutParams(lp);
			mADDotImageViews[i] = imageView;

			mADDotImageViews[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tag set below is this dot's own index.
					int index = (Integer) v.getTag();
					setCurrentADView(index);
				}
			});

			mADDotImageViews[i].setTag(i);
			mADDotImageViews[i].setBackgroundResource(R.drawable.dot_uncurrent);
			viewPagerIndicatorLinearLayout.addView(mADDotImageViews[i]);
		}
	}

	public void setCurrentADView(int index) {
		// Out-of-range indexes are ignored, so stray calls cannot move the pager.
		if (index < 0 || index >= welcomeAdapter.getCount()) {
			return;
		}

		mCurrentIndex = index;
		viewPager.setCurrentItem(mCurrentIndex);

		setCurrentADDot(mCurrentIndex);

	}

	/**
	 * Clears every dot, then highlights mCurrentIndex. Callers pass mCurrentIndex, so the bounds
	 * check covers the highlighted dot. Assumes mADDotImageViews has getCount() entries.
	 */
	private void setCurrentADDot(int index) {
		if (index < 0 || index >= welcomeAdapter.getCount()) {
			return;
		}

		for (int i = 0; i < welcomeAdapter.getCount(); i++) {
			mADDotImageViews[i].setBackgroundResource(R.drawable.dot_uncurrent);
		}
		mADDotImageViews[mCurrentIndex].setBackgroundResource(R.drawable.dot_current);
	}

	/**
	 * 更新所有轮播条
	 */
	public void update(List<String> list) {
		// Dots are rebuilt before the adapter takes the new list; the adapter's getItemPosition
		// then makes the pager recreate every page.
		updateADViewPagerDots(list.size());

		welcomeAdapter.update(list);
	}

	/* ******************************************轮播条 End***************************************************** */

	/**
	 * welcome ViewPager Adapter
	 * 
	 * 
	 */
	private class WelcomeAdapter extends PagerAdapter {

		private Context context;

		/**
		 * Writes the outer mList rather than a field of its own, so updateCurrentView sees the
		 * same list.
		 */
		public WelcomeAdapter(Context context, List<String> list) {
			this.context = context;
			mList = list;
			if (mList == null)
				mList = new ArrayList<String>();
		}

		public void update(List<String> list) {
			if (list == null) {
				mList = new ArrayList<String>();
			} else {
				mList = list;
			}

			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// An empty list still yields one page, which shows only the background.
			if (mList.size() == 0) {
				return 1;
			} else {
				return mList.size();
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			View view = LayoutInflater.from(context).inflate(R.layout.welcome_item, container, false);
			// The page is added to the container before it is filled; destroyItem later removes
			// this same view.
			container.addView(view, 0);

			LinearLayout welcomeLinearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
			ImageView imageView = (ImageView) view.findViewById(R.id.welcomeImageView);

			if (getBgResId() > 0) {
				welcomeLinearLayout.setBackgroundResource(getBgResId());
			}

			// 列表为空时只显示背景页
			if (position < mList.size()) {
				String index = mList.get(position);

				// Entries that FileUtil.isResourceFile accepts are parsed as integer resource ids.
				// Other non-empty strings go to PicassoUtil as image paths, and empty ones leave
				// the image blank.
				if (FileUtil.isResourceFile(context, index)) {
					imageView.setBackgroundResource(Integer.parseInt(index));
				} else {
					if (!StrUtil.isEmpty(index)) {
						PicassoUtil.display(context, imageView, index);
					} 
				}
			}

			return view;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, so
			// update shows the new images.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page key returned by instantiateItem is the inflated view itself.
			return view == object;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return "";
		}
	}

	/**
	 * 获取欢迎页图片资源，可以是网络图片路径，也可以是本地图片id
	 * 
	 * @return 图片路径或资源id
	 */
	public abstract List<String> getImageResList();

	/**
	 * 获取默认背景
	 * 
	 * @return 背景id
	 */
	public int getBgResId() {
		// Zero means no background; override to return a drawable id.
		return 0;
	}

}
