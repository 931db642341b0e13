/*
 * Lets the user pick up to a given number of JPEG or PNG images from device storage and returns
 * their paths to the caller. onCreate reads the limit from the "count" extra, builds the grid
 * adapter in initView, then loads photos on a background thread. The loader fills mPhotoList and
 * signals the activity through ObserverUtil, and handleDataUpdateMessage then pushes that list
 * into the adapter. Selection changes in the adapter come back through a callback that updates the
 * counter text. The done button returns the selected paths as the "list" extra with RESULT_OK.
 */
package com.zenmevo.abase.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.zenmevo.abase.Interface.CommonCallback;
import com.zenmevo.abase.R;
import com.zenmevo.abase.adapter.ImageAdapterForSelect;
import com.zenmevo.abase.adapter.ImageAdapterForSelect.ImageBean;
import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.util.FileUtil;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.abase.widget.ButtonView;

import java.util.ArrayList;
import java.util.List;

public class ImageAlbumActivity extends BaseActivity{

    /**
     * Message codes passed through ObserverUtil and matched against msg.what in the two handler
     * overrides.
     */
    private static final int TAG_PHOTO_CHECKED_CHANGED = 2;
    private static final int TAG_PHOTO_LOAD = 3;
    private GridView mGridView;
    private ImageAdapterForSelect mImageAdapter;
    private TextView mTextView;
    private ButtonView mSureButtonView;
    /**
     * Written by the loader thread and read when the TAG_PHOTO_LOAD update message is handled.
     */
    private List<ImageBean> mPhotoList;

    /**
     * Upper limit on selections, handed to the adapter. It comes from the required "count" int
     * extra.
     */
    private int mMaxSelectCount;
    @Override
    protected void handleOtherMessage(Message msg) {
        super.handleOtherMessage(msg);
        if(msg.what == TAG_PHOTO_CHECKED_CHANGED){
            // Rebuilds the selected count from the adapter on every selection-change message.
            mTextView.setText("已选择["+mImageAdapter.getSelectedImageCount()+"]张");
        }
    }
    
    @Override
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);
        if(msg.what==TAG_PHOTO_LOAD){
            // Hands the loaded list to the adapter once the loader has signalled TAG_PHOTO_LOAD.
            mImageAdapter.updatePhotoList(mPhotoList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);
        mGridView = (GridView) findViewById(R.id.activity_photo_album_gridView);
        mTextView = (TextView) findViewById(R.id.activity_photo_album_textView);
        mSureButtonView = (ButtonView) findViewById(R.id.activity_photo_album_sure_iButtonView);
        // getExtras() must be non-null here, so callers have to start this activity with a "count"
        // extra.
        mMaxSelectCount=getIntent().getExtras().getInt("count");
        // initView must run before loadLocalPhotos, because a load message refers to
        // mImageAdapter.
        initView();
        loadLocalPhotos();
    }

    private void initView() {

        initStatusAndTitleView(0, 0);
        mImageAdapter = new ImageAdapterForSelect(this, mMaxSelectCount, new CommonCallback() {
            
            @Override
            public void response() {
                // Runs on each selection change in the adapter. It posts TAG_PHOTO_CHECKED_CHANGED
                // so the counter is updated in handleOtherMessage.
                ObserverUtil.notifyView(ImageAlbumActivity.this, TAG_PHOTO_CHECKED_CHANGED, 7,"");
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        mGridView.setAdapter(mImageAdapter);

        mSureButtonView.updateView(R.drawable.bg_theme_theme, R.string.done, R.color.app_white);
        mSureButtonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing selected shows a toast and keeps the activity open.
                if (mImageAdapter.getSelectedImageCount() <= 0) {
                    showToastShort("图片未选择");
                } else {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("list", mImageAdapter.getSelectedImages());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
    
    @Override
    public void initStatusAndTitleView(int statusBarColor, int titleViewColor) {
        super.initStatusAndTitleView(statusBarColor, titleViewColor);
        setCenterText("照片");
        setLeftLayoutOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadLocalPhotos() {
        // When storage is not available, nothing is queried, mPhotoList stays null and the grid
        // stays empty.
        if(!FileUtil.checkSDCard()){//如果本地存储卡不正常，则不扫描
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ObserverUtil.notifyView(ImageAlbumActivity.this, TAG_PHOTO_LOAD, 1);
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();
                // Results are sorted by DATE_ADDED ascending. The selection matches either MIME
                // type through two bound arguments.
                Cursor cursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED);
                mPhotoList = new ArrayList<ImageBean>();
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                    if (photoFilter(path)) {
                        ImageBean item = new ImageBean(path, false);
                        // Inserting at the head reverses the query order, so the newest image
                        // comes first. For example, dates 10, 20 and 30 give the list 30, 20, 10.
                        mPhotoList.add(0, item);
                    }

                }
                // The cursor is closed before the final notifications are posted, so the list is
                // complete when the adapter receives it.
                cursor.close();

                ObserverUtil.notifyView(ImageAlbumActivity.this, TAG_PHOTO_LOAD, 2);
                ObserverUtil.notifyView(ImageAlbumActivity.this, TAG_PHOTO_LOAD, 5);
            }
        }).start();
    }

    /**
     * 
     * @param path
     *            图片路径
     */
    private boolean photoFilter(String path) {
        return true;
    }

}
