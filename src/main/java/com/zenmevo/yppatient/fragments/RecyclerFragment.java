/*
 * Wraps an XRecyclerView in a fragment and tracks page-based loading for subclasses. The recycler
 * view is bound and configured in onViewCreated. Subclasses supply the adapter through
 * initAdapter, the layout through initLayoutManager and the network call through request. A
 * pull-to-refresh calls onRefresh, which resets currentPage to START_PAGE and marks the load as a
 * refresh, while reaching the end calls onLoadMore with the page unchanged. After each response is
 * handled, the subclass calls requestComplete, which stops the matching indicator and advances
 * currentPage for the next request.
 */
package com.zenmevo.yppatient.fragments;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmevo.abase.app.BaseFragment;
import com.zenmevo.abase.observer.IObserverFilter;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.utils.RecyclerDataUpdateUtil;
import com.zenmevo.yppatient.views.YpLinearLayoutManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 封装{@link XRecyclerView} 的fragment,协助处理分页加载问题
 * <p/>
 * 建议在子类中直接使用{@link #initAdapter()}只做item数量和item的绑定,其他的控制在此完成
 * <p/>
 * 也有可能在子类中freshing或者loading状态的关系导致{@link #onRefresh()}和
 * {@link #onLoadMore()}方法的具体实现千差万别.
 * <p/>
 * 使用过程中请注意,view销毁,fragment销毁重建需要对{@link #currentPage}设置初始值
 */
public class RecyclerFragment extends BaseFragment implements XRecyclerView.LoadingListener, IObserverFilter {

    @BindView(R.id.recycler_fragment_recycler_view)
    protected XRecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;

    /**
     * 本页面的页号，用于分页加载数据
     */
    private int currentPage;
    /**
     * request的起始页号
     */
    public static final int START_PAGE = 1;

    public long START_ID = 1;

    /**
     * 每次请求获取数据数量(可用) 常量不可修改
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Set by onRefresh and cleared by requestComplete or loadMoreComplete; requestComplete reads
     * it to choose between stopping the refresh header and the load-more footer.
     */
    private boolean isRefresh;

    private Unbinder bind;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before every use of recyclerView below, because the field is filled in
        // here; the returned Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, view);

        recyclerView.setLoadingListener(this);
        // The layout manager and any extra configuration are applied before the adapter is set, so
        // overrides see a configured but still empty recycler view.
        initLayoutManager();
        initOtherRecyclerConfig();
        // initAdapter returns null unless overridden. The next line casts the item animator to
        // SimpleItemAnimator, so any other animator type throws. Turning off change animations
        // makes notifyItemChanged redraw a row in place without the cross-fade.
        mAdapter = initAdapter();
        recyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroy runs before unbind because unbind clears the bound recyclerView field; after
        // that, refreshComplete and notifyRecyclerDataChange see null and return early.
        recyclerView.destroy();
        bind.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 手动执行刷新，假如需要请注意在{@link #onViewCreated}之后
     */
    public void refresh() {
        // Resets the page before refreshing so the resulting request starts again from START_PAGE.
        currentPage = START_PAGE;
        recyclerView.refresh();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * 设置layoutmanager，默认使用线性的YpLinearLayoutManager
     */
    protected void initLayoutManager() {
        recyclerView.setLayoutManager(new YpLinearLayoutManager(getContext()));
    }

    protected void initOtherRecyclerConfig() {
        //do nothing
    }

    /**
     * Returns null here; subclasses return the adapter that onViewCreated attaches and that
     * notifyRecyclerDataChange later notifies.
     */
    protected RecyclerView.Adapter initAdapter() {
        return null;
    }

    protected void initRefreshHeaderView() {
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
    }

    protected void loadMoreComplete() {
        recyclerView.loadMoreComplete();
        // Also clears the refresh flag, so a finished load-more cannot leave the fragment marked
        // as refreshing.
        isRefresh = false;
    }

    protected void refreshComplete() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.refreshComplete();
    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
    }

    /**
     * Call once per finished request. Example: onRefresh sets currentPage to 1 and isRefresh to
     * true, and the request asks for page 1. This method then stops the refresh header, clears the
     * flag and moves to page 2, which the next onLoadMore request uses.
     */
    public void requestComplete() {
        if (isRefresh) {
            refreshComplete();
            isRefresh = false;
        } else {
            loadMoreComplete();
        }
        currentPage++;
    }

    /**
     * 子类中尽量不要handleDataUpdateMessage中请求网络,对于加载更多中数据不够一屏的情况的处理!!!!
     * 跟业务密切相关
     */
    @Override
    public void onRefresh() {
        // A refresh always restarts at the first page, whatever page paging had reached.
        currentPage = START_PAGE;
        isRefresh = true;
        request();
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public void onLoadMore() {
        // Requests currentPage as left by the last requestComplete; the page only moves forward
        // there.
        request();
    }

    /**
     * 对于有header的集合，进行更新的时候请用此方法，会自动加上header的数量
     */
    protected void notifyRecyclerDataChange(int start, int update) {
        if (recyclerView == null) {
            return;
        }
        // The header count, which includes the refresh header, is passed so positions can be
        // shifted past the rows XRecyclerView puts before the items.
        RecyclerDataUpdateUtil.notifyDataSetChanged(mAdapter, start, update, recyclerView.getHeaders_includingRefreshCount());
    }

    /**
     * Empty here; subclasses send their network request and read getCurrentPage for the page
     * number.
     */
    protected void request() {
    }

    @Override
    public boolean accept(int code, Bundle data) {
        // Accepts every observer code and data bundle without filtering.
        return true;
    }

}
