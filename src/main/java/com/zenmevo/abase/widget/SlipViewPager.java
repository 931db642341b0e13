/*
 * Banner carousel: a pager of banner images under an overlay strip of indicator dots and a title.
 * update() rebuilds the dots, gives the list to the inner adapter and returns to page 0. Every
 * index change goes through updateCurrentAdIndex, whether it comes from a swipe, a dot click or
 * nextAdBanner. That method clamps the index, moves the pager, highlights the dot and shows the
 * title. The dots must be rebuilt before the adapter count grows, because the highlight loop
 * indexes the dot array by that count.
 */
package com.zenmevo.abase.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevo.abase.R;
import com.zenmevo.abase.adapter.BannerAdapter;
import com.zenmevo.abase.picasso.PicassoUtil;
import com.zenmevo.abase.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class SlipViewPager extends RelativeLayout {

    public static final String TAG = "SlipViewPager";

    private Context mContext;

    private TextView mTitleTextView;
    private SmartViewPager mADSmartViewPager;
    /**
     * RelativeLayout strip that holds the dots and the title; both updateADViewPagerDots and
     * setCurrentTitle set its visibility, and the later call wins.
     */
    private RelativeLayout mIndicatorLinearLayout;
    private LinearLayout mDotLinearLayout;
    private ImageView[] mADDotImageViews;
    private ADBannerPagerAdapter mADBannerPagerAdapter;

    /**
     * Either 0 or a valid adapter position; updateCurrentAdIndex is the only method that writes
     * it.
     */
    private int mCurrentADIndex = 0;

    public SlipViewPager(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context);
    }

    public SlipViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }

    public SlipViewPager(Context context){
        super(context);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        inflate(context, R.layout.slipe_view_pager,this );
        mADSmartViewPager = (SmartViewPager) findViewById(R.id.smartViewPager);
        mIndicatorLinearLayout = (RelativeLayout) findViewById(R.id.indicatorRelativeLayout);
        mDotLinearLayout = (LinearLayout) findViewById(R.id.dotLinearLayout);
        mIndicatorLinearLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));

        mTitleTextView = (TextView) findViewById(R.id.titleTextView);
        mADBannerPagerAdapter = new ADBannerPagerAdapter(mContext);
        mADSmartViewPager.setAdapter(mADBannerPagerAdapter);
        mADSmartViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                updateCurrentAdIndex(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter is still empty here, so no dots are made, the strip hides, and the next call
        // stops at updateCurrentADView's range guard.
        updateADViewPagerDots(mADBannerPagerAdapter.getCount());
        updateCurrentAdIndex(0);
    }

    public void nextAdBanner(){
        int newPos;
        // Wraps from the last banner back to the first; for example, with 3 banners index 2 goes
        // to 0.
        if(mCurrentADIndex==mADBannerPagerAdapter.getCount()-1){
            newPos=0;
        }else{
            newPos=mCurrentADIndex+1;
        }
        updateCurrentAdIndex(newPos);
    }

    private class ADBannerPagerAdapter extends PagerAdapter {
        private Context mContext;

        private List<BannerAdapter> mList;

        public ADBannerPagerAdapter(Context context) {
            mContext = context;
            mList = new ArrayList<BannerAdapter>();
        }

        /**
         * Keeps the caller's list by reference and treats null as an empty list.
         */
        public void update(List<BannerAdapter> list){
            if(list==null){
                mList=new ArrayList<BannerAdapter>();
            }else{
                mList=list;
            }
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            BannerAdapter bannerAdapter = mList.get(position);
           // A null title becomes "", so setCurrentTitle can call toString without checking for
           // null.
           if(bannerAdapter.getTitle()==null){
               return "";
           }
            return bannerAdapter.getTitle();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.slipe_view_pager_item, container ,false);
            // Page views are added to the container here and removed in destroyItem;
            // isViewFromObject works because the view itself is returned as the page key.
            container.addView(view, 0);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            final BannerAdapter adBannerDB = mList.get(position);
            // A banner without an image URI skips loading and leaves the item layout's image view
            // as it is.
            if(adBannerDB.getImageUri()!=null){
                PicassoUtil.display( new PicassoUtil.PicassoParam(mContext, imageView, adBannerDB.getImageUri(), R.drawable.default_max));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty URL does nothing. Type 1 opens a shareable page, using the title
                    // for both title and share title. Type 2 opens a plain page, and any other type
                    // is ignored.
                    if(!StrUtil.isEmpty(adBannerDB.getUrl())){
                        if(adBannerDB.getType()==1){ //share web
                            WebViewActivity.toShareWeb(mContext, adBannerDB.getUrl(), adBannerDB.getTitle(), adBannerDB.getTitle(), adBannerDB.getSummary(), adBannerDB.getShareImageUri());
                        }else if(adBannerDB.getType()==2){//no share web
                            WebViewActivity.toWeb(mContext, adBannerDB.getUrl(), adBannerDB.getTitle());
                        }
                    }
                }
            });
            return view;
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on each data change, so a
            // new list never reuses old page views.
            return POSITION_NONE;
        }
    }

    private void updateADViewPagerDots(int count){
        mDotLinearLayout.removeAllViews();
        mADDotImageViews=new ImageView[count];
        // With one banner or none the strip hides; setCurrentTitle may show it again when the
        // single banner has a title.
        if(mADDotImageViews.length<=1){
            mIndicatorLinearLayout.setVisibility(GONE);
        }else{
            mIndicatorLinearLayout.setVisibility(VISIBLE);
        }
        for (int i = 0; i <mADDotImageViews.length; i++) {
            ImageView imageView =new ImageView(mContext);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity= Gravity.CENTER_VERTICAL;
            // Spacing is in raw pixels, not dp.
            params.rightMargin=10;
            imageView.setLayoutParams(params);
            mADDotImageViews[i]=imageView;
            mADDotImageViews[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag set below holds this dot's index, so a click jumps straight to that
                    // banner.
                    int position  = (Integer) view.getTag();
                    updateCurrentAdIndex(position);
                }
            });
            mADDotImageViews[i].setTag(i);
            mADDotImageViews[i].setBackgroundResource(R.drawable.dot_uncurrent);
            mDotLinearLayout.addView(mADDotImageViews[i]);
        }
    }

    private void updateCurrentAdIndex(int i){
        // Out-of-range requests fall back to 0, and so does any request while the list is empty.
        if(i<0||i>=mADBannerPagerAdapter.getCount()){
            mCurrentADIndex=0;
        }else{
            mCurrentADIndex=i;
        }
        updateCurrentADView();
    }

    private void updateCurrentADView(){
        // The guard covers the empty list, where 0 is not a valid position.
        if((mADBannerPagerAdapter==null)||!((mCurrentADIndex>=0)&&(mCurrentADIndex<mADBannerPagerAdapter.getCount()))){
            return;
        }
        mADSmartViewPager.setCurrentItem(mCurrentADIndex);
        setCurrentADDot();
        setCurrentTitle();
    }

    /**
     * 设置当前广告标题
     */
    private void setCurrentTitle(){
        String title=mADBannerPagerAdapter.getPageTitle(mCurrentADIndex).toString();
        // Hides the strip only when the single banner has no title; with several banners the strip
        // shows even for an empty title, so the dots stay visible.
        if((mADBannerPagerAdapter.getCount()==1)&&(StrUtil.isEmpty(title))){//只有一个图片，同时是图片没有标题
            mIndicatorLinearLayout.setVisibility(GONE);
        }else{
            mIndicatorLinearLayout.setVisibility(VISIBLE);
            mTitleTextView.setText(title);
        }
    }

    private void setCurrentADDot(){
        // Loops up to the adapter count, so the dot array must already be at least that long;
        // update() builds it first.
        for (int i = 0; i <mADBannerPagerAdapter.getCount(); i++) {
            mADDotImageViews[i].setBackgroundResource(R.drawable.dot_uncurrent);
        }
        mADDotImageViews[mCurrentADIndex].setBackgroundResource(R.drawable.dot_current);

    }

    public void update(List<BannerAdapter> list){
        // Order matters: the dots are sized to the new list before the adapter changes, then the
        // index reset highlights dot 0 and shows the first title.
        updateADViewPagerDots(list.size());
        mADBannerPagerAdapter.update(list);
        updateCurrentAdIndex(0);
    }

}
