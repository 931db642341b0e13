/*
 * Builds a paged panel of icon buttons. The panel is a ViewPager of grid pages with a row of
 * indicator dots under it. Each constructor inflates the session_more_view layout and then runs
 * initData, initViewPager and initGuideTip in that order, because each step reads what the step
 * before it filled: the factory's arrays fill the item lists, the item lists become grids, and the
 * grids go into the pager adapter. The ISessionMoreView factory supplies both the items and the
 * callback fired when a button is tapped. The pager reports page changes back here so the matching
 * dot can be highlighted.
 */
package com.zenmevo.abase.session;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.abase.R;
import com.zenmevo.abase.adapter.ViewPagerAdapter;
import com.zenmevo.abase.common.GKLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 加号对应的界面
 */
public class SessionMoreView extends LinearLayout implements ViewPager.OnPageChangeListener,AdapterView.OnItemClickListener{
	private static final String TAG = "SessionMoreView";
	private ViewPager viewPager;//左右滑动的组件
	private LinearLayout viewGroupLinearLayout;//底部的指示标志
	/**
	 * 图片的集合
	 */
	private List<View> gridViewList = new ArrayList<View>();
	

	/**
	 * 指示图片的集合
	 */
	private ImageView[] indicatorImageView;
	
	/**
	 * 页数
	 */
	private int pageSize = 1;
	/**
	 * 数据
	 */
	private List<List<SessionMoreItem>> list = new ArrayList<List<SessionMoreItem>>();
	
	/**
	 * 创建界面的工厂接口
	 */
	private ISessionMoreView sessionMoreViewFactory; 
	
	/**
	 * 每页行数
	 */
	private final static int ROW = 2;
	/**
	 * 每页列数
	 */
	private final static int COLUMN = 3;
	
	/**
	 * No factory is set on this path, so initData only logs an error, the item list stays empty
	 * and the pager gets no pages.
	 */
	public SessionMoreView(Context context) {
		super(context);
		init();
	}

	public SessionMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * 设置工厂
	 * @param factory 接口
	 */
	public SessionMoreView(Context context,ISessionMoreView factory) {
		super(context);
		// The factory has to be stored before init() runs, because initData reads it; this is the
		// only constructor that produces any items.
		this.sessionMoreViewFactory = factory;
		init();
	}

	private void init() {
		// The layout is inflated without a parent and then added as this LinearLayout's single
		// child, so the pager and dot row sit inside it.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.session_more_view,null);
		addView(view);
        //实例化组件
		viewPager = (ViewPager) view.findViewById(R.id.chat_more_viewPager);
        viewGroupLinearLayout = (LinearLayout) view.findViewById(R.id.chat_guide_linearLayout);
        
        //初始化数据，viewpage，引导页
        initData();
        initViewPager();
        initGuideTip();

		
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// A null factory leaves list empty. initViewPager then builds no grids, and the pager
		// adapter gets an empty list.
		if (null != sessionMoreViewFactory) {
			List<SessionMoreItem> moreViewList = new ArrayList<SessionMoreItem>();
			// The two arrays are paired by index: image i goes with description i. The loop runs
			// over idArr.length, so desArr needs at least as many entries or the indexing throws
			// ArrayIndexOutOfBoundsException.
			int[] idArr = sessionMoreViewFactory.createImageResID();
			int[] desArr = sessionMoreViewFactory.createDescriptionResID();
			for (int i = 0; i < idArr.length; i++) {
				int id = idArr[i];
				int des = desArr[i];
				moreViewList.add(new SessionMoreItem(id, des));
			}
			// All items go into one inner list, so list holds at most one page here.
			list.add(moreViewList);
		}else {
			GKLog.e(TAG, "mCharMoreViewFactory is null");
		}

	}
	
