/*
 * Renders MenuItem entries as rows with an optional icon and a label, inflating one of four
 * layouts chosen by the style passed to the constructor. Each bound row takes its item's click
 * listener, so clicks go straight to the item rather than through the adapter.
 */
package com.zenmevo.abase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevo.abase.R;
import com.zenmevo.abase.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {

    public static final int STYLE_RIGHT_TOP = 1;
    public static final int STYLE_CENTER = 2;
    public static final int STYLE_BOTTOM = 3;
    public static final int STYLE_GRID = 4;

    private int menuStyle;

    private Context context;
    private List<MenuItem> menuItemList;

    /**
     * The given list is kept, not copied; null becomes an empty list.
     */
    public MenuAdapter(Context context, List<MenuItem> menuItemList, int menuStyle) {
        this.context = context;
        this.menuItemList = menuItemList;
        this.menuStyle = menuStyle;

        if (this.menuItemList == null) {
            this.menuItemList = new ArrayList<MenuAdapter.MenuItem>();
        }
    }

    @Override
    public int getCount() {
        return menuItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The style is read only when a new view is inflated. It must be one of the four STYLE
            // constants; any other value leaves convertView null and the findViewById call below
            // throws NullPointerException.
            if (menuStyle == STYLE_RIGHT_TOP) {
                convertView = LayoutInflater.from(context).inflate(R.layout.menu_item_for_right_top, parent, false);
            } else if (menuStyle == STYLE_CENTER) {
                convertView = LayoutInflater.from(context).inflate(R.layout.menu_item_for_center, parent, false);
            } else if (menuStyle == STYLE_BOTTOM) {
                convertView = LayoutInflater.from(context).inflate(R.layout.menu_item_for_bottom, parent, false);
            } else if (menuStyle == STYLE_GRID) {
                convertView = LayoutInflater.from(context).inflate(R.layout.menu_item_for_grid, parent, false);
            }
            holder.imageView = (ImageView) convertView.findViewById(R.id.menu_item_imageView);
            holder.textView = (TextView) convertView.findViewById(R.id.menu_item_textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MenuItem item = menuItemList.get(position);
        // 如果Image资源ID大于0，则显示图片，否则，不显示图片
        if (item.getImageResID() > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(item.getImageResID());
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        // String优先于textId
        if (item.getTextResID() > 0) {
            // When both are set the String wins because it is applied second. The String
            // constructors leave textResID at 0, so only the String is used; the id constructors
            // leave text null.
            holder.textView.setText(item.getTextResID());
        }
        if (!StrUtil.isEmpty(item.getText())) {
            holder.textView.setText(item.getText());
        }
        // Set on every bind so a recycled row takes the current item's listener instead of the
        // previous one.
        convertView.setOnClickListener(item.getOnClickListener());
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView textView;
    }

    /**
     * Fixed description of one entry; an id of zero or less means no image or no text resource.
     */
    public static class MenuItem {

        private int imageResID;
        private int textResID;
        private String text;
        private View.OnClickListener onClickListener;

        public MenuItem(String text, View.OnClickListener onClickListener) {
            // -1 marks no image; textResID keeps its default of 0.
            this(-1, text, onClickListener);
        }

        public MenuItem(int textResID, View.OnClickListener onClickListener) {
            this(-1, textResID, onClickListener);
        }

        public MenuItem(int imageResID, int textResID, View.OnClickListener onClickListener) {
            this.imageResID = imageResID;
            this.textResID = textResID;
            this.onClickListener = onClickListener;
        }

        public MenuItem(int imageResID, String text, View.OnClickListener onClickListener) {
            this.imageResID = imageResID;
            this.text = text;
            this.onClickListener = onClickListener;
        }

        public int getImageResID() {
            return imageResID;
        }

        public int getTextResID() {
            return textResID;
        }

        public String getText() {
            return text;
        }

        public View.OnClickListener getOnClickListener() {
            return onClickListener;
        }
    }

}
