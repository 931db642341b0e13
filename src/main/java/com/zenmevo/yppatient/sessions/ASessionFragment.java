/*
 * Shows the chat between the signed-in user and one doctor, and sends text and image messages to
 * that doctor. The doctor comes from the host activity's intent in onAttach. onViewCreated fills
 * dataList, the ChatMessage list kept oldest first, from the SessionModel cache or from the
 * server, and a Timer polls every 3000 ms for newer messages. Requests go through
 * PatientController, and replies come back to the handle*Message methods, which read the results
 * from SessionModel and then prepend, append or mark entries. Each change to dataList is turned
 * into messageShowList, the adapter's rows, where a time row goes before the first message and
 * before any message sent more than a minute after the one before it.
 */
package com.zenmevo.yppatient.sessions;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.observer.ObserverWizard;
import com.zenmevo.abase.ui.ImageViewerActivity;
import com.zenmevo.abase.util.PhotoFileUtil;
import com.zenmevo.abase.util.PhotoUtil;
import com.zenmevo.abase.util.StrUtil;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.controller.PatientController;
import com.zenmevo.yppatient.databinding.FragmentSessionBinding;
import com.zenmevo.yppatient.entity.ChatMessage;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.fragments.RecyclerFragment;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.model.SessionModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.utils.ShowAlertUtil;
import com.linsh.utilseverywhere.DateUtils;
import com.linsh.utilseverywhere.IntentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Outgoing messages are added to dataList at once as local entries. They are matched to server
 * replies by the local id carried in each request bundle, so a reply can remove a local entry or
 * mark it failed.
 */
public class ASessionFragment extends RecyclerFragment {

    /**
     * Intent extra key holding the doctor id as a long; onAttach treats a missing or negative
     * value as a reason to close the activity.
     */
    public static final String DOCTOR_ID = "ASessionFragment.doctor_id";
    /**
     * Poll period in milliseconds, used both as the first delay and as the repeat interval of
     * newMsgGetTask.
     */
    public static final long INTERVAL_NEW_MSG = 3000;
    /**
     * 发图片、发文字、未发送&发送失败
     */
    private Long newMessageId = -1L;
    /**
     * Milliseconds in one day (86,400,000), used to turn epoch times into whole day numbers for
     * the today and yesterday labels.
     */
    public static final long A_DAY = 24 * 60 * 60 * 1000;
    private DoctorInfo doctorInfo;
    private FragmentSessionBinding mDataBinding;
    private PatientController mController;
    private UserInfo mUserInfo;
    private SessionModel mSessionModel;
    private ObserverWizard mObserverWizard;
    /* *****************************************************************************************
    *                                         生命周期
    * *****************************************************************************************/
    private List<ChatMessage> dataList;
    /**
     * Rows shown by ChatAdapter, built from dataList: a row holding a ChatMessage, or a time row
     * holding only a description.
     */
    private List<MsgShowBindData> messageShowList;
    private TimerTask newMsgGetTask;
    private Timer mTimer;
    /**
     * Bundle key for the local id that links SEND_MSG and UPLOAD_IMAGE replies back to their entry
     * in dataList.
     */
    private final String LOCALID = ServerParamKeys.SEND_MSG.MSG_LOCAL_ID.getKey();