	/**
	 * 初始化
	 */
	private void initViewPager() {
		// Each inner list becomes one GridView page, in the same order.
		for (int i = 0; i < list.size(); i++) {
			GridView gridView = new GridView(getContext());
			gridView.setHorizontalSpacing(1);
			gridView.setVerticalSpacing(1);
			// Four columns per row. Items beyond four wrap to further rows on the same page.
			gridView.setNumColumns(4);
			gridView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			// A transparent selector means a tapped cell shows no highlight of its own.
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gridView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			gridView.setGravity(Gravity.CENTER);
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setAdapter(new ChatMoreAdapter(list.get(i)));
			// Grid item clicks are routed to this view's onItemClick. The button inside each cell
			// also carries its own click listener, set in ChatMoreAdapter.getView.
			gridView.setOnItemClickListener(this);
			gridViewList.add(gridView);
		}
		// The pager shows exactly the grids collected above, one per page.
		viewPager.setAdapter(new ViewPagerAdapter(gridViewList));
        viewPager.setOnPageChangeListener(this);
	}
	
	/**
	 * 初始化
	 */
	private void initGuideTip() {
		// With fewer than two pages the dot row is hidden and indicatorImageView is left
		// unassigned.
		if (pageSize < 2) {
			viewGroupLinearLayout.setVisibility(View.GONE);
			return ;
		}
		// One dot is made per page. Dot 0 starts as current to match the pager's first page.
		indicatorImageView = new ImageView[pageSize];
		for (int i = 0; i < pageSize; i++) {
            ImageView image = new ImageView(getContext());
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels: 10 on each side and 30 below each dot.
            params.setMargins(10, 0, 10, 30);
            image.setLayoutParams(params);
            indicatorImageView[i] = image;
            if (i == 0) {
                indicatorImageView[i].setBackgroundResource(R.drawable.dot_face_current);
            } else {
                indicatorImageView[i].setBackgroundResource(R.drawable.dot_face_uncurrent);
            }
            viewGroupLinearLayout.addView(image);
        }
	}

	//滑动状态的改变
	@Override
	public void onPageScrollStateChanged(int position) {
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	@Override
	public void onPageSelected(int selectPage) {
		// Modulo pageSize keeps the index inside the dot array; with pageSize 3, page 4 maps to
		// dot 1.
		setImageBackground(selectPage % pageSize);
	}
	/**
	 * 滑动页面时改变引导
	 * @param selectItems 页面位置
	 */
	private void setImageBackground(int selectItems){
        // Exactly one dot, the selected one, gets the current drawable; every other dot is reset
        // to uncurrent.
        for(int i=0; i<indicatorImageView.length; i++){
            if(i == selectItems){
            	indicatorImageView[i].setBackgroundResource(R.drawable.dot_face_current);
            }else{
            	indicatorImageView[i].setBackgroundResource(R.drawable.dot_face_uncurrent);
            }
        }
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
	/**
	 * Binds one page's SessionMoreItem list to grid cells, each showing an image button and a text
	 * label.
	 */
	private class ChatMoreAdapter extends BaseAdapter{
		private List<SessionMoreItem> mChatMoreList;
		
		public ChatMoreAdapter(List<SessionMoreItem> chatMoreList) {
			// A null list is replaced with an empty one, so getCount returns 0 instead of
			// throwing.
			if (null == chatMoreList) {
				mChatMoreList = new ArrayList<SessionMoreItem>();
			}else {
				mChatMoreList = chatMoreList;
			}
		}

		@Override
		public int getCount() {
			return mChatMoreList.size();
		}

		@Override
		public Object getItem(int position) {
			return mChatMoreList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled cells reuse the ViewHolder stored in their tag. A new cell is inflated and
			// tagged only when there is no view to reuse.
			if (null == convertView) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.chat_more_item_layout, null);
				holder = new ViewHolder();
				holder.imageButton = (ImageButton) convertView.findViewById(R.id.chat_more_item_imageButton);
				holder.textView = (TextView) convertView.findViewById(R.id.chat_more_item_textView);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Image, text and listener are rebound on every call, because a recycled cell may
			// still show a different item.
			holder.imageButton.setBackgroundResource(mChatMoreList.get(position).getImageResID());
			holder.textView.setText(mChatMoreList.get(position).getDescription());
			// Each bind attaches a fresh listener that captures this position. On tap, it passes
			// the item's image resource ID to the factory's callback, which tells the receiver
			// which item was pressed.
			holder.imageButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//回调通知
					sessionMoreViewFactory.createChatMoreCallBack().onItemClick(mChatMoreList.get(position).getImageResID());
				}
			});
			return convertView;
		}
		

		private class ViewHolder{
			private ImageButton imageButton;
			private TextView textView;
		}
	}
}
