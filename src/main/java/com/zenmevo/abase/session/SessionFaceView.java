/*
 * Emoji picker panel: it pages every FaceCenter entry into grids of 27 emoji plus a trailing
 * delete cell, shown in a ViewPager with a row of dots underneath. Page changes move the
 * highlighted dot and record pageIndex. onItemClick uses pageIndex to look up the tapped cell in
 * that page's list, then forwards either the emoji symbol or a delete request to the
 * ExpressionCallback. setCallBackListener must be called before any cell is tapped.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenmevo.abase.Interface.ExpressionCallback;
import com.zenmevo.abase.R;
import com.zenmevo.abase.adapter.ViewPagerAdapter;
import com.zenmevo.abase.session.ui.FaceCenter;

import java.util.ArrayList;
import java.util.List;

public class SessionFaceView extends LinearLayout implements AdapterView.OnItemClickListener ,ViewPager.OnPageChangeListener{

    private View view;
    private ExpressionCallback mExpressionCallback;
    private List<View> mViews = new ArrayList<View>();
    private ViewPager faceViewPager;
    private LinearLayout indicatorLinearLayout;

    /**
     * One indicator dot per page, in page order.
     */
    private ImageView[] indicatorImageViewArray;
    /**
     * Index of the page currently shown; onItemClick relies on it to find the list that belongs to
     * the tapped grid.
     */
    private int pageIndex = 0;
    /**
     * entities is the page being filled; lists keeps every finished page, in the same order as
     * mViews.
     */
    private List<FaceCenter.FaceEntity> entities = new ArrayList<FaceCenter.FaceEntity>();
    private List<List<FaceCenter.FaceEntity>> lists = new ArrayList<List<FaceCenter.FaceEntity>>();


    public SessionFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SessionFaceView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied; the root is then added to this layout with default parameters.
        view = LayoutInflater.from(context).inflate(R.layout.session_face_view, null);
        addView(view);
        faceViewPager = (ViewPager)view.findViewById(R.id.faceViewPager);
        indicatorLinearLayout = (LinearLayout)view.findViewById(R.id.indicatorLinearLayout);

        // Pages must be built first, because the number of dots is taken from lists.size().
        initViewPage();
        initGuideTip();
    }

    private void initViewPage() {
        for (int i = 0; i < FaceCenter.getInstance().getLength(); i++) {
            entities.add(FaceCenter.getInstance().getEntity(i));
            // A page closes after every 27th entry and after the last one. With 60 entries, pages
            // close at i = 26, 53 and 59, giving 27, 27 and 6 emoji; the delete cell makes 28, 28
            // and 7 cells, and 28 fills four rows of 7.
            if ((i + 1) % 27 == 0 || i == FaceCenter.getInstance().getLength() - 1) {
                final GridView gridView = new GridView(getContext());
                gridView.setHorizontalSpacing(1);
                gridView.setVerticalSpacing(1);
                gridView.setNumColumns(7);
                gridView.setBackgroundColor(getResources().getColor(R.color.transparent));
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                gridView.setGravity(Gravity.CENTER);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                // The delete cell has only a resource id set and always sits last in its page's
                // list, which is how onItemClick recognises it.
                FaceCenter.FaceEntity deleteExpressionEntity = new FaceCenter.FaceEntity();
                deleteExpressionEntity.setResId(R.drawable.delete);
                entities.add(deleteExpressionEntity);
                // The adapter and lists share this same list object; entities is then replaced
                // with a new list so the next page does not add to it.
                gridView.setAdapter(new SessionFaceAdapter(entities));
                gridView.setOnItemClickListener(this);
                mViews.add(gridView);
                lists.add(entities);
                entities = new ArrayList<FaceCenter.FaceEntity>();
            }
        }
        faceViewPager.setAdapter(new ViewPagerAdapter(mViews));
        faceViewPager.setOnPageChangeListener(this);
    }

    private void initGuideTip() {
        // With no entries there are no pages, so the array is empty and no dots are added.
        indicatorImageViewArray = new ImageView[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp.
            params.setMargins(10, 0, 10, 15);
            imageView.setLayoutParams(params);
            indicatorImageViewArray[i] = imageView;
            if (i == 0) {
                indicatorImageViewArray[i].setImageResource(R.drawable.dot_face_current);
            } else {
                indicatorImageViewArray[i].setImageResource(R.drawable.dot_face_uncurrent);
            }
            indicatorLinearLayout.addView(imageView);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // There are never more pages than entries, so the modulo leaves the position unchanged:
        // page 2 with 60 entries gives 2.
        setImageBackground(position % FaceCenter.getInstance().getLength());
        pageIndex = position;
    }
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void setImageBackground(int selectItems) {
        for (int i = 0; i < indicatorImageViewArray.length; i++) {
            if (i == selectItems) {
                indicatorImageViewArray[i].setImageResource(R.drawable.dot_face_current);
            } else {
                indicatorImageViewArray[i].setImageResource(R.drawable.dot_face_uncurrent);
            }
        }
    }

    public void setCallBackListener(ExpressionCallback divideCallBack){
        mExpressionCallback = divideCallBack;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last position in the page is the delete cell. In a 28-cell page, a tap at position
        // 27 gives 28 == 27 + 1, which sends a delete; any other position sends that entity's
        // symbol as a string.
        if (lists.get(pageIndex).size() == position + 1) {
            mExpressionCallback.onItemDelete();
        } else {
                mExpressionCallback.onItemClick("" + lists.get(pageIndex).get(position).getSymbol());
         }
    }

    private class SessionFaceAdapter extends BaseAdapter{

        public SessionFaceAdapter(List<FaceCenter.FaceEntity> list) {
            super();
            // Field initialisers run before the constructor body, so this assignment overrides the
            // default list declared below.
            if (list == null) {
                list = new ArrayList<FaceCenter.FaceEntity>();
            }
            this.list = list;
        }

        private List<FaceCenter.FaceEntity> list = new ArrayList<FaceCenter.FaceEntity>();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View itemView = convertView;
            // Recycled cells keep their ViewHolder in the tag, so findViewById runs only when a
            // cell is first inflated.
            if (itemView == null) {
                holder = new ViewHolder();
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.chat_expression_item, null);
                holder.imageView = (ImageView) itemView.findViewById(R.id.chat_expression_item_iv);
                itemView.setTag(holder);
            } else {
                holder = (ViewHolder) itemView.getTag();
            }
             holder.imageView.setBackgroundResource(list.get(position).getResId());
            return itemView;
        }

        private class ViewHolder {
            private ImageView imageView;
        }
    }
}
