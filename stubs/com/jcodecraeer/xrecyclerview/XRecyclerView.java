// Stand-in for com.jcodecraeer.xrecyclerview.XRecyclerView (XRecyclerView, not served by Maven Central).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView whose adapter is wrapped with a pull-to-refresh header, the added header views
 * and a load-more footer. Changes the inner adapter reports are passed on at the same positions,
 * so callers add {@link #getHeaders_includingRefreshCount()} to them themselves.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000, TYPE_FOOTER = 10001, TYPE_HEADER_BASE = 10002;
    private static final float DRAG_RATE = 3;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> mHeaderViews = new ArrayList<>();
    private final ArrowRefreshHeader mRefreshHeader;
    /**
     * In this stub the footer is a plain text view that is shown while loading. XRecyclerView's
     * own footer is a separate loading view with a progress indicator.
     */
    private final TextView mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, isLoadingData;
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeader = new ArrowRefreshHeader(context);
        mFootView = new TextView(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setText("正在加载...");
        mFootView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFootView.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setVisibility(GONE);
        }
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** The refresh header and the added header views that come before the first item. */
    public int getHeaders_includingRefreshCount() {
        return mHeaderViews.size() + 1;
    }

    /** Shows the refreshing header and asks the listener for new data. */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
            mLoadingListener.onRefresh();
        }
    }

    /** Ends the refresh; a load-more still running is over too, as the list was just reloaded. */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        loadMoreComplete();
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setVisibility(GONE);
    }

    public void destroy() {
        mHeaderViews.clear();
        mLoadingListener = null;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more starts only under a LinearLayoutManager, which includes GridLayoutManager
        // because it extends that class. XRecyclerView itself also checks for a
        // StaggeredGridLayoutManager, but this stub never calls onLoadMore for one.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled || isLoadingData
                || mRefreshHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        if (lm.getChildCount() > 0 && lm.findLastVisibleItemPosition() >= lm.getItemCount() - 1) {
            isLoadingData = true;
            mFootView.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop() && (deltaY > 0 || mRefreshHeader.getVisibleHeight() > 0)) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    return true;
                }
                break;
            default:
                mLastY = -1;
                if (pullRefreshEnabled && isOnTop() && mRefreshHeader.releaseAction() && mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return getHeaders_includingRefreshCount() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int headers = getHeaders_includingRefreshCount();
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position < headers) {
                return TYPE_HEADER_BASE + position - 1;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - headers);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (!isOwnType(viewType)) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            View view = viewType == TYPE_REFRESH_HEADER ? mRefreshHeader : viewType == TYPE_FOOTER ? mFootView : mHeaderViews.get(viewType - TYPE_HEADER_BASE);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new ViewHolder(view) {
            };
        }

        private boolean isOwnType(int viewType) {
            return viewType >= TYPE_REFRESH_HEADER && viewType < TYPE_HEADER_BASE + mHeaderViews.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!isOwnType(holder.getItemViewType())) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int headers = getHeaders_includingRefreshCount();
            if (position >= headers && position < getItemCount() - 1) {
                adapter.onBindViewHolder(holder, position - headers);
            }
        }
    }
}
