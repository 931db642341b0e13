/*
 * Shows ImageBean entries as thumbnails with checkboxes and tracks which paths are picked, up to
 * maxSelectCount. A checkbox tap flips the bean's flag and adds or removes its path in
 * selectedImageList. When the limit is already reached it shows a toast instead. The
 * CommonCallback is called afterwards either way.
 */
package com.zenmevo.abase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Toast;

import com.zenmevo.abase.Interface.CommonCallback;
import com.zenmevo.abase.R;
import com.zenmevo.abase.picasso.PicassoUtil;
import com.zenmevo.abase.widget.PhotoAlbumImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapterForSelect extends BaseAdapter {

    private Context context;

    private ArrayList<String> selectedImageList;

    private List<ImageBean> imageList;

    private int maxSelectCount;

    private CommonCallback commonCallback;

    public ImageAdapterForSelect(Context context, int maxSelectedCount, CommonCallback commonCallback) {
        this.context = context;
        this.maxSelectCount = maxSelectedCount;
        this.commonCallback = commonCallback;
        selectedImageList = new ArrayList<String>();
        imageList = new ArrayList<ImageBean>();
    }

    /**
     * Keeps the given list itself rather than a copy; null becomes an empty list.
     * selectedImageList is left as is and not rebuilt from the beans' flags.
     */
    public void updatePhotoList(List<ImageBean> photoList) {
        if (photoList == null) {
            imageList = new ArrayList<ImageBean>();
        } else {
            this.imageList = photoList;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so caller changes alter the adapter's selection.
     */
    public ArrayList<String> getSelectedImages() {
        return selectedImageList;
    }

    public int getSelectedImageCount() {
        return selectedImageList.size();
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_select_item, null);
            holder = new ViewHolder();
            holder.mImageView = (PhotoAlbumImageView) convertView.findViewById(R.id.imageView);
            holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ImageBean imageBean = imageList.get(position);
        final ViewHolder viewHolder = holder;
        PicassoUtil.displayThumbnail(context, holder.mImageView, imageBean.getPath());
        // Set from the bean on every bind, since a recycled view still shows the previous item's
        // state.
        holder.mCheckBox.setChecked(imageBean.isChecked);

        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target state comes from the bean, not the box, because the CheckBox has
                // already toggled itself by the time onClick runs.
                boolean isChecked = !imageBean.isChecked;
                if (isChecked) {
                    // When full, the tap's toggle is undone, the bean stays unchecked and the
                    // count is unchanged. Example: limit 9 with 9 picked, tapping a tenth shows
                    // the toast and leaves 9.
                    if (selectedImageList.size() >= maxSelectCount) {
                        Toast.makeText(context, "最多只能选择" + maxSelectCount + "张", Toast.LENGTH_SHORT).show();
                        viewHolder.mCheckBox.setChecked(isChecked ? false : true);
                    } else {
                        selectedImageList.add(imageBean.getPath());
                        imageBean.setCheck(isChecked);
                        viewHolder.mCheckBox.setChecked(isChecked);
                    }
                } else {
                    imageBean.setCheck(isChecked);
                    // remove(Object) drops the first matching path, so one tap removes one copy.
                    selectedImageList.remove(imageBean.getPath());
                    viewHolder.mCheckBox.setChecked(isChecked);
                }
                // Runs after refusals too, so listeners should read getSelectedImageCount rather
                // than assume a change.
                if (commonCallback != null) {
                    commonCallback.response();
                }
            }
        });
        return convertView;
    }

    public static class ImageBean {

        private String path;

        private boolean isChecked;

        public ImageBean(String path, boolean isChecked) {
            this.path = path;
            this.isChecked = isChecked;
        }

        public String getPath() {
            return path;
        }

        public void setCheck(boolean isChecked) {
            this.isChecked = isChecked;
        }

    }

    private class ViewHolder {
        public PhotoAlbumImageView mImageView;
        public CheckBox mCheckBox;
    }
}
