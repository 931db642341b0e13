// Stand-in for com.yuyh.library.imgsel.ui.ISListActivity (ImageSelector, not served by Maven Central).
package com.yuyh.library.imgsel.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The pictures on the device (MediaStore, newest first) in a grid, with a camera cell first when
 * asked for. The user picks up to maxNum of them (one, and cropped if asked, in single mode); the
 * paths go back under the extra "result".
 */
public class ISListActivity extends Activity {
    public static final String EXTRA_CONFIG = "config", EXTRA_RESULT = "result";
    private static final int REQ_CAMERA = 1, REQ_PERMISSION = 2;
    private static ArrayList<String> sRemembered = new ArrayList<>();
    private final ArrayList<String> mImages = new ArrayList<>();
    private ArrayList<String> mSelected = new ArrayList<>();
    private ISListConfig mConfig;
    private Button mSubmit;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mConfig = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (mConfig.rememberSelected) {
            mSelected = new ArrayList<>(sRemembered);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(mConfig.statusBarColor);
        }
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mConfig.titleBgColor);
        ImageView back = new ImageView(this);
        back.setImageResource(mConfig.backResId);
        back.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText(mConfig.title);
        title.setTextColor(mConfig.titleColor);
        title.setTextSize(18);
        mSubmit = new Button(this);
        mSubmit.setBackgroundColor(mConfig.btnBgColor);
        mSubmit.setTextColor(mConfig.btnTextColor);
        mSubmit.setVisibility(mConfig.multiSelect ? View.VISIBLE : View.GONE);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finishWithResult(mSelected);
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) mAdapter.getItem(position);
                if (path == null) {
                    // The capture intent sets no EXTRA_OUTPUT, so by Android's rule the camera app
                    // returns only a small preview bitmap in the "data" extra, and
                    // onActivityResult saves that. The library has the camera write a full-size
                    // picture to a file instead.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
                } else {
                    onPicked(path);
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateSubmit();
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_PERMISSION);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadImages();
    }

    private void loadImages() {
        mImages.clear();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mImages.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Single mode: the picture is the answer (cropped if asked); multi mode: it is ticked or unticked. */
    private void onPicked(String path) {
        if (!mConfig.multiSelect) {
            ArrayList<String> result = new ArrayList<>();
            result.add(mConfig.needCrop ? crop(path) : path);
            finishWithResult(result);
        } else if (mSelected.remove(path)) {
            updateSubmit();
        } else if (mSelected.size() >= mConfig.maxNum) {
            Toast.makeText(this, "最多选择" + mConfig.maxNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(path);
            updateSubmit();
        }
    }

    private void updateSubmit() {
        mSubmit.setText("确定(" + mSelected.size() + "/" + mConfig.maxNum + ")");
        mAdapter.notifyDataSetChanged();
    }

    private void finishWithResult(ArrayList<String> result) {
        sRemembered = mConfig.rememberSelected ? new ArrayList<>(result) : new ArrayList<String>();
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CAMERA || resultCode != RESULT_OK || data == null || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            return;
        }
        String path = save((Bitmap) data.getParcelableExtra("data"), "IMG_");
        if (path == null) {
            return;
        }
        if (!mConfig.multiSelect) {
            onPicked(path);
        } else if (mSelected.size() >= mConfig.maxNum) {
            Toast.makeText(this, "最多选择" + mConfig.maxNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(path);
            finishWithResult(mSelected);
        }
    }

    /** The centre part of the picture in the aspect aspectX:aspectY, scaled to outputX x outputY. */
    private String crop(String path) {
        // This stub cuts the centre itself and scales it in the app, falling back to the uncropped
        // path when decoding or saving fails. The ImageSelector library hands cropping to the
        // system crop activity instead.
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            return path;
        }
        int w = src.getWidth(), h = src.getHeight();
        if (w * mConfig.aspectY > h * mConfig.aspectX) {
            w = h * mConfig.aspectX / mConfig.aspectY;
        } else {
            h = w * mConfig.aspectY / mConfig.aspectX;
        }
        Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        String out = save(Bitmap.createScaledBitmap(part, mConfig.outputX, mConfig.outputY, true), "CROP_");
        return out == null ? path : out;
    }

    private String save(Bitmap bitmap, String prefix) {
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override public int getCount() {
            return mImages.size() + (mConfig.needCamera ? 1 : 0);
        }

        /** The path at this cell, or null for the camera cell. */
        @Override public Object getItem(int position) {
            return mConfig.needCamera ? (position == 0 ? null : mImages.get(position - 1)) : mImages.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(ISListActivity.this);
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            String path = (String) getItem(position);
            if (path == null) {
                TextView camera = new TextView(ISListActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera);
                return cell;
            }
            ImageView image = new ImageView(ISListActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            cell.addView(image);
            ISNav.getInstance().getImageLoader().displayImage(ISListActivity.this, path, image);
            if (mConfig.multiSelect) {
                int index = mSelected.indexOf(path);
                TextView mark = new TextView(ISListActivity.this);
                mark.setText(index < 0 ? "" : String.valueOf(index + 1));
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(index < 0 ? Color.argb(120, 0, 0, 0) : mConfig.btnBgColor);
                int m = size / 4;
                cell.addView(mark, new FrameLayout.LayoutParams(m, m, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
