/*
 * Shows a paged list of Cathedra items fetched ten per page through the public-info controller. It
 * supports pull-to-refresh, load-more and an automatic retry when connectivity comes back.
 * request() picks the page number from the refresh flag and the local list size. The reply lands
 * in PublicInfoModel, and handleDataUpdateMessage copies it into cathedraList, either replacing
 * the list or appending only the new tail. handleFinishMessage then sets the empty view and
 * decides whether load-more stays on, while a connectivity receiver lives between onViewCreated
 * and onDestroyView.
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
import android.view.View;

import com.zenmevo.abase.util.AndroidUtil;
import com.zenmevo.abase.util.BroadcastUtil;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.CathedraPlayActivity;
import com.zenmevo.yppatient.entity.Cathedra;
import com.zenmevo.yppatient.model.PublicInfoModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.CathedraResp;

import java.util.ArrayList;
import java.util.List;

public class OnlineCathedraFragment extends BaseHomeSubFragment<Cathedra> {
    private boolean refresh  = true; //上拉刷新为false, 其余为true.
    /**
     * Set by handleFailMessage and cleared at the start of every request(); networkChanged retries
     * only while it is true, so a reconnect triggers a retry only after a failure that no later
     * request has followed.
     */
    private boolean isFailed = false;
    private BroadcastReceiver networkBroadcastReceiver;
    /**
     * Local copy that the adapter reads; the model's list is the source, and
     * handleDataUpdateMessage keeps this one in step with it.
     */
    private List<Cathedra> cathedraList;
    private boolean isFirstRun = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cathedraList = new ArrayList<>();
        networkBroadcastReceiver = new NetworkBroadcastReceiver();
        // Registered here and unregistered in onDestroyView; the two must stay paired, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        getContext().registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getContext().unregisterReceiver(networkBroadcastReceiver);
    }

    @Override
    public void onRefresh() {
        // Page and flag are set before delegating, so any request made from here on asks for page
        // one.
        setCurrentPage(1);
        refresh = true;
        super.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Marks the next request as a continuation, so request() derives the page number from the
        // list size instead of using 1.
        refresh = false;
        super.onLoadMore();
    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
        // Only the lecture request ends the loading state; other message keys still update the
        // empty view below.
        if (msg.what == ServerUrl.GET_CATHEDRA.getKey()) {
            requestComplete();
        }
        // The empty state is taken from the local list as it stands, before this reply is parsed.
        if (cathedraList.size() == 0) {
            mDataBinding.setIsEmpty(true);
            mDataBinding.setEmptyText(emptyText());
        } else {
            mDataBinding.setIsEmpty(false);
        }

        Bundle bundle = (Bundle) msg.obj;
        String result = bundle.getString("result");
        CathedraResp cathedraResp = JsonUtil.parse(result, CathedraResp.class);
        if(recyclerView==null) {
            return;
        }
        // Load-more is switched off only for a successful reply that reports no further pages; any
        // error code leaves it on so the user can try again.
        if (cathedraResp.getErrorcode() == 0&&!cathedraResp.isHasMore()){
            recyclerView.setLoadingMoreEnabled(false);
        }else{
            recyclerView.setLoadingMoreEnabled(true);
        }
    }

    @Override
    protected void handleFailMessage(Message msg) {
        super.handleFailMessage(msg);
        isFailed = true;
    }

    @Override
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);

        if (msg.what == ServerUrl.GET_CATHEDRA.getKey()) {

            List<Cathedra> cathedras = PublicInfoModel.getsInstance().getCathedras();

            if (cathedraList.size() > cathedras.size() || getCurrentPage() == 1 || cathedraList.size() == 0) {
                //刷新的时候, 或者请求页无效时, 或者是数据源清除了, clear掉所有内容
                cathedraList.clear();
                cathedraList.addAll(cathedras);

                mAdapter.notifyDataSetChanged();
            } else {
                //上拉刷新时,加载的数据都是追加在后面的
                int oldSize = cathedraList.size();
                // Appends only the items past the old length. Example: 10 shown and the model
                // holds 20, so items 10 to 19 are added and announced at adapter position headers
                // + 10, where the header count shifts them past the refresh header.
                if (oldSize < cathedras.size()) {
                    cathedraList.addAll(cathedras.subList(oldSize, cathedras.size()));
                    if(recyclerView==null) {
                        return;
                    }
                    mAdapter.notifyItemRangeInserted(recyclerView.getHeaders_includingRefreshCount() + oldSize, cathedraList.size() - oldSize);
                }
            }
        }
    }

    private class NetworkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the connectivity action is handled; the app-wide notice goes out before this
            // fragment's own retry check.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                BroadcastUtil.networkChanged(context);
                networkChanged();
            }
        }
    }

    @Override
    protected Cathedra getData(int position) {
        // Returns null for an empty list, which onItemClick tolerates; on a non-empty list, a
        // position out of range still throws.
        return cathedraList.size() > 0 ? cathedraList.get(position) : null;
    }

    @Override
    protected int getDataSize() {
        return cathedraList.size();
    }

    @Override
    protected void onItemClick(Cathedra cathedra) {
        if (cathedra != null) {
            CathedraPlayActivity.startActivity(getContext(), cathedra.getId());
        }
    }

    @Override
    protected void request() {
        super.request();
        isFailed = false;
        Bundle bundle = new Bundle();

        // The page number below relies on this page size. Example: with 23 items loaded, integer
        // division gives 23/10 + 1 = 3; with 20 items it also gives 3, the next full page.
        ServerParamKeys.GET_CATHEDRA.COUNT.put(bundle, 10);
        if (refresh || cathedraList == null) {
            ServerParamKeys.GET_CATHEDRA.PAGENO.put(bundle, 1);
        } else {
            ServerParamKeys.GET_CATHEDRA.PAGENO.put(bundle, (cathedraList.size() / 10) + 1);
        }
        mPublicInfoController.processCommand(ServerUrl.GET_CATHEDRA, bundle);
    }

    @Override
    protected String emptyText() {
        // getString needs an attached fragment; when detached, no text is returned.
        if (isAdded()) {
            return getString(R.string.no_cathedra);
        }
        return "";
    }

    @Override
    public void networkChanged() {
        super.networkChanged();
        // Restarts from page one only when the device is connected and the last request failed.
        if (AndroidUtil.isNetworkConnected(getContext()) && isFailed) {
            setCurrentPage(1);
            request();
        }
    }
}
