/*
 * Shows a paged list of popular articles on top of BaseHomeSubFragment. request() sends a page
 * number and a page size of 10 through the shared controller. handleDataUpdateMessage then copies
 * the article list held by the PublicInfoModel singleton into mArticles, either replacing it or
 * appending only the new tail. handleFinishMessage switches the empty view and uses the server's
 * hasMore flag to turn load-more on or off. A connectivity receiver is registered for the view's
 * lifetime and reloads the first page after a failed request once the network returns.
 */
package com.zenmevo.yppatient.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.zenmevo.abase.util.AndroidUtil;
import com.zenmevo.abase.util.BroadcastUtil;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.ArticleDetailActivity;
import com.zenmevo.yppatient.entity.Article;
import com.zenmevo.yppatient.model.PublicInfoModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.ArticleResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章Fragment
 *
 */

public class ArticlesFragment extends BaseHomeSubFragment<Article> {
    /**
     * Local copy of the model's articles that the adapter reads through getDataSize and getData;
     * it is null until onViewCreated runs.
     */
    List<Article> mArticles;
    //管理网络变化的receiver
    private BroadcastReceiver networkBroadcastReceiver;
    //是否是下拉刷新
    private boolean refresh = true;
    /**
     * Set by a failed request and cleared by a successful data update; networkChanged retries only
     * while it is true.
     */
    private boolean isFailed = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mArticles = new ArrayList<>();
        //注册网络变化广播
        networkBroadcastReceiver = new NetworkBroadcastReceiver();
        // Unregistered in onDestroyView, so every registration here is matched by one removal per
        // view.
        getContext().registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs after super.onViewCreated, which creates mPublicInfoController; request() skips
        // sending while that controller is null.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getContext().unregisterReceiver(networkBroadcastReceiver);
    }

    @Override
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);
        Bundle bundle = (Bundle) msg.obj;
        if (msg.what == ServerUrl.GET_POPULAR_ARTICLES.getKey()) {
            isFailed = false;
            List<Article> articles = PublicInfoModel.getsInstance().getArticles();
            // The list is fully replaced when nothing is loaded, when this is page 1, or when the
            // model now holds fewer items than the local copy.
            if (mArticles.size() == 0 || getCurrentPage() == 1 || mArticles.size() > articles.size()) {
                //全部刷新
                mArticles.clear();
                mArticles.addAll(articles);
                mAdapter.notifyDataSetChanged();
            } else {
                //加载更多
                if (recyclerView == null) {
                    return;
                }
                // Appends only the part the model gained, e.g. 10 shown and 20 in the model adds
                // items 10 to 19 at adapter position 10 plus the header rows.
                int oldSize = mArticles.size();
                if (oldSize < articles.size()) {
                    mArticles.addAll(articles.subList(oldSize, articles.size()));
                    mAdapter.notifyItemRangeInserted(oldSize + recyclerView.getHeaders_includingRefreshCount(), mArticles.size() - oldSize);
                }
            }
        }
    }

    @Override
    protected void handleFailMessage(Message msg) {
        super.handleFailMessage(msg);
        isFailed = true;
    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
        if (msg.what == ServerUrl.GET_POPULAR_ARTICLES.getKey()) {
            requestComplete();
        }
        // The empty state is recomputed after every finished request, whatever its URL.
        if (mArticles.size() == 0) {
            mDataBinding.setIsEmpty(true);
            mDataBinding.setEmptyText(emptyText());
        } else {
            mDataBinding.setIsEmpty(false);
        }

        Bundle bundle = (Bundle) msg.obj;
        String result = bundle.getString("result");
        ArticleResp articleResp = JsonUtil.parse(result, ArticleResp.class);
        if (recyclerView != null) {
            // Load-more is turned off only when the server reports success (error code 0) and no
            // further pages; any error leaves it on so the user can try again.
            if (articleResp.getErrorcode() == 0 && !articleResp.isHasMore()) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                recyclerView.setLoadingMoreEnabled(true);
            }
        }
    }

    @Override
    protected View addHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_articles_header, recyclerView, false);
        return view;
    }

    @Override
    protected int getDataSize() {
        return mArticles.size();
    }

    @Override
    protected Article getData(int position) {
        // Returns null while the list is empty, which the holder's bindView ignores for the
        // placeholder row.
        if (mArticles.size() > 0) {
            return mArticles.get(position);
        }
        return null;
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the next data update take the full-replacement branch.
        setCurrentPage(1);
        refresh = true;
        super.onRefresh();
    }

    @Override
    public void onLoadMore() {
        refresh = false;
        super.onLoadMore();
    }

    @Override
    protected void request() {
        Bundle bundle = new Bundle();
        if (refresh || mArticles == null) {
            ServerParamKeys.GET_POPULAR_ARTICLES.PAGENO.put(bundle, 1);
        } else {
            // The next page comes from the loaded count with a page size of 10, e.g. 20 articles
            // gives 20/10+1 = 3.
            ServerParamKeys.GET_POPULAR_ARTICLES.PAGENO.put(bundle, mArticles.size() / 10 + 1);
        }

        // Must match the divisor used for the page number above.
        ServerParamKeys.GET_POPULAR_ARTICLES.COUNT.put(bundle, 10);
        if (mPublicInfoController != null) {
            mPublicInfoController.processCommand(ServerUrl.GET_POPULAR_ARTICLES, bundle);
        }
    }

    @Override
    protected void onItemClick(Article data) {
        if (data != null) {
            ArticleDetailActivity.startActivity(getContext(), data.getId());
        }

    }

    @Override
    protected String emptyText() {
        // getString needs the fragment to be attached, and finish messages can arrive after it has
        // been detached.
        if (isAdded()) {
            return getString(R.string.no_article);
        } else {
            return "";
        }
    }

    @Override
    public void networkChanged() {
        super.networkChanged();
        if (AndroidUtil.isNetworkConnected(getContext())) {
            // A reconnect reloads from the first page, and only after an earlier failure.
            if (isFailed) {
                setCurrentPage(1);
                request();
            }
        }
    }

    private class NetworkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards the connectivity change app-wide and then lets this fragment react to it.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                BroadcastUtil.networkChanged(context);
                networkChanged();
            }
        }
    }

}
