/*
 * Base screen that subclasses build on: it installs a shared frame with a title bar, a content
 * area and a no-network notice, and subclasses put their layout into the content area through
 * setSubContentView. Background results reach the screen through sendMessage or update, which
 * queue a Message on a main-thread Handler. handleMessage then reads the Bundle's request_status
 * and calls one overridable hook: status 1 shows the loading dialog and 5 dismisses it. A receiver
 * registered in onCreate and removed in onDestroy reacts to app-wide broadcasts. Lifecycle
 * callbacks keep the AppData registry and the application's foreground flag in step, and the title
 * bar is reset on every onStart.
 */
package com.zenmevo.abase.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.abase.AppData;
import com.zenmevo.abase.Interface.ActivityCallback;
import com.zenmevo.abase.Interface.BackPressedAvailable;
import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.Interface.OnFragmentInteractionListener;
import com.zenmevo.abase.R;
import com.zenmevo.abase.common.GKLog;
import com.zenmevo.abase.observer.IObserver;
import com.zenmevo.abase.util.AndroidUtil;
import com.zenmevo.abase.util.BroadcastUtil;
import com.zenmevo.abase.util.StrUtil;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.abase.widget.LoadingDialogUtil;
import com.zenmevo.abase.widget.TitleBar;
import com.zenmevo.abase.widget.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity implements ActivityCallback,IView,IObserver,OnFragmentInteractionListener {

	/**
	 * Log tag taken from the runtime subclass's simple name, so each screen logs under its own
	 * name.
	 */
	protected final String TAG=getClass().getSimpleName();
	private FrameLayout contentFrameLayout;
	private BroadcastReceiver gkBroadcastReceiver;
	/**
	 * Set in onResume and cleared in onPause; the broadcast receiver reads it so that only the
	 * visible screen opens a link.
	 */
	protected boolean isForeground;// activity是否处于前台
	protected TitleBar titleBar;
	private LayoutInflater layoutInflater;
	private LinearLayout noticeLinearLayout;
	private TextView noticeTextView;
	/**
	 * Runs when the back key goes down, before the default handling; it is set directly or by a
	 * non-null setLeftLayoutOnClickListener.
	 */
	View.OnClickListener backOnClickListener;
	/**
	 * Stays null until onCreate has run init, and sendMessage and update dereference it.
	 */
	protected Handler handler=null;
	private ViewGroup decorView;
	private View statusView;
	/**
	 * Created in init; onDestroy, finish and the start and finish message hooks all use it, so it
	 * must exist before any of them run.
	 */
	public LoadingDialogUtil loadingDialogUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before any content is set, so this call comes ahead
		// of setContentView; the base layout supplies its own title bar instead.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Calls super directly to install the frame layout; subclasses fill its content area
		// through setSubContentView rather than replacing the whole layout.
		super.setContentView(R.layout.base_activity);
		layoutInflater = LayoutInflater.from(this);
		// init looks up views of the base layout, so it has to run after setContentView;
		// updateHintView then uses the notice view that init found.
		init();
		updateHintView();
		// Registers this screen in the shared activity list; onDestroy removes it again.
		AppData.getInstance().addActivity(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start. The base initTitleBar resets the title bar and then hides it, so a
		// subclass that wants a title bar overrides initTitleBar and configures the bar there.
		beforeInitTitleBar();
		initTitleBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog is dismissed here as well as in finish, because the system can destroy an
		// activity without finish being called.
		loadingDialogUtil.dismiss();
		// Pairs with registerBroadcast in init; without it, the receiver would stay registered
		// after the screen is gone.
		unregisterBroadcast();
		AppData.getInstance().removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the session start to the analytics library; onPause makes the matching call.
		MobclickAgent.onResume(this);
		this.isForeground = true;
		// Tells the application that a screen is in front; BaseApp also cancels all notifications
		// at this point.
		AppData.getInstance().getBaseApp().activityResumed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		this.isForeground = false;
		AppData.getInstance().getBaseApp().activityPaused();
	}

	private void init() {
		findViewById();
		initHandler();
		registerBroadcast();
		AndroidUtil.verifyStoragePermissions(BaseActivity.this);
		loadingDialogUtil = new LoadingDialogUtil(this);
	}

	@Override
	public void finish() {
		super.finish();
		// Dismissing after super.finish keeps a dialog that is still showing from outliving the
		// finishing screen.
		loadingDialogUtil.dismiss();
	}

	/**
	 * Private no-argument helper; the calls inside it resolve to the inherited findViewById(int).
	 */
	private void findViewById(){
		// titleBar
		this.titleBar = (TitleBar) findViewById(R.id.base_activity_titleBar);
		// content
		this.contentFrameLayout = (FrameLayout) findViewById(R.id.base_activity_contentFrameLayout);
		// notice
		this.noticeLinearLayout = (LinearLayout) findViewById(R.id.base_activity_noticeLinearLayout);
		this.noticeTextView=(TextView) findViewById(R.id.base_activity_noticeTextView);
	}

	public void setLoadingDialogText(String text){
		loadingDialogUtil.setLoadingDialogText(text);
	}
	/**
	 * Without an explicit flag, the dialog is made cancelable (true).
	 */
	public void setLoadingDialogText(int textId){
		loadingDialogUtil.setLoadingDialogText(textId,true);
	}
	public void setLoadingDialogText(int textId,boolean isCancelable){
		loadingDialogUtil.setLoadingDialogText(textId,isCancelable);
	}
	public void setLoadingDialogText(int textId,DialogInterface.OnCancelListener onCancelListener){
		loadingDialogUtil.setLoadingDialogText(textId,onCancelListener);
	}


	private void initHandler(){
		// The no-argument Handler binds to the looper of the thread running onCreate, which is the
		// main thread. Every hook below therefore runs on the UI thread, even when sendMessage is
		// called from a worker thread.
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				BaseActivity.this.handleMessage(msg);
			}
		};
	}

	/**
	 * Expects a Bundle in msg.obj that carries the int request_status. A missing key reads as -1
	 * and returns, and any value the switch does not list (for example 6) is dropped. A Bundle
	 * with request_status 4 and error_message set goes to handleFailMessage, which shows that text
	 * as a short toast.
	 */
	public void handleMessage(Message msg){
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
	/**
	 * By default status 1 shows the loading dialog and status 5 dismisses it; a subclass that
	 * overrides either hook should call super to keep the dialog in step.
	 */
	protected void handleStartMessage(Message msg){
		loadingDialogUtil.show();
	}
	protected void handleDataUpdateMessage(Message msg){

	};
	protected void handleFinishMessage(Message msg){
		loadingDialogUtil.dismiss();
	}
	/**
	 * Shows error_message if there is one; unlike BaseFragment, the finish hook here shows no
	 * toast.
	 */
	protected void handleFailMessage(Message msg){
		showToastMessage(msg);

	}
	protected void handleSuccessMessage(Message msg){

	}
	protected void handleOtherMessage(Message msg){

	}
	/**
	 * A missing or empty error_message shows nothing.
	 */
	private void showToastMessage(Message msg) {
		if(msg.obj == null || !(msg.obj instanceof Bundle))
			return;
		Bundle messageData = (Bundle) msg.obj;
		String errorMessage = messageData.getString("error_message");
		if(!StrUtil.isEmpty(errorMessage))
			ToastUtil.showToastShort(this,errorMessage);
	}

	public void setBackKeyOnClickListener(View.OnClickListener backOnClickListener){
		this.backOnClickListener = backOnClickListener;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listener runs and the key event still goes to super, so the default back handling is
		// not blocked; titleBar is passed as the clicked view.
		if (keyCode == KeyEvent.KEYCODE_BACK && backOnClickListener != null) {
			backOnClickListener.onClick(titleBar);
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 优先处理fragment的onBackPressed
	 */
	@Override
	public void onBackPressed() {
		GKLog.i(TAG,"onBackPressed");
		// Only the fragment in the content frame is asked. If its onBackPressed returns true, the
		// press is consumed; if it returns false, the press falls through to the normal pop or
		// finish.
		Fragment fragment=getSupportFragmentManager().findFragmentById(getContendId());
		if(fragment!=null&&fragment instanceof BackPressedAvailable){
			if(((BackPressedAvailable) fragment).onBackPressed()){
				return;
			}
		}
		super.onBackPressed();
	}
	/**
	 * Asks the window to keep the soft keyboard hidden when the screen opens.
	 */
	protected void defaultNotShowSoftInput(){
		 this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	/**
	 * Id of the content frame; onBackPressed looks up the current fragment under this id, so
	 * fragments shown in other containers are never asked about back presses.
	 */
	public int getContendId(){
		return R.id.base_activity_contentFrameLayout;
	}
	public ViewGroup getContentView() {
		return contentFrameLayout;
	}

	/**
	 * Replaces whatever fragment sits in the container, and a null fragment does nothing.
	 * commitAllowingStateLoss lets this run after the state has been saved without throwing,
	 * though the change may be lost on restore. Any other exception is logged and dropped.
	 */
	public void showFragment(@IdRes int contendId,Fragment fragment){
		if(fragment == null){
			return;
		}
		try {
			FragmentTransaction fragmentTransaction= getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(contendId,fragment);
			fragmentTransaction.commitAllowingStateLoss();
		} catch (Exception e) {
			Log.w(TAG,"",e);
		}
	}
	// 使用子Activity中的titleBar,不使用的时候titleBar不应该占用空间

	public void initTitleBar(){
		// Resets the title bar and then hides it with GONE, so by default a screen shows no title
		// bar and the bar takes no space.
		initStatusAndTitleView(View.GONE,View.GONE);
		this.setTitleBarVisibility(View.GONE);
	}

	public void beforeInitTitleBar(){

	}

	public void initFullScreen(){
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	/**
	 * Returns the title bar to a blank state and leaves it visible. It removes the subviews and
	 * clears the centre and both right click listeners. The left and right sections become
	 * invisible but still take space, while the centre becomes gone. The first argument applies
	 * only when statusView is set.
	 */
	public void initStatusAndTitleView(int submitStyle, int titleStyle){
		if(statusView != null){
			statusView.setVisibility(submitStyle);// 不使用透明状态栏的时候占位的view的隐藏
		}
		titleBar.setVisibility(View.VISIBLE);
		titleBar.removeAllSubViews();// 移除之前的子view
		titleBar.setCenterLayoutOnClickListener(null);
		titleBar.setRightLayout00OnClickListener(null);
		titleBar.setRightLayout01OnClickListener(null);
		// 设置titleBar中组合控件如何初始化，是否显示出来
		titleBar.setLeftLayoutVisibility(View.INVISIBLE);
		titleBar.setCenterLayoutVisibility(View.GONE);
		titleBar.setRightLayoutVisibility(View.INVISIBLE);
		titleBar.setRightLayout01Visibility(View.INVISIBLE);
		titleBar.setVisibility(View.VISIBLE);
		titleBar.setVisibility(View.VISIBLE);
	}
	/**
	 * 传递一个里面含有多个控件的view
	 * @param subView
	 * @param layoutParams 与setContentView相同
	 */
	public void setSubContentView(View subView,ViewGroup.LayoutParams layoutParams){
		// Only one sub view is kept: any previous content is removed first.
		contentFrameLayout.removeAllViews();
		contentFrameLayout.addView(subView,layoutParams);
	}
	/**
	 * 传递一个layout的id，设置给子Activity的布局，也可以传递子布局的布局
	 * @param resId
	 */
	public void setSubContentView(int resId) {
		// The layout is inflated against contentFrameLayout without being attached to it. The view
		// is then added with match-parent params, which replace any params the layout gave it.
		setSubContentView(layoutInflater.inflate(
				resId, contentFrameLayout, false),new LinearLayout.LayoutParams(
				MarginLayoutParams.MATCH_PARENT,
				MarginLayoutParams.MATCH_PARENT));
	}
	/**
	 * 这个是设置子view但是不使用用布局来生成view，直接传入用已经准备好的view
	 * @param subView
	 */
	public void setSubContentView(View subView) {
		setSubContentView(subView,new LinearLayout.LayoutParams(
				MarginLayoutParams.MATCH_PARENT,
				MarginLayoutParams.MATCH_PARENT));
	}

	/**
	 * 设置titlebar可见性
	 * @param visibility
	 */
	@Override
	public void setTitleBarVisibility(int visibility){
		titleBar.setVisibility(visibility);
	}

	@Override
	public void setLeftLayoutVisibility(int visibility){
		titleBar.setLeftLayoutVisibility(visibility);
	}

	@Override
	public void setLeftLayout(int imgResourceId, int textResourceId, float textSize){
		titleBar.setLeftLayout(0, imgResourceId,0, textResourceId, textSize);
	}
	public void setLeftLayout(int imgResourceId, String textResourceId, float textSize){
		titleBar.setLeftLayout(0, imgResourceId,0, textResourceId, textSize);
	}
	/**
	 * 设置左侧地按钮类型的标题
	 */
	@Override
	public void setLeftLayoutButton(int imgResourceId){
		// Image only: the text id and text size are both passed as 0.
		setLeftLayout(imgResourceId,0,0);
	}
	/**
	 * 设置左侧文字类型的标题,使用默认颜色
	 * @param textResourceId
	 */
	@Override
	public void setLeftLayoutText(int textResourceId){
		// 16 is the default text size here; the two-argument setRightLayout00 uses 14 instead.
		setLeftLayout(0,textResourceId,16);
	}

	@Override
	public void setLeftLayoutText(int textResourceId,float textSize){
		setLeftLayout(0,textResourceId,textSize);
	}

	@Override
	public void setLeftLayoutOnClickListener(View.OnClickListener listener){
		// A non-null listener also becomes the back-key handler and shows the left section. A null
		// listener only clears the bar's listener and leaves backOnClickListener as it was.
		if(listener != null){
			this.backOnClickListener = listener;
			titleBar.setLeftLayoutVisibility(View.VISIBLE);
		}
		titleBar.setLeftLayoutOnClickListener(listener);
	}

	@Override
	public void setCenterText(int textResourceId){
		titleBar.setCenterText(textResourceId);
	}
	@Override
	public void setCenterText(String centerText){
		titleBar.setCenterText(centerText);
	}
	@Override
	public void setCenterImageView(int imgResourceId){
		titleBar.setCenterImageView(imgResourceId);
	}

	@Override
	public void setCenterLayoutOnClickListener(View.OnClickListener listener){
		titleBar.setCenterLayoutOnClickListener(listener);
	}

	@Override
	public void setRightLayout00OnClickListener(View.OnClickListener listener){
		titleBar.setRightLayout00OnClickListener(listener);
	}
	@Override
	public void setRightLayoutEnabled(boolean isEnabled){
		titleBar.setRightLayout00Enabled(isEnabled);
	}
	@Override
	public void setRightLayout01OnClickListener(View.OnClickListener listener){
		titleBar.setRightLayout01OnClickListener(listener);
	}
	@Override
	public void setRightLayout01Enabled(boolean isEnabled){
		titleBar.setRightLayout01Enabled(isEnabled);
	}
	@Override
	public void setRightLayoutVisibility(int visibility){
		// Affects only the first right section; setRightLayout01Visibility controls the second.
		titleBar.setRightLayout00Visibility(visibility);
	}
	@Override
	public void setRightLayout00(int imageResourceId, int textResourceId, int textSize){
		titleBar.setRightLayout00(0, imageResourceId, 0, textResourceId, textSize);
	}
	@Override
	public void setRightTextView00(int textResourceId, int textSize, int color){
		titleBar.setRightTextView00(textResourceId, textSize, color);
	}

	/**
	 * 设置右侧按钮类型的标题
	 */
	@Override
	public void setRightLayout00Button(int imgResourceId){
		setRightLayout00(imgResourceId, 0, 0);
	}
	// 设置右侧文字类型的标题，用默认的颜色
	@Override
	public void setRightLayout00Text(int textResourceId){
		setRightLayout00(0, textResourceId, 16);
	}

	@Override
	public void setRightLayout00(int imageResourceId, int textResourceId){
		// Unlike the three-argument form, this overload fixes the text size at 14.
		titleBar.setRightLayout00(0, imageResourceId, 0, textResourceId, 14);
	}
	// 设置右侧文字类型的标题，用默认的颜色
	@Override
	public void setRightLayout00Text(int textResourceId, int textSize){
		setRightLayout00(0, textResourceId, textSize);
	}
	@Override
	public void setRightLayout01Visibility(int visibility){
		titleBar.setRightLayout01Visibility(visibility);
	}
	@Override
	public void setRightLayout01(int imageResourceId, int textResourceId, int textSize){
		titleBar.setRightLayout01(0, imageResourceId, 0, textResourceId, textSize);
	}
	/**
	 * 设置右侧按钮类型的标题
	 * @param imgResourceId
	 */
	@Override
	public void setRightLayout01Button(int imgResourceId){
		setRightLayout01(imgResourceId, 0, 0);
	}
	/**
	 * 设置右侧文字类型的标题，用默认的颜色
	 * @param textResourceId
	 * @param textSize
	 */
	@Override
	public void setRightLayout01Text(int textResourceId, int textSize){
		setRightLayout01(0, textResourceId, textSize);
	}
	/**
	 * 设置右侧文字类型的标题，用默认的颜色和大小
	 * @param textResourceId
	 */
	@Override
	public void setRightLayout01Text(int textResourceId){
		setRightLayout01(0, textResourceId, 16);
	}
	@Override
	public View getCenterView(){
		return titleBar.getCenterView();
	}


	@Override
	public View getRightView(){
		return titleBar.getRightView();
	}

	@Override
	public void addCenterLayout(View view){
		titleBar.addCenterLayout(view);
	}
	@Override
	public void setCenterLayoutVisibility(int visibility){
		titleBar.setCenterLayoutVisibility(visibility);
	}

	@Override
	public void setCenterSmallText(String smallCenterText){
		titleBar.setCenterSmallText(smallCenterText);
	}
	@Override
	public void setCenterSmallText(int textResourceId){
		titleBar.setCenterSmallText(textResourceId);
	}

	@Override
	public void setCenterSmallTextColor(int color){
		titleBar.setCenterSmallTextColor(color);
	}

	@Override
	public void setCenterSmallVisibility(int visibility){
		titleBar.setCenterSmallVisibility(visibility);
	}

	@Override
	public void setCenterSmallTextSize(int pixel){
		titleBar.setCenterSmallTextSize(pixel);
	}

	@Override
	public void setCenterTextSize(int pixel){
		titleBar.setCenterTextSize(pixel);
	}

	@Deprecated
	public void showToastLong(String text){
		ToastUtil.showToastLong(this,text);
	}
	@Deprecated
	public void showToastLong(int textResourceId){
		ToastUtil.showToastLong(this,textResourceId);
	}
	@Deprecated
	public void showToastShort(String text){
		ToastUtil.showToastShort(this,text);
	}
	@Deprecated
	public void showToastShort(int textResourceId){
		ToastUtil.showToastShort(this,textResourceId);
	}

	/**
	 * Empty body, but implementing the interface lets this activity pass BaseFragment.onAttach,
	 * which requires its host to implement this listener.
	 */
	@Override
	public void onFragmentInteraction(Uri uri) {

	}

	// 注册对象
	protected IObserver getObserver(){
		// getObserver and getView both return this, for callers that need the screen as an
		// observer or as a view interface.
		return this;
	}

	protected IView getView() {
		return this;
	}

	private void registerBroadcast(){
		gkBroadcastReceiver = new GKBroadcastReceiver();
		// Only intents with action "com.zenmevo", from apps that hold the signature permission
		// BroadcastUtil.PERMISSION_GK, arrive here. They are dispatched on their int "tag" extra.
		registerReceiver(gkBroadcastReceiver, new IntentFilter("com.zenmevo"), BroadcastUtil.PERMISSION_GK, null);
	}
	private void unregisterBroadcast(){
		// unregisterReceiver throws if the receiver was never registered, so this relies on
		// onCreate having reached init.
		unregisterReceiver(gkBroadcastReceiver);
	}

	/**
	 * Each live screen has its own instance, so a broadcast reaches every BaseActivity that has
	 * not been destroyed yet.
	 */
	private class GKBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing "tag" reads as 0 and is ignored, as is any tag other than 5000, 5001 or 5002.
			switch(intent.getIntExtra("tag", 0)){
			case 5000:
				// 打开链接，只由前台的activity打开
				if(isForeground){
					WebViewActivity.toWeb(BaseActivity.this, intent.getStringExtra("url"), null);
				}
				break;
			case 5001:
				// 关闭除指定类名之外的activity
				String className =  intent.getStringExtra("activityName");
				// Every screen whose class name differs finishes, so only instances of the named
				// class survive. A missing activityName finishes them all, since equals(null) is
				// false.
				if(!BaseActivity.this.getClass().getCanonicalName().equals(className)){
					BaseActivity.this.finish();
				}
				break;
			case 5002:
				// networkChanged is public, so subclasses can override it; the base version
				// refreshes the no-network notice.
				networkChanged();
				break;
			}
		}

	}

	@Override
	public void sendMessage(int requestKey, Bundle requestStatus) {
		// sendMessage and update do the same thing: the request key goes in what, the Bundle goes
		// in obj, and the message is queued on the main-thread handler, so both can be called from
		// any thread.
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
		// Returns the key given to sendMessage or update, for hooks that must tell several
		// requests apart.
		return message.what;
	}

	public void networkChanged(){
		updateHintView();
	}

	private void updateHintView() {
		// 没网络提示
		if (AndroidUtil.isNetworkConnected(this)) {
			noticeLinearLayout.setVisibility(View.GONE);
		} else {
			noticeLinearLayout.setVisibility(View.VISIBLE);
		}
	}

}
