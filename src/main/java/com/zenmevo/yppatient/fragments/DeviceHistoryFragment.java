/*
 * Shows the user's device-data history as a paged list in which each device record row is preceded
 * by a date header row whenever its date differs from the record before it. request() sends the
 * page number, a page size of 10 and the user id through PatientController. The results are read
 * back in handleDataUpdateMessage from the DeviceModel singleton's in-memory records, and
 * handleFinishMessage ends the request and turns off load-more when the server reports no further
 * pages. The items list is shared: the update handler builds it, and the adapter and view holders
 * read it. An ObserverWizard is registered with DeviceModel in onViewCreated and removed in
 * onDestroyView.
 */
package com.zenmevo.yppatient.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevo.abase.observer.ObserverWizard;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.YpPatientApp;
import com.zenmevo.yppatient.activities.DeviceShowActivity;
import com.zenmevo.yppatient.controller.PatientController;
import com.zenmevo.yppatient.databinding.FragmentDeviceHistoryBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemDeviceHistoryInfoBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemDeviceHistoryTimeBinding;
import com.zenmevo.yppatient.entity.DeviceInfo;
import com.zenmevo.yppatient.model.DeviceModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.DeviceHistoryResp;
import com.linsh.utilseverywhere.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DeviceHistoryFragment extends RecyclerFragment {
    private PatientController mController;
    private ObserverWizard mObserverWizard;
    /**
     * DeviceModel singleton, kept so that onDestroyView removes the same observer it was given.
     */
    private DeviceModel mDeviceModle;
    FragmentDeviceHistoryBinding mDataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_history, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter's count and view type read items, so the list must exist before refresh()
        // starts the first request.
        items = new ArrayList<>();
        mDataBinding.setEmptyText(emptyText());
        mController = new PatientController(this);
        initRefreshHeaderView();
        mObserverWizard = new ObserverWizard(this, this);
        mDeviceModle = DeviceModel.getsInstance();
        mDeviceModle.add(mObserverWizard);
        refresh();
    }

    /**
     * getString needs the fragment to be attached, so an empty string is returned when it is not.
     */
    protected String emptyText() {
        if (isAdded()) {
            return getString(R.string.no_data_history);
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the add in onViewCreated, so the observer lives only as long as the view.
        mDeviceModle.remove(mObserverWizard);
    }

    @Override
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);
        Bundle result = (Bundle) msg.obj;
        if (msg.what == ServerUrl.GET_DEVICE_DATA.getKey()) {
            // The model holds every record loaded so far, and only records not listed yet are
            // appended here. Page 1 replaces the model's records, so the list starts over.
            List<DeviceInfo> datas = DeviceModel.getsInstance().getAllDeviceInfosFromMemery();
            if (getCurrentPage() == START_PAGE) {
                items.clear();
            }
            // start is the row count before appending, and it becomes the insert offset below.
            // tempDevice is the last listed record, used for the date comparison. The last row is
            // always a record row, because every header is followed by one.
            int start = 0;
            int listed = 0;
            DeviceInfo tempDevice = null;
            if (items != null && items.size() > 0) {
                start = items.size();
                tempDevice = items.get(start - 1).device;
            }
            // Header rows have a null device, so listed counts record rows only, and it is the
            // index in datas of the first record not yet shown. Example: items [header, A, B,
            // header, C] gives listed = 3 and start = 5, so with 5 records D and E are appended.
            for (DeviceHistoryItem item : items) {
                if (item.getDevice() != null) {
                    listed++;
                }
            }
            for (int i = listed; i < datas.size(); i++) {
                DeviceInfo info = datas.get(i);
                // A header is added for the first record and wherever the formatted date changes.
                // Example: previous record late on one day, next record early the following day,
                // so a new header goes in before it.
                if (tempDevice == null || !DateUtils.getDateStr(tempDevice.getLastUpdateTime()).equals(DateUtils.getDateStr(info.getLastUpdateTime()))) {
                    items.add(new DeviceHistoryItem(info.getLastUpdateTime()));
                }
                items.add(new DeviceHistoryItem(info));
                tempDevice = info;
            }
            //重点，注意当start = 0，刷新列表
            //当start != 0，加载更多
            if (start == 0) {
                mAdapter.notifyDataSetChanged();
            } else if (recyclerView != null) {
                // Adapter positions in XRecyclerView are shifted by its header views, including
                // the refresh header. Example: 1 header, start 5, 9 items gives an insert at 6 of
                // 4 rows.
                mAdapter.notifyItemRangeInserted((int) (recyclerView.getHeaders_includingRefreshCount() + start), (items.size() - start));
            }
            mDataBinding.setIsEmpty(items.size() == 0 ? true : false);
        }
    }

    /**
     * Only delegates; the paging reset is left to the parent.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }


    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
        // requestComplete runs only for this URL, but the parsing below runs for every finish
        // message.
        if (msg.what == ServerUrl.GET_DEVICE_DATA.getKey()) {
            requestComplete();
        }

        String str = ((Bundle) msg.obj).getString("result");
        DeviceHistoryResp resp = JsonUtil.parse(str, DeviceHistoryResp.class);
        // The view may already be gone when the reply arrives, so nothing on the recycler is
        // touched then.
        if (recyclerView == null) {
            return;
        }
        //请求数据后，检测是否还有更多
        if (resp != null && resp.getErrorcode() == 0 && !resp.isHasMore()) {
            recyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    protected void request() {
        Bundle bundle = new Bundle();
        // The page comes from the parent's paging state, the size is fixed at 10, and the user id
        // is taken from the current user in UserModel.
        ServerParamKeys.GET_DEVICE_DATA.PAGE_NO.put(bundle, getCurrentPage());
        ServerParamKeys.GET_DEVICE_DATA.PAGE_SIZE.put(bundle, 10);
        ServerParamKeys.GET_DEVICE_DATA.USER_ID.put(bundle, UserModel.getsInstance().getUserInfo().getUserId());
        mController.processCommand(ServerUrl.GET_DEVICE_DATA, bundle);
    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return new DeviceHistoryAdapter();
    }

    List<DeviceHistoryItem> items;

    /**
     * Maps each DeviceHistoryItem type to its layout. A view type other than the two known ones
     * yields null from onCreateViewHolder.
     */
    public class DeviceHistoryAdapter extends RecyclerView.Adapter<DeviceHistorViewHolder> {

        @Override
        public DeviceHistorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case DeviceHistoryItem.ITEM_TYPE_INFO:
                    RecyclerItemDeviceHistoryInfoBinding infoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_device_history_info, parent, false);
                    return new DeviceHistorViewHolder(infoBinding);
                case DeviceHistoryItem.ITEM_TYPE_TIME:
                    RecyclerItemDeviceHistoryTimeBinding timeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_device_history_time, parent, false);
                    return new DeviceHistorViewHolder(timeBinding);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(DeviceHistorViewHolder holder, int position) {
            holder.bindView(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType();
        }
    }

    /**
     * Exactly one of infoBinding and timeBinding is set, depending on the constructor used, and
     * bindView branches on which one is non-null.
     */
    public class DeviceHistorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RecyclerItemDeviceHistoryInfoBinding infoBinding;
        RecyclerItemDeviceHistoryTimeBinding timeBinding;

        public DeviceHistorViewHolder(RecyclerItemDeviceHistoryInfoBinding binding) {
            super(binding.getRoot());
            this.infoBinding = binding;
            binding.getRoot().setOnClickListener(this);
            // A single status entity per holder, updated and rebound on each bindView.
            patientStatusEntity = new DeviceShowActivity.PatientStatusEntity(YpPatientApp.getInstance());
            simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
        }

        public DeviceHistorViewHolder(RecyclerItemDeviceHistoryTimeBinding binding) {
            super(binding.getRoot());
            // Header rows get a listener too, but onClick does nothing for them because their
            // device is null.
            binding.getRoot().setOnClickListener(this);
            this.timeBinding = binding;
        }

        private SimpleDateFormat simpleDateFormat;
        private DeviceHistoryItem historyItem;
        private DeviceShowActivity.PatientStatusEntity patientStatusEntity;

        public void bindView(DeviceHistoryItem item) {
            if (infoBinding != null) {
                DeviceInfo deviceInfo = item.getDevice();
                long hm = deviceInfo.getLastUpdateTime();
                // A new 24-hour formatter is made on each bind, and it shadows the field set in
                // the constructor. hm is boxed to a Long, and DateFormat.format treats a Number as
                // epoch milliseconds.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                infoBinding.setTime(simpleDateFormat.format(hm));
                patientStatusEntity.setStatus(deviceInfo, YpPatientApp.getInstance().getAppContext());
                infoBinding.setStatus(patientStatusEntity);
            } else {
                // Uses the same DateUtils.getDateStr that decided where headers go, so the header
                // text matches the grouping.
                String str = DateUtils.getDateStr(item.getCreateDate());
                timeBinding.setTime(str);
            }
            // Kept for onClick, which needs the item this holder currently shows.
            historyItem = item;
        }

        @Override
        public void onClick(View v) {
            DeviceInfo info = historyItem.getDevice();
            if (info != null) {
                // Opens the record by its id, with the show-only flag set to true.
                DeviceShowActivity.startActivityForShowOnly(getContext(), info.getId(), true);
            }
        }
    }

    /**
     * A row model: a time item carries createDate with a null device, and an info item carries a
     * device with createDate left at 0.
     */
    public class DeviceHistoryItem {
        private int type;
        private DeviceInfo device;
        private long createDate;
        public static final int ITEM_TYPE_TIME = 1;
        public static final int ITEM_TYPE_INFO = 2;

        //data
        public DeviceHistoryItem(DeviceInfo info) {
            this.type = ITEM_TYPE_INFO;
            device = info;
        }

        //time
        public DeviceHistoryItem(long createDate) {
            this.type = ITEM_TYPE_TIME;
            this.createDate = createDate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public DeviceInfo getDevice() {
            return device;
        }

        public void setDevice(DeviceInfo device) {
            this.device = device;
        }
    }
}