    /**
     * Runs before onViewCreated, so doctorInfo is set before any request uses it. The activity is
     * finished when its intent, the doctor id or the cached DoctorInfo is missing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            Intent intent = activity.getIntent();
            if (intent == null) {
                activity.finish();
                return;
            } else {
                // getLongExtra gives -1 when the extra is absent, so the check below catches a
                // missing id as well as a negative one.
                Long doctor_id = intent.getLongExtra(DOCTOR_ID, -1);
                if (doctor_id < 0) {
                    activity.finish();
                    return;
                } else {
                    // Reads the doctor only from the DoctorModel cache; no network lookup is made
                    // here.
                    doctorInfo = DoctorModel.getsInstance().getDoctorInfo(doctor_id);
                    if (doctorInfo == null) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Bottom of the visible window at the last large layout change, used to detect the soft
     * keyboard opening or closing.
     */
    private int screenHeight = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // START_ID is reset to 0, so the first history read and every order or id fallback below
        // use 0 when dataList is empty.
        START_ID = 0L;
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_session, container, false);
        return mDataBinding.getRoot();

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window height is read once here as the first reference point for the layout
        // listener.
        screenHeight = getActivity().getWindow().getDecorView()
                .getRootView().getHeight();
        mDataBinding.getRoot().getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                // r will be populated with the coordinates of your
                                // view that area still visible.
                                getActivity().getWindow().getDecorView()
                                        .getWindowVisibleDisplayFrame(r);
                                // A change of more than a third of the reference height counts as
                                // the keyboard opening or closing. With a reference of 1920 and a
                                // visible bottom of 1100, the difference of 820 exceeds 640, so
                                // the list scrolls and 1100 becomes the new reference. When the
                                // bottom later returns to 1920, the difference of 820 exceeds 366
                                // and the list scrolls again.
                                boolean heightDifference = (Math.abs(screenHeight
                                        - r.bottom) > screenHeight / 3);
                                if (heightDifference) {
                                    screenHeight = r.bottom;
                                    scrollToEnd();
                                }
                            }
                        });
        ((LinearLayoutManager) recyclerView.getLayoutManager()).setStackFromEnd(true);
        // With no item animator, rows that are changed or inserted in place appear without
        // animated transitions.
        recyclerView.setItemAnimator(null);
        BottomWidgetBindData bottomWidgetBindData = new BottomWidgetBindData();
        mUserInfo = UserModel.getsInstance().getUserInfo();
        mDataBinding.setData(bottomWidgetBindData);
        dataList = new ArrayList<>();
        messageShowList = new ArrayList<>();
        // Only pull-down loading is used here; it brings in older history through request().
        recyclerView.setLoadingMoreEnabled(false);
        mSessionModel = SessionModel.getsInstance();
        mController = new PatientController(this);
        mObserverWizard = new ObserverWizard(this, this);
        // Registers the fragment with SessionModel so its updates reach the handle*Message
        // methods. onDestroyView removes it again.
        mSessionModel.add(mObserverWizard);
        mTimer = new Timer();
        newMsgGetTask = new TimerTask() {
            @Override
            public void run() {
                // The poll runs on the main thread, which alone changes dataList and newMessageId.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestNewMsg();
                    }
                });
            }
        };
        // Reads the first page of cached history for this doctor, starting from START_ID (0).
        List<ChatMessage> chatMessages = mSessionModel.getHistoryChatMessage(doctorInfo.getDoctorid(), START_ID);
        for (ChatMessage chatMessage : chatMessages) {//等待发送的消息为可重发状态
            // Status 2 is turned into status 3, the same status handleFailMessage gives a failed
            // send, so messages left waiting from an earlier visit show as ready to resend.
            if (chatMessage.getStatus() == 2) {
                chatMessage.setStatus(3);
            }
        }
        // With cached history, show it at once, poll once now, then keep polling. With nothing
        // cached, refresh() loads the first history page from the server, and polling starts too.
        if (chatMessages.size() > 0) {
            // The cached page becomes the start of dataList, and the rows are rebuilt from it in
            // full.
            dataList.addAll(chatMessages);
            setRecyclerData(dataList, true);
            requestNewMsg();
            startNewMsgTask();
        } else {
            refresh();
            startNewMsgTask();
        }

    }

    private void startNewMsgTask() {
        // First run after 3000 ms, then every 3000 ms; the Timer's own thread hands each poll to
        // the main thread. A TimerTask can be scheduled only once, and a cancelled Timer cannot be
        // reused, so both are created anew in onViewCreated.
        mTimer.schedule(newMsgGetTask, INTERVAL_NEW_MSG, INTERVAL_NEW_MSG);
    }

    private void stopNewMsgTask() {
        mTimer.cancel();
    }

    /**
     * Order matters here: the observer is removed and the binding released before the Timer stops.
     * Timer.cancel may be called more than once, and calls after the first have no effect.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSessionModel.remove(mObserverWizard);
        mDataBinding.unbind();
        mTimer.cancel();
        stopNewMsgTask();
    }
    /* *****************************************************************************************
    *                                        handle消息
    * *****************************************************************************************/

    @Override
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);
        // Each handler reads its parameters from a Bundle carried in msg.obj.
        Bundle bundle = (Bundle) msg.obj;
        // The server reply has already been stored by SessionModel. Here the fragment reads the
        // page that lies before its oldest loaded message.
        if (msg.what == ServerUrl.GET_MSG_LIST.getKey()) {
            List<ChatMessage> msgList;
            if (dataList.size() > 0) {
                // dataList is kept oldest first, so index 0 holds the lowest order, which is the
                // boundary for the older page.
                ChatMessage lastInsideMessage = dataList.get(0);
                msgList = mSessionModel.getHistoryChatMessage(doctorInfo.getDoctorid(), lastInsideMessage.getOrder());
            } else {
                msgList = mSessionModel.getHistoryChatMessage(doctorInfo.getDoctorid(), START_ID);
            }
            // Older messages are inserted at the front and all rows are rebuilt. An empty page
            // means no older history is left, so pull-down is turned off.
            if (msgList.size() > 0) {
                dataList.addAll(0, msgList);
                setRecyclerData(dataList, true);
            } else {
                recyclerView.setPullRefreshEnabled(false);
            }
        }

        if (msg.what == ServerUrl.GET_NEW_MSG.getKey()) {
            // Despite its name, this holds the order of the newest message in dataList, used as
            // the lower bound for getNewChatMessage.
            Long mOldestOrder = getNewestMsgOrder();
            List<ChatMessage> newMsgList = mSessionModel.getNewChatMessage(doctorInfo.getDoctorid(), mOldestOrder);

            if (newMsgList.size() > 0) {
                // The batch is appended only when its last message's id is greater than
                // newMessageId, which requestNewMsg set to the newest server id when it sent the
                // poll. A batch with nothing past that id leaves dataList unchanged.
                if (newMsgList.get(newMsgList.size() - 1).getId() > newMessageId) {
                    dataList.addAll(newMsgList);
                    setNewRecyclerData(dataList);
                }
            }
        }

        if (msg.what == ServerUrl.UPLOAD_IMAGE.getKey()) {
            // The uploaded image's address comes back under this key and becomes the content of
            // the SEND_MSG request. The same local id is passed on so the send reply can find the
            // entry.
            String url = bundle.getString("SessionModel.image_urls");
            sentImageMessage(url, bundle.getLong(LOCALID));
        }
    }

    @Override
    protected void handleFailMessage(Message msg) {
        super.handleFailMessage(msg);
        Bundle bundle = (Bundle) msg.obj;
        // Finds the local entry for the failed send by its local id and marks it with status 3.
        // Only that row is redrawn, at the index plus the count of refresh headers.
        if (msg.what == ServerUrl.SEND_MSG.getKey()) {
            Long localId = bundle.getLong(LOCALID);
            for (int i = 0; i < dataList.size(); i++) {
                if (localId.equals(dataList.get(i).getLocalId())) {
                    dataList.get(i).setStatus(3);
                    mAdapter.notifyItemChanged(i + recyclerView.getHeaders_includingRefreshCount());
                    return;
                }
            }
            return;
        }
    }

    @Override
    protected void handleSuccessMessage(Message msg) {
        super.handleSuccessMessage(msg);
        Bundle bundle = (Bundle) msg.obj;
        // On success the local copy is removed from dataList. The server's copy, which has a real
        // id, then arrives through the GET_NEW_MSG poll that requestNewMsg starts.
        if (msg.what == ServerUrl.SEND_MSG.getKey()) {
            Long localId = bundle.getLong(LOCALID);
            for (int i = 0; i < dataList.size(); i++) {
                if (localId.equals(dataList.get(i).getLocalId())) {
                    dataList.remove(i);
                    break;
                }
            }
            requestNewMsg();
            return;
        }

    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
        // Finish messages can arrive after the view is gone, so a null list or message is ignored.
        if (recyclerView == null || msg == null) {
            return;
        }
        if (msg.what == ServerUrl.GET_MSG_LIST.getKey()) {
            // Undoes the setEnabled(false) from request() and getHistoryMsgFromId and ends the
            // pull-down indicator.
            recyclerView.setEnabled(true);
            recyclerView.refreshComplete();
        }
    }

    /* *****************************************************************************************
    *                                       Recyclerview 相关
    * *****************************************************************************************/
    public class MsgShowBindData {

        /**
         * Null for a time row. getItemViewType relies on this to choose the time layout.
         */
        ChatMessage chartMessage;

        public String description;

        public MsgShowBindData(ChatMessage chartMessage) {
            this.chartMessage = chartMessage;
        }

        /**
         * Builds a time row whose only content is the label text; getShowTime can give an empty
         * string here.
         */
        public MsgShowBindData(String des) {
            this.description = des;
        }

        public ChatMessage getChartMessage() {
            return chartMessage;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Data-bound state of the input bar. isSendMode is true while the edit field holds text, and
     * msg holds the text, set through setMsg.
     */
    public class BottomWidgetBindData {

        ObservableBoolean isSendMode = new ObservableBoolean(false);
        String msg;

        public void onCameraBtnClick() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Runtime permission checks apply only from API 23. Without the camera permission
                // a dialog is shown and the method returns without opening the camera.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ShowAlertUtil.showAlertDialog(getContext(),
                            getString(R.string.notice),
                            getString(R.string.camera_permission_request_asession_fragment),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == Dialog.BUTTON_POSITIVE) {
                                        // Tries the permission settings screen through IntentUtils
                                        // first. When that reports failure, the system's app
                                        // details screen for this package is opened instead.
                                        boolean isSuccess = IntentUtils.gotoPermissionSetting();
                                        if (!isSuccess) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package",
                                                    getContext().getPackageName(), null));
                                            startActivity(intent);
                                        }

                                    }
                                    dialog.dismiss();
                                }
                            }, getString(R.string.go_and_open), getString(R.string.cancel));
                    return;
                }
            }
            openCamera();
            System.out.println("onCameraBtnClick");
        }

        public void onPhotoBtnClick() {
            pickPhoto();
            System.out.println("onPhotoBtnClick");

        }


        public void onSendBtnClick() {
            // Empty input is ignored, so no local entry and no request is created for it.
            if (StrUtil.isEmpty(msg)) {
                return;
            }
            sendTextMessage(msg);
            // After sending, the field is cleared and the bar leaves send mode.
            mDataBinding.fragmentSessionEdit.setText("");
            mDataBinding.getData().isSendMode.set(false);
            System.out.println("onSendBtnClick");
        }

        public void onTextChange() {
            // Send mode follows whether the field holds any text. The data object is then set
            // again so the whole layout rebinds.
            if (TextUtils.isEmpty(mDataBinding.fragmentSessionEdit.getText())) {
                setSendMode(false);
            } else {
                setSendMode(true);
            }
            mDataBinding.setData(this);
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isSendMode() {
            return isSendMode.get();
        }

        public void setSendMode(boolean sendMode) {
            isSendMode.set(sendMode);
        }
    }


    public class TimeViewHolder extends BaseViewHolder {

        public TimeViewHolder(ViewDataBinding viewHolderBinding) {
            super(viewHolderBinding);
        }

        @Override
        public void bindView(MsgShowBindData msgShowBindData) {
            // A time row binds only its description text.
            viewHolderBinding.setVariable(11, msgShowBindData.getDescription());
        }
    }

    public class SystemViewHolder extends BaseViewHolder {
        public SystemViewHolder(ViewDataBinding viewHolderBinding) {
            super(viewHolderBinding);
        }
    }

    public class LeftViewHolder extends BaseViewHolder {
        public LeftViewHolder(ViewDataBinding viewHolderBinding) {
            super(viewHolderBinding);
        }
    }

    public class RightViewHolder extends BaseViewHolder {

        public RightViewHolder(ViewDataBinding viewHolderBinding) {
            super(viewHolderBinding);
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binding of the inflated row layout; bindView sets its variables.
         */
        protected ViewDataBinding viewHolderBinding;

        public BaseViewHolder(ViewDataBinding viewHolderBinding) {
            super(viewHolderBinding.getRoot());
            this.viewHolderBinding = viewHolderBinding;
        }

        public void bindView(MsgShowBindData msgShowBindData) {
            if (msgShowBindData != null) {
                ChatMessage message = msgShowBindData.getChartMessage();
                // Rows with no message, such as time rows, leave the binding as it is.
                if (message != null) {
                    viewHolderBinding.setVariable(33, message);
                    // The fragment is bound along with the message.
                    viewHolderBinding.setVariable(32, ASessionFragment.this);
                }
            }
        }
    }

    /**
     * Rows come from messageShowList; header rows added by the recycler are counted apart, which
     * is why notifications add getHeaders_includingRefreshCount.
     */
    public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int VIEW_TYPE_LEFT = 1;
        public static final int VIEW_TYPE_RIGHT = 2;
        public static final int VIEW_TYPE_SYS = 3;
        public static final int VIEW_TYPE_TIME = 4;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding viewDataBinding = null;
            // Each view type from getItemViewType picks its own layout and holder class. A type
            // not listed here gives a null holder.
            switch (viewType) {
                case VIEW_TYPE_LEFT:
                    viewDataBinding = DataBindingUtil.inflate(layoutInflater,
                            R.layout.recycler_item_chat_left, parent, false);
                    viewHolder = new LeftViewHolder(viewDataBinding);
                    break;
                case VIEW_TYPE_RIGHT:
                    viewDataBinding = DataBindingUtil.inflate(layoutInflater,
                            R.layout.recycler_item_chat_right, parent, false);
                    viewHolder = new RightViewHolder(viewDataBinding);
                    break;
                case VIEW_TYPE_SYS:
                    viewDataBinding = DataBindingUtil.inflate(layoutInflater,
                            R.layout.recycler_item_chat_system, parent, false);
                    viewHolder = new SystemViewHolder(viewDataBinding);
                    break;
                case VIEW_TYPE_TIME:
                    viewDataBinding = DataBindingUtil.inflate(layoutInflater,
                            R.layout.recycler_item_chat_description, parent, false);
                    viewHolder = new TimeViewHolder(viewDataBinding);
                default:
                    break;
            }
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((BaseViewHolder) holder).bindView(messageShowList.get(position));
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            if (holder.getItemViewType() == VIEW_TYPE_RIGHT || holder.getItemViewType() == VIEW_TYPE_LEFT) {
                ((BaseViewHolder) holder).bindView(new MsgShowBindData(""));
            }
        }

        @Override
        public int getItemCount() {
            return messageShowList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The literals returned here match the VIEW_TYPE constants: 4 time, 3 system, 2 own
            // message, 1 other party. A row with a null message is always a time row.
            ChatMessage chatMessage = messageShowList.get(position).getChartMessage();
            if (chatMessage == null) {//time
                return 4;
            }
            // isSystem may be null; only the value 1 marks a system message.
            if (chatMessage.getIsSystem() != null && 1 == chatMessage.getIsSystem()) {
                return 3;
            }
            Long senderid = chatMessage.getSenderId();
            long userId = mUserInfo.getUserId();
            // A message whose sender id equals the signed-in user's id is shown on the right. A
            // message with a null sender, or any other sender, is shown on the left.
            if (senderid != null && userId == senderid) {
                return 2;
            }
            return 1;
        }
    }

    /**
     * Adds rows for messages appended to dataList without rebuilding the rows already shown. The
     * full row list is built first, the match point with the current rows is found, and only the
     * tail after it is added.
     */
    public void setNewRecyclerData(List<ChatMessage> chatMessageList) {
        // Built from the whole of chatMessageList. Every list built this way ends with a message
        // row, since each time row is followed by its message.
        List<MsgShowBindData> tempDataList = new ArrayList<>();
        if (chatMessageList != null && chatMessageList.size() > 0) {
            ChatMessage last = null;
            String time;
            for (ChatMessage msg :
                    chatMessageList) {
                // The first message always gets a time row. A later message gets one only when
                // shouldShowTimeItem reports a gap of more than a minute.
                if (last == null) {
                    time = getShowTime(msg);
                    tempDataList.add(new MsgShowBindData(time));
                } else {
                    if (shouldShowTimeItem(last.getCreationTime(), msg.getCreationTime())) {
                        time = getShowTime(msg);
                        tempDataList.add(new MsgShowBindData(time));
                    }
                }
                last = msg;
                tempDataList.add(new MsgShowBindData(msg));
            }
            //如果之前已经有数据，就在已有数据末尾添加，否则直接拷贝到live中

            int oldLiveSize = messageShowList.size();
            int newMsgInsertStartIndex = 0;
            // Shown rows [T, A(order 1), B(order 2)] with messages A, B, C give temp [T, A, B, T2,
            // C]. The order of B matches temp index 2, so B's row is removed, leaving 2 rows, and
            // temp[2..5] = [B, T2, C] is appended below.
            if (oldLiveSize > 0) {
                for (int i = 0; i < tempDataList.size(); i++) {
                    // The last shown row is always a message row, as noted above, so
                    // getChartMessage() here holds a message.
                    if (tempDataList.get(i).chartMessage != null && messageShowList.get(messageShowList.size() - 1).getChartMessage().getOrder().equals(tempDataList.get(i).chartMessage.getOrder())) {
                        newMsgInsertStartIndex = i;
                        messageShowList.remove(messageShowList.get(messageShowList.size() - 1));
                        break;
                    }
                }
            } else {
                // With no rows yet, every row is copied in. The size check below then finds
                // nothing more to add.
                messageShowList.addAll(tempDataList);
                mAdapter.notifyDataSetChanged();
            }
            oldLiveSize = messageShowList.size();
            // Continuing the example: 2 < 5, so B's row at 2 is reported changed and T2 and C are
            // reported as 2 rows inserted at 3, each offset by the header count.
            if (oldLiveSize < tempDataList.size()) {
                List<MsgShowBindData> temp = tempDataList.subList(newMsgInsertStartIndex, tempDataList.size());
                messageShowList.addAll(temp);
                mAdapter.notifyItemChanged(oldLiveSize + recyclerView.getHeaders_includingRefreshCount());
                if (temp.size() > 1) {
                    mAdapter.notifyItemRangeInserted(oldLiveSize + recyclerView.getHeaders_includingRefreshCount() + 1, temp.size() - 1);
                }
                scrollToEnd();
            }
        }
    }

    /**
     * Rebuilds every row from chatMessageList, using the same time-row rule as setNewRecyclerData.
     * The adapter is told about the change only when forceRefresh is true.
     */
    public synchronized void setRecyclerData(List<ChatMessage> chatMessageList, boolean forceRefresh) {
        messageShowList.clear();
        if (chatMessageList != null && chatMessageList.size() > 0) {
            ChatMessage last = null;
            String time;
            for (ChatMessage msg : chatMessageList) {
                if (last == null) {
                    time = getShowTime(msg);
                    messageShowList.add(new MsgShowBindData(time));
                } else {
                    if (shouldShowTimeItem(last.getCreationTime(), msg.getCreationTime())) {
                        time = getShowTime(msg);
                        messageShowList.add(new MsgShowBindData(time));
                    }
                }
                last = msg;
                messageShowList.add(new MsgShowBindData(msg));
            }
        }
        if (forceRefresh) {
            // Reports every row as changed, starting after the header rows.
            mAdapter.notifyItemRangeChanged(recyclerView.getHeaders_includingRefreshCount(), messageShowList.size());
        }
    }


    /* *****************************************************************************************
    *                                       接口
    * *****************************************************************************************/

    private Long getOldestMsgOrder() {
        if (this.dataList.size() > 0) {
            return this.dataList.get(0).getOrder();
        }
        return START_ID;
    }

    /**
     * Walks from the front and returns the first non-null id, so entries without an id are
     * skipped. If no entry has an id, or the list is empty, START_ID (0) is returned.
     */
    private Long getOldestMsgId() {
        if (this.dataList.size() > 0) {
            int len = dataList.size();
            for (int i = 0; i < len; i++) {
                ChatMessage mMessage = this.dataList.get(i);
                if (mMessage.getId() != null) {
                    return mMessage.getId();
                }
            }
            return START_ID;
        }
        return START_ID;
    }

    /**
     * Order of the last entry in dataList, which is the newest, or START_ID when the list is
     * empty.
     */
    private Long getNewestMsgOrder() {
        if (this.dataList.size() > 0) {
            return this.dataList.get(this.dataList.size() - 1).getOrder();
        }

        return START_ID;
    }

    private Long getNewestMsgId() {
        //保证存的都是已经发到服务器的
        if (this.dataList.size() > 0) {
            int len = dataList.size();
            for (int i = len - 1; i >= 0; i--) {
                ChatMessage mMessage = this.dataList.get(i);
                if (mMessage.getId() != null) {
                    return mMessage.getId();
                }
            }
            return START_ID;
        }
        return START_ID;
    }


    /**
     * Scrolls to the row count used as a position. That lies past the last row index, so the list
     * shows its end.
     */
    private void scrollToEnd() {
        int n = messageShowList.size();
        recyclerView.scrollToPosition(n);
    }

    /**
     * Builds labels such as the today string followed by " 14:05". A message with no creation time
     * gets an empty label.
     */
    private String getShowTime(ChatMessage msg) {
        Long creationTime = msg.getCreationTime();
        if (creationTime == null) {
            return "";
        }
        // 0 means the same day number as now and 1 means the day before. Any other difference,
        // including negative values for future times, shows the full date.
        int day = (int) dayDeffrent(creationTime);
        StringBuilder stringBuilder = new StringBuilder();
        switch (day) {
            case 0:
                stringBuilder.append(getString(R.string.today));
                break;
            case 1:
                stringBuilder.append(getString(R.string.yestoday));
                break;
            default:
                stringBuilder.append(DateUtils.getDateStr(creationTime));
                break;
        }
        stringBuilder.append(" ");
        stringBuilder.append(DateUtils.format(creationTime, "HH:mm"));
        return stringBuilder.toString();
    }

    /**
     * Compares each message with the message before it, not with the last time row. At 10:00:00,
     * 10:00:50 and 10:02:00 the gaps are 50 s and 70 s, so only 10:02:00 gets a new row.
     */
    private boolean shouldShowTimeItem(Long lastTimeMills, Long nextTimeMills) {
        //大于1分钟，显示时间
        if ((nextTimeMills - lastTimeMills) > 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Day numbers come from integer division of epoch milliseconds, so days turn over at UTC
     * midnight. With now = 1,000,000,000,000 (day 11574) and a message at 999,950,000,000 (day
     * 11573), the result is 1.
     */
    private long dayDeffrent(Long timeMills) {
        long today = System.currentTimeMillis() / A_DAY;
        return today - timeMills / A_DAY;
    }

    /**
     * Request code 10000 marks a gallery pick in onActivityResult.
     */
    private void pickPhoto() {
        PhotoUtil.requestSelectPhoto(this, 10000);
    }

    /**
     * Request code 10001 marks a camera shot. The photo file is registered under this class's
     * canonical name, and onActivityResult looks it up under the same key.
     */
    private void openCamera() {
        PhotoUtil.requestTakePhoto(this, 10001, PhotoFileUtil.getInstance().createPhotoFile(ASessionFragment.class.getCanonicalName()));
    }

    private void requestNewMsg() {
        //获取拉一页的消息,但是没发送成功的不能认作是最新的信息
        newMessageId = getNewestMsgId();
        getNewMsgFromId(newMessageId);
    }

    /**
     * The list stays disabled until handleFinishMessage sees GET_MSG_LIST, so other pulls are not
     * started while one is running.
     */
    private void getHistoryMsgFromId(Long fromId) {
        recyclerView.setEnabled(false);
        Bundle bundle = new Bundle();
        ServerParamKeys.GET_MSG_LIST.DOCTOR_ID.put(bundle, doctorInfo.getDoctorid());
        ServerParamKeys.GET_MSG_LIST.FROM_ID.put(bundle, fromId);
        ServerParamKeys.GET_MSG_LIST.TOKEN.put(bundle, mUserInfo.getToken());
        mController.processCommand(ServerUrl.GET_MSG_LIST, bundle);
    }

    /**
     * Asks for messages after fromId. The reply is read in handleDataUpdateMessage under
     * GET_NEW_MSG.
     */
    private void getNewMsgFromId(Long fromId) {
        Bundle bundle = new Bundle();
        ServerParamKeys.GET_NEW_MSG.DOCTOR_ID.put(bundle, doctorInfo.getDoctorid());
        ServerParamKeys.GET_NEW_MSG.FROM_ID.put(bundle, fromId);
        ServerParamKeys.GET_NEW_MSG.TOKEN.put(bundle, mUserInfo.getToken());
        mController.processCommand(ServerUrl.GET_NEW_MSG, bundle);
    }

    private void sendTextMessage(String content) {
        // Guards direct calls; onSendBtnClick has already dropped empty text.
        if (content.length() < 1) {
            return;
        }
        Bundle bundle = new Bundle();
        ServerParamKeys.SEND_MSG.CONTENT.put(bundle, content);
        ServerParamKeys.SEND_MSG.TOKEN.put(bundle, mUserInfo.getToken());
        ServerParamKeys.SEND_MSG.DOCTOR_ID.put(bundle, doctorInfo.getDoctorid());
        ServerParamKeys.SEND_MSG.MSG_TYPE.put(bundle, "text");
        ServerParamKeys.SEND_MSG.APP_CHAT.put(bundle, "appChat");
        // The local entry is added to dataList and shown before the request goes out, so the
        // message appears at once. Its local id goes into the bundle for the reply handlers.
        ChatMessage message = SessionModel.getsInstance().prepearTextMessageForSend(doctorInfo.getDoctorid(), content);
        dataList.add(message);
        setNewRecyclerData(dataList);
        bundle.putLong(LOCALID, message.getLocalId());
        mController.processCommand(ServerUrl.SEND_MSG, bundle);
    }

    /**
     * Called after UPLOAD_IMAGE succeeds, with the uploaded address as content. Unlike text, this
     * request also carries the user id as CLIENT_ID.
     */
    private void sentImageMessage(String content, Long localId) {
        Bundle bundle = new Bundle();
        ServerParamKeys.SEND_MSG.CONTENT.put(bundle, content);
        ServerParamKeys.SEND_MSG.TOKEN.put(bundle, mUserInfo.getToken());
        ServerParamKeys.SEND_MSG.DOCTOR_ID.put(bundle, doctorInfo.getDoctorid());
        ServerParamKeys.SEND_MSG.MSG_TYPE.put(bundle, "image");
        ServerParamKeys.SEND_MSG.CLIENT_ID.put(bundle, mUserInfo.getUserId());
        ServerParamKeys.SEND_MSG.APP_CHAT.put(bundle, "appChat");
        bundle.putLong(LOCALID, localId);
        mController.processCommand(ServerUrl.SEND_MSG, bundle);
    }

    private void uploadImage(String url) {
        // 压缩后覆盖原文件
        PhotoUtil.compress(PhotoUtil.compress(url), url);
        Bundle bundle = new Bundle();
        // The upload carries newMessageId as its local id. onActivityResult sets it to the new
        // image entry's local id just before calling this method, with no poll in between, so the
        // right entry is linked.
        ServerParamKeys.UPLOAD_IMAGE.PREFIX.put(bundle, "C");
        ServerParamKeys.UPLOAD_IMAGE.FILE_PATH.put(bundle, url);
        ServerParamKeys.UPLOAD_IMAGE.TOKEN.put(bundle, mUserInfo.getToken());
        ServerParamKeys.UPLOAD_IMAGE.CLIENT_ID.put(bundle, mUserInfo.getUserId());
        bundle.putLong(LOCALID, newMessageId);
        mController.processCommand(ServerUrl.UPLOAD_IMAGE, bundle);
    }

    /**
     * 重写下拉操作==加载更多
     */
    @Override
    protected void request() {
        // Pull-down asks for the page before the oldest message that has a server id.
        recyclerView.setEnabled(false);
        Long id = getOldestMsgId();
        getHistoryMsgFromId(id == 1 ? 0 : id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled here. A cancelled camera shot deletes the file
        // prepared by openCamera, in the branch below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001 || requestCode == 10000) {
                String absolutePath = null;
                if (requestCode == 10001) {
                    // The same key as openCamera finds the photo file. If it is missing or was
                    // never written, the user sees a toast and nothing is sent.
                    File photoFile = PhotoFileUtil.getInstance().getPhotoFile(ASessionFragment.class.getCanonicalName());
                    if (photoFile == null || !photoFile.exists()) {
                        ToastUtil.showToastShort(getContext(), R.string.take_photo_fail);
                    } else {
                        absolutePath = PhotoUtil.saveImageAs(photoFile.getAbsolutePath(), true);
                    }
                } else if (requestCode == 10000) {
                    absolutePath = PhotoUtil.responseSelectPhoto(getActivity(), data, true);
                }

                if (absolutePath != null) {
                    ChatMessage message = SessionModel.getsInstance().
                            prepearImageMessageForSend(doctorInfo.getDoctorid(), absolutePath);
                    // The local id is kept in newMessageId so that uploadImage, called next, can
                    // tag the upload with it.
                    newMessageId = message.getLocalId();
                    dataList.add(message);
                    // Here all rows are rebuilt and the list scrolled to the end, rather than
                    // appending through setNewRecyclerData.
                    setRecyclerData(dataList, true);
                    scrollToEnd();
                    uploadImage(absolutePath);
                }
            }
        } else if (requestCode == 10001) {
            // A cancelled or failed camera shot leaves an empty prepared file, which is deleted
            // here.
            File photoFile = PhotoFileUtil.getInstance().getPhotoFile(ASessionFragment.class.getCanonicalName());
            photoFile.delete();
        }

    }

    /**
     * The base fragment attaches this adapter to recyclerView.
     */
    @Override
    protected RecyclerView.Adapter initAdapter() {
        return new ChatAdapter();
    }

    /**
     * Opens the image viewer on the tapped image, along with the list of images from SessionModel
     * for the same session. The viewer gets the tapped image as a full address, built from a fixed
     * prefix and the message content.
     */
    public void OnItemClick(ChatMessage chatMessage) {
        //点击图片查看
        Bundle bundle = new Bundle();
        bundle.putString("current_image_path", "http://images.example/" + chatMessage.getContent());
        bundle.putStringArrayList("urls", SessionModel.getsInstance().getChatMessageImageList(chatMessage.getSessionId()));
        Intent intent = new Intent(getContext(), ImageViewerActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void refresh() {
        // Pull-down loads older history, not newer messages. super.refresh() reaches request()
        // through onRefresh.
        super.refresh();
    }
}
