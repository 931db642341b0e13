/*
 * Backs a list of image strings plus an add tile, keyed by the string form of the camera
 * drawable's resource id, whose tap calls the ImageListCallback's add. Each item's click listener
 * and delete-button visibility sit in two maps keyed by that string, so equal strings share one
 * entry. Adding images drops the tile once the list, less one for the tile, reaches
 * maxSelectableCount. Removing a real image appends the tile again while there is room. getView
 * shows each string through PicassoUtil and reports taps and delete taps to the callback by
 * position.
 */
package com.zenmevo.abase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zenmevo.abase.Interface.ImageListCallback;
import com.zenmevo.abase.R;
import com.zenmevo.abase.picasso.PicassoUtil;
import com.zenmevo.abase.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageAdapterForDelete extends BaseAdapter {

    private Context context;

    private ArrayList<String> imageList;

    private ImageListCallback imageListCallback;

    /**
     * A missing entry means a null listener and, in getView, the adapter-wide default visibility.
     */
    private Map<String, View.OnClickListener> onClickListenerMap;
    private Map<String, Integer> deleteButtonVisibleMap;

    private int deleteButtonVisible;

    private int maxSelectableCount;

    public ImageAdapterForDelete(Context context, ImageListCallback imageListCallback, int deleteButtonVisible, int maxSelectableCount) {
        this.imageList = new ArrayList<String>();
        this.context = context;
        this.imageListCallback = imageListCallback;
        this.deleteButtonVisible = deleteButtonVisible;
        this.maxSelectableCount = maxSelectableCount;

        onClickListenerMap = new HashMap<String, View.OnClickListener>();
        deleteButtonVisibleMap = new HashMap<String, Integer>();

        // Starts with the tile as the only item; with a limit of 0, addImage drops it at once
        // since 1 - 1 >= 0.
        addAddImageButton();
    }

    /**
     * The tile is identified by this id as a string, recomputed at each comparison, so an override
     * must keep returning one value.
     */
    public int getAddImageResId() {
        return R.drawable.camera_with_frame;
    }

    public int getDelImageResId() {
        return R.drawable.delete_theme;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    public void addImage(int index, List<String> stringList) {
        addImage(index, stringList, null, deleteButtonVisible);
    }

    /**
     * The clamped index can place images after the tile, for example when it equals
     * imageList.size(); the limit only decides whether the tile goes.
     */
    public void addImage(int index, List<String> stringList, View.OnClickListener onClickListener, int deleteButtonVisible) {
        index = getValidIndex(index);

        for (String string : stringList) {
            onClickListenerMap.put(string, onClickListener);
            deleteButtonVisibleMap.put(string, deleteButtonVisible);
        }
        imageList.addAll(index, stringList);

        // Minus one discounts the tile. Example: limit 3, tile plus one image, adding two gives
        // size 4, and 4 - 1 >= 3 removes the tile.
        if (imageList.size() - 1 >= maxSelectableCount) {
            removeAddImageButton();
        }
        notifyDataSetChanged();
    }

    public void addImage(int index, String image) {
        addImage(index, image, null, deleteButtonVisible);
    }

    public void addImage(int index, String image, View.OnClickListener onClickListener, int deleteButtonVisible) {
        // 单张图片转为列表后加入
        addImage(getValidIndex(index), StrUtil.getList(image), onClickListener, deleteButtonVisible);
    }

    /**
     * Delete visibility GONE hides the delete button on the tile, and its listener calls add
     * instead of onClick.
     */
    public void addAddImageButton() {
        // 添加按钮：点击时回调add，不显示删除按钮
        addImage(imageList.size(), String.valueOf(getAddImageResId()), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageListCallback.add();
            }
        }, View.GONE);
    }

    /**
     * Harmless when the tile is already gone, since remove(Object) then changes nothing.
     */
    public void removeAddImageButton() {
        String image = String.valueOf(getAddImageResId());
        imageList.remove(image);
        deleteButtonVisibleMap.remove(image);
        onClickListenerMap.remove(image);
        notifyDataSetChanged();
    }

    /**
     * Clamps into 0..size, the range List insertion accepts. With 3 items, -2 becomes 0 and 10
     * becomes 3.
     */
    private int getValidIndex(int index) {
        if (index < 0) {
            index = 0;
        } else if (index > imageList.size()) {
            index = imageList.size();
        }
        return index;
    }

    /**
     * Drops the first equal string and its map entries. The tile comes back only if a real image
     * was removed, fewer than the limit remain and no tile exists. Example: limit 3 with three
     * images, removing one leaves 2 < 3, so the tile is appended.
     */
    public void removeImage(String bitmapPath) {
        imageList.remove(bitmapPath);
        deleteButtonVisibleMap.remove(bitmapPath);
        onClickListenerMap.remove(bitmapPath);
        // 设置添加按钮
        if (!bitmapPath.equals(String.valueOf(getAddImageResId())) && imageList.size() < maxSelectableCount && !imageList.contains(String.valueOf(getAddImageResId()))) {
            addAddImageButton();
        }
        // 刷新
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions do nothing; removing the tile's position does not re-add it.
     */
    public void removeImage(int locationIndex) {
        if (locationIndex >= 0 && locationIndex < imageList.size()) {
            removeImage(imageList.get(locationIndex));
        }
    }

    /**
     * A new list with every tile string filtered out, so edits to it don't reach the adapter.
     */
    public final List<String> getImageList() {
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < imageList.size(); ++i) {
            if (!imageList.get(i).equals(String.valueOf(getAddImageResId()))) {
                result.add(imageList.get(i));
            }
        }
        return result;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_with_delete, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.deleteImageButton = (ImageButton) convertView.findViewById(R.id.deleteImageButton);
            viewHolder.deleteImageButton.setImageResource(getDelImageResId());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String image = imageList.get(position);
        // imageView
        PicassoUtil.displayThumbnail(context, viewHolder.imageView, image, null);
        // deleteImageButton
        Integer visible = deleteButtonVisibleMap.get(image);
        if (visible == null) {
            visible = deleteButtonVisible;
        }
        viewHolder.deleteImageButton.setVisibility(visible);
        // 处理点击事件
        View.OnClickListener onClickListener = onClickListenerMap.get(image);
        // Items with their own listener, such as the tile, use it. Other items report their
        // position to the callback. The delete button always reports its position.
        if (onClickListener != null) {
            viewHolder.imageView.setOnClickListener(onClickListener);
        } else {
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions include the tile's slot, so they index imageList, not
                    // getImageList.
                    imageListCallback.onClick(position);
                }
            });
        }
        viewHolder.deleteImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageListCallback.remove(position);
            }
        });

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {

        private ImageView imageView;

        private ImageButton deleteImageButton;

    }

}
