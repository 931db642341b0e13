/*
 * Full-screen swipeable viewer for a list of image paths or URLs, with one action chosen by the
 * "tag" extra. With TAG_SELECT the right title button deletes the current image, with TAG_SAVE it
 * saves the image to a new PNG file, and with TAG_PREVIEW it adds no button. onCreate reads the
 * extras, finds the starting page, and builds ImagePagerAdapter before the title bar is set up.
 * The adapter keeps the caller's list and loads each page through PicassoUtil into a PhotoView. It
 * forces pages to be rebuilt after each change, so a deletion redraws the pager.
 */
package com.zenmevo.abase.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zenmevo.abase.Interface.CommonCallback;
import com.zenmevo.abase.R;
import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.picasso.PicassoUtil;
import com.zenmevo.abase.util.BroadcastUtil;
import com.zenmevo.abase.util.FileUtil;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.abase.util.StrUtil;
import com.zenmevo.abase.widget.ShowImageViewPager;
import com.squareup.picasso.Callback.EmptyCallback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImageViewerActivity extends BaseActivity {

    private static final String TAG = "ImageViewerActivity";
    /**
     * Values of the "tag" extra. TAG_SAVE is the default when the extra is missing.
     */
    public static final int TAG_SAVE=1;
    public static final int TAG_SELECT=2;
    public static final int TAG_PREVIEW=3;
    private ViewPager mViewPager;
    private ImagePagerAdapter mImagePagerAdapter;
    private int tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubContentView(R.layout.activity_show_image2);
        Bundle extras=getIntent().getExtras();
        // tag must be read before initStatusAndTitleView, which chooses the right-button action
        // from it.
        tag=extras.getInt("tag",TAG_SAVE);
        String current_image = extras.getString("current_image_path");
        ArrayList<String> imageList = extras.getStringArrayList("urls");
        // Falls back to page 0 when current_image_path is absent or not in the list.
        int position = getImagePathIndex(imageList, current_image);
        mImagePagerAdapter = new ImagePagerAdapter(this, imageList);
        initStatusAndTitleView(0, 0);

        mViewPager = (ShowImageViewPager) findViewById(R.id.activity_show_image_showImageViewPager);
        mViewPager.setAdapter(mImagePagerAdapter);
        // Done after setAdapter so the pager has pages to move to.
        mViewPager.setCurrentItem(position);

    }

    /**
     * 初始化TitleBar
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitleBarVisibility(View.VISIBLE);
        setCenterLayoutVisibility(View.GONE);
        setLeftLayoutVisibility(View.VISIBLE);
        setLeftLayout(R.drawable.navagation_icon_back, "图片", 16);
        setLeftLayoutOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageViewerActivity.this.finish();
            }
        });
    }

    /**
     * Removes the current page, sends a delete broadcast for its path, and moves to the previous
     * page or closes the viewer.
     */
    private void deleteImage(){
        int index=mViewPager.getCurrentItem();
        String path=mImagePagerAdapter.getItem(index);
        // getItem returns null for an out-of-range index, so an empty pager does nothing here.
        if(!StrUtil.isEmpty(path)){
            mImagePagerAdapter.deleteItem(index);
            BroadcastUtil.deleteImage(this, path);
            if(mImagePagerAdapter.getCount()==0){
                //删除所有图片后，退出预览界面
                finish();
            }else{
                // Steps back one page and stays at 0 for the first. For example, deleting index 2
                // of 3 leaves 2 items and shows index 1.
                mViewPager.setCurrentItem(index==0?0:index-1);
            }
        }
    }
    
    /**
     * Downloads the current image into a new PNG file through PicassoUtil. The result is reported
     * through ObserverUtil messages tagged TAG_SAVE.
     */
    private void saveImage(){
        setLoadingDialogText(R.string.saving);
        ObserverUtil.notifyView(this, TAG_SAVE, 1, "");
        // Assumes a non-empty list, since get throws when the index is out of range.
        String url=mImagePagerAdapter.getImageList().get(mViewPager.getCurrentItem());
        final File file = FileUtil.createNewPngFile();
        PicassoUtil.save(this, file.getAbsolutePath(), url, new CommonCallback() {
            
            @Override
            public void response() {
                // On success the new file is broadcast before the success message is posted.
                BroadcastUtil.updateLocalFile(ImageViewerActivity.this, file);
                ObserverUtil.notifyView(ImageViewerActivity.this, TAG_SAVE, 3, "图片已保存至"+FileUtil.getAppImagePath()+"目录下");
                ObserverUtil.notifyView(ImageViewerActivity.this, TAG_SAVE, 5, "");
            }
            
            @Override
            public void onFailure(Exception e) {
                ObserverUtil.notifyView(ImageViewerActivity.this, TAG_SAVE, 4, "保存失败");
                ObserverUtil.notifyView(ImageViewerActivity.this, TAG_SAVE, 5, "");
            }
        });
    }
    
    @Override
    public void initStatusAndTitleView(int statusBarColorId, int titleBackgroundId) {
        super.initStatusAndTitleView(statusBarColorId, titleBackgroundId);
        setCenterText(R.string.show_photo);
        // Only TAG_SELECT and TAG_SAVE add a right button, and any other value leaves it unset.
        if(tag==TAG_SELECT){
            setRightLayout00Text(R.string.delete);
            setRightLayout00OnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    deleteImage();
                }
            });
        }else if(tag==TAG_SAVE){
            setRightLayout00Text(R.string.save);
            setRightLayout00OnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    saveImage();
                }
            });
        }else if(tag==TAG_PREVIEW){
            
        }
        setLeftLayoutOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * indexOf uses equals, so the current path must match an entry exactly. Null imageList is not
     * handled here.
     */
    private int getImagePathIndex(List<String> imageList, String mCurrentImagePath) {
        int result = imageList.indexOf(mCurrentImagePath);
        if (result < 0)
            result = 0;
        return result;
    }

    /**
     * Pager adapter that keeps the given list by reference, so deleteItem also removes from the
     * list that came from the intent extras.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> mImagePathList;
        private Context mContext;

        public ImagePagerAdapter(Context context, List<String> list) {
            mContext = context;
            updateList(list);
        }

        private void updateList(List<String> list) {
            // A null list becomes an empty one, so getCount and getItem never see null.
            this.mImagePathList = list == null ? new ArrayList<String>() : list;
            notifyDataSetChanged();
        }
        
        protected void deleteItem(int position){
            // Out-of-range positions are ignored and do not notify.
            if(position>=0&&position<mImagePathList.size()){
                mImagePathList.remove(position);
                notifyDataSetChanged();
            }
        }
        
        public List<String> getImageList(){
            return mImagePathList;
        }
        
        public String getItem(int position){
            if(position<0||position>=mImagePathList.size()){
                return null;
            }
            return mImagePathList.get(position);
        }

        @Override
        public int getCount() {
            return mImagePathList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // Works because instantiateItem returns the page view itself as the key object.
            return arg0.equals(arg1);
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View root = null;
            if (null == mImagePathList && mImagePathList.size() == 0) {
                return root;
            }

            final String imagePath = mImagePathList.get(position);

            final View viewLayout = getLayoutInflater()
                    .inflate(R.layout.viewpager_item_image, container, false);
            // Adds the page to the container and returns the same view, which isViewFromObject
            // relies on.
            container.addView(viewLayout, 0);

            PhotoView photoView = (PhotoView) viewLayout
                    .findViewById(R.id.viewpager_item_image_photoView);

            final ProgressBar progressBar = (ProgressBar) viewLayout
                    .findViewById(R.id.viewpager_item_image_progressBar);

            // The progress bar is hidden on both success and error. An error also shows a long
            // toast.
            PicassoUtil.display(mContext, photoView, imagePath, new EmptyCallback() {
                @Override
                public void onSuccess() {

                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    showToastLong(R.string.warning_load_photo_fail);
                    progressBar.setVisibility(View.GONE);
                }
            });

            root = viewLayout;
            return root;

        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page, then cancels any pending Picasso load into its PhotoView so it no
            // longer targets the discarded view.
            container.removeView((View) object);
            PhotoView imv=(PhotoView) ((ViewGroup)object).findViewById(R.id.viewpager_item_image_photoView);
            Picasso pi=PicassoUtil.getPicasso(mContext);
            pi.cancelRequest(imv);
            System.gc();
        }
        
        @Override
        public int getItemPosition(Object object) {
            // 向ViewPager表示该item在notifyDataSetChanged后，需要销毁后，重绘。
            return PagerAdapter.POSITION_NONE;
        }
        
        /**
         * Pager state is not saved or restored, and saveState returns null.
         */
        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }

}
