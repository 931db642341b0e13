/*
 * Base fragment with the same message flow as BaseActivity: sendMessage or update queue a Message
 * on a main-thread Handler. handleMessage routes it by the Bundle's request_status to overridable
 * hooks, with 1 showing and 5 dismissing the loading dialog. A receiver registered on the host
 * activity from onCreate to onDestroy listens for connectivity changes and calls the empty
 * networkChanged hook. onAttach requires the host to implement OnFragmentInteractionListener,
 * which onButtonPressed forwards to, and two flags track whether the fragment is resumed and
 * whether its view exists.
 */
package com.zenmevo.abase.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevo.abase.Interface.BackPressedAvailable;
import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.Interface.OnFragmentInteractionListener;
import com.zenmevo.abase.observer.IObserver;
import com.zenmevo.abase.util.StrUtil;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.abase.widget.LoadingDialogUtil;

public abstract class BaseFragment extends Fragment implements BackPressedAvailable,IView,IObserver{

	private final String TAG=getClass().getSimpleName();
	public Handler handler;
	/**
	 * Host captured in onCreate; registerBroadcast and unregisterBroadcast both use this same
	 * reference, so the receiver is removed from the same activity it was added to.
	 */
	private Activity activity;
	private LoadingDialogUtil loadingDialogUtil;

	private boolean isFront;
	// 不一定创建了view，所以可能需要先初始化，后使用
	private boolean isViewCreated;
	private OnFragmentInteractionListener mListener;
	private BroadcastReceiver broadcastReceiver;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be captured before registerBroadcast, which skips registration when it is
		// null.
		activity = getActivity();
		initHandler();
		loadingDialogUtil = new LoadingDialogUtil(getActivity());
		registerBroadcast();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		loadingDialogUtil.dismiss();
		unregisterBroadcast();
	}

	@Override
	public void onResume() {
		super.onResume();
		isFront = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		isFront = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		isViewCreated = true;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		isViewCreated = false;
	}

	private void registerBroadcast(){
		if(activity != null) {
			broadcastReceiver = new NetworkBroadcastReceiver();
			// The receiver is called on the main thread for each connectivity change while the
			// fragment exists, not only while it is resumed.
			activity.registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}

	private void unregisterBroadcast(){
		// broadcastReceiver stays null when there was no host in onCreate, and this check avoids
		// unregistering a receiver that was never registered.
		if (activity != null && broadcastReceiver != null){
			activity.unregisterReceiver(broadcastReceiver);
		}
	}
	
	public void setLoadingDialogText(String text){
		loadingDialogUtil.setLoadingDialogText(text);
	}
	public void setLoadingDialogText(int textId){
		loadingDialogUtil.setLoadingDialogText(textId,true);
	}
	public void setLoadingDialogText(int textId,boolean isCancelable){
		loadingDialogUtil.setLoadingDialogText(textId,isCancelable);
	}
	public void setLoadingDialogText(int textId, DialogInterface.OnCancelListener onCancelListener){
		loadingDialogUtil.setLoadingDialogText(textId,onCancelListener);
	}
	
	private void initHandler(){
		// Bound to the looper of the thread running onCreate, so the hooks run on the UI thread.
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				BaseFragment.this.handleMessage(msg);
			}
		};
	}

	/**
	 * Same rules as BaseActivity.handleMessage: a missing Bundle, a missing request_status (read
	 * as -1) or an unlisted status is ignored.
	 */
	protected void handleMessage(Message msg){
		if(msg.obj == null || !(msg.obj instanceof Bundle))
			return;
		Bundle messageData = (Bundle) msg.obj;
		int requestStatus = messageData.getInt("request_status", -1);
		if(requestStatus == -1)
			return;
		switch (requestStatus) {
			case 1:
				handleStartMessage(msg);
				break;
			case 2:
				handleDataUpdateMessage(msg);
				break;
			case 4:
				handleFailMessage(msg);
				break;
			case 3:
				handleSuccessMessage(msg);
				break;
			case 5:
				handleFinishMessage(msg);
				break;
			case 7:
				handleOtherMessage(msg);
				break;
			default:
				break;
		}
	}
	protected void handleStartMessage(Message msg){
		loadingDialogUtil.show();
	};
	protected void handleDataUpdateMessage(Message msg){

	}
	/**
	 * Unlike BaseActivity, the finish hook also shows error_message as a toast, so a status 5
	 * Bundle that carries one shows the toast and then closes the dialog.
	 */
	protected void handleFinishMessage(Message msg){
		showToastMessage(msg);
		loadingDialogUtil.dismiss();
	}
	protected void handleFailMessage(Message msg){
		showToastMessage(msg);
	}
	protected void handleSuccessMessage(Message msg){

	}
	protected void handleOtherMessage(Message msg){

	}
	private void showToastMessage(Message msg) {
		if(msg.obj == null || !(msg.obj instanceof Bundle))
			return;
		Bundle messageData = (Bundle) msg.obj;
		String errorMessage = messageData.getString("error_message");
		FragmentActivity fragmentActivity = getActivity();
		// getActivity returns null once the fragment is detached, so a late message shows no
		// toast.
		if(!StrUtil.isEmpty(errorMessage) && fragmentActivity != null)
			ToastUtil.showToastShort(fragmentActivity,errorMessage);
	}



	/**
	 * Resets the host's title bar and leaves it visible, together with its status view;
	 * BaseActivity's own initTitleBar would hide the bar instead.
	 */
	public void initTitleBar(BaseActivity baseActivity){
		baseActivity.initStatusAndTitleView(View.VISIBLE,View.VISIBLE);
	}


	public void showToastShort(String text){
		FragmentActivity activity=getActivity();
		if(!StrUtil.isEmpty(text) && activity != null){
			ToastUtil.showToastShort(activity,text);
		}
	}
	public void showToastShort(int msg){
		// Zero or negative ids count as no message; any other id is resolved with getString, which
		// needs the fragment to be attached.
		if(msg <= 0){
			return;
		}
		showToastShort(getString(msg));
	}
	@Override
	public void sendMessage(int requestKey, Bundle requestStatus) {
		Message message = new Message();
		message.what = requestKey;
		message.obj = requestStatus;
		handler.sendMessage(message);
	}

	@Override
	public void update(int requestKey, Bundle requestStatus) {
		Message message = new Message();
		message.what = requestKey;
		message.obj = requestStatus;
		handler.sendMessage(message);
	}
	public int getRequestKey(Message message){
		return message.what;
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	public boolean isFront() {
		return isFront;
	}



	/**
	 * True between onViewCreated and onDestroyView, so callers can check it before touching views.
	 */
	public boolean isViewCreated() {
		return isViewCreated;
	}

	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			// Fails at attach time when the host cannot receive onButtonPressed callbacks;
			// BaseActivity meets this requirement.
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	private class NetworkBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			//如果相等的话就说明网络状态发生了变化
			if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				networkChanged();
			}
		}
	}
	public void networkChanged(){

	}

}
