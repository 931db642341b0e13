/*
 * Shows and edits the signed-in user's profile (nickname, gender, birthday, head picture), bound
 * through data binding to the UserInfo taken from UserModel. Clicks on the bound views go to
 * onViewClicked. Saving validates with checkInfo, then either sends the edit directly through
 * editInfo or, when a new head picture was picked in onActivityResult, uploads it first through
 * uploadImagesAndEditInfo. The upload's success reply in handleSuccessMessage stores the returned
 * URL and then calls editInfo. The edit's reply in handleDataUpdateMessage refreshes the user
 * info, saves the cache and closes the screen.
 */
package com.zenmevo.yppatient.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmevo.abase.Interface.GKCallback;
import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.picasso.PicassoUtil;
import com.zenmevo.abase.ui.DatePickerPopupWindow;
import com.zenmevo.abase.util.DateUtil;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.abase.util.PhotoUtil;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.controller.UserController;
import com.zenmevo.yppatient.databinding.ActivityUserDetailBinding;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.ImageResp;
import com.linsh.utilseverywhere.DateUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.List;

public class UserDetailActivity extends BaseActivity{
    private ActivityUserDetailBinding mDataBinding;
    private UserController mUserController;
    private Unbinder mBinder;
    /**
     * Path of the picture chosen in the image picker; null means the head picture was not changed,
     * so saving skips the upload.
     */
    private String localHeadPicPath = null;
    public static final String DATA_FORMAT = "yyyy-MM-dd";
    /**
     * Passed to the layout through setIsSaveShow to control the save button; it starts false and
     * is only ever set to true here, so once shown it stays shown until the screen closes.
     */
    private ObservableBoolean isSaveShow = new ObservableBoolean(false);
    /**
     * Makes the name watcher ignore its first afterTextChanged call; only later changes show the
     * save control.
     */
    private boolean isFirstTextChange = true;

    /**
     * Takes no extras because the screen reads its data from UserModel.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, UserDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultNotShowSoftInput();
        // attachToParent is false so the root is added only once, through setSubContentView.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(UserDetailActivity.this)
                ,R.layout.activity_user_detail, getContentView(), false);
        setSubContentView(mDataBinding.getRoot());
        // Runs after the layout is set because the binding looks up tvBirthday and the click
        // targets in the window; the returned Unbinder is released in onDestroy.
        mBinder = ButterKnife.bind(UserDetailActivity.this);
        UserInfo userInfo = UserModel.getsInstance().getUserInfo();
        // Edits made later through mDataBinding.getUserInfo() are applied to this UserInfo.
        mDataBinding.setUserInfo(userInfo);
        mDataBinding.setIsSaveShow(isSaveShow);
        mUserController = new UserController(UserDetailActivity.this);
        mDataBinding.activityUserDetailNameEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isFirstTextChange){
                    isSaveShow.set(true);
                }
                isFirstTextChange = false;
            }
            
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the data binding and the click listeners attached by ButterKnife.
        mDataBinding.unbind();
        mBinder.unbind();
    }

    @Override
    public void initTitleBar() {
        // The base title bar is hidden; the layout's own back icon closes the screen without
        // saving.
        setTitleBarVisibility(View.GONE);
        setRightLayoutVisibility(View.GONE);
        mDataBinding.activityUserDetailBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);
        // Reached after a successful profile edit: it requests fresh user info, saves the model's
        // cache, shows a success toast and finishes; other message types are left to the base
        // class.
        if (msg.what == ServerUrl.EDIT_USER_INFO.getKey()){
            //更新资料后更新缓存
            mUserController.processCommand(ServerUrl.GET_USER_INFO,null);
            UserModel.getsInstance().saveCache();
            ToastUtil.showToastShort(this,getString(R.string.modify_success));
            finish();
        }
    }

    @Override
    protected void handleSuccessMessage(Message msg) {
        super.handleSuccessMessage(msg);
        // Every success message also goes through handleDataUpdateMessage, so an EDIT_USER_INFO
        // success arriving here takes the finish path as well.
        handleDataUpdateMessage(msg);
        if (msg.what == ServerUrl.UPLOAD_IMAGE.getKey()) {
            // The upload reply carries its raw JSON under "result" in the Bundle in msg.obj;
            // without it nothing more happens and no edit is sent.
            String result = ((Bundle) msg.obj).getString("result");
            if (result == null) {
                return;
            }
            ImageResp resp = JsonUtil.parse(result, ImageResp.class);
            String filePath = resp.getUrl();
            // The server's URL replaces the head picture before editInfo runs, so the edit carries
            // the uploaded image; the local path is also handed to UserModel.
            mDataBinding.getUserInfo().setHeadpic(filePath);
            editInfo();
            UserModel.getsInstance().setLocalHeadPic(localHeadPicPath);
        }
    }

    @OnClick({R.id.activity_user_detail_birthday
            ,R.id.activity_user_detail_save_btn
            ,R.id.activity_user_detail_rebind
            ,R.id.activity_user_detail_head_pic
            ,R.id.activity_user_detail_name_editor
            ,R.id.activity_user_detail_gender_male
            ,R.id.activity_user_detail_gender_female
    })
    public void onViewClicked(View view) {
        // Any handled click, including tapping the name field or a gender button, shows the save
        // control even before validation.
        isSaveShow.set(true);
        switch (view.getId()) {
            case R.id.activity_user_detail_back_icon:
                if(checkInfo()){
                    if (localHeadPicPath == null) {
                        editInfo();
                    } else {
                        uploadImagesAndEditInfo(localHeadPicPath);
                    }
                }
                break;
            // A picked picture is uploaded first and editInfo then runs from the upload reply;
            // with no picture the edit is sent straight away.
            case R.id.activity_user_detail_save_btn:
                if(checkInfo()){
                    if (localHeadPicPath == null) {
                        editInfo();
                    } else {
                        uploadImagesAndEditInfo(localHeadPicPath);
                    }
                }
                break;
            case R.id.activity_user_detail_gender_male:
                // Gender is coded 1 for male and 2 for female, the only values checkInfo accepts.
                mDataBinding.getUserInfo().setGender(1);
                break;
            case R.id.activity_user_detail_gender_female:
                mDataBinding.getUserInfo().setGender(2);
                break;
            case R.id.activity_user_detail_head_pic:
                // Single-image picker with a 1:1 crop at 200x200 and no camera entry; its result
                // returns to onActivityResult under request code 15, the value of IMAGE_PICKER.
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(false)
                        // 是否记住上次选中记录
                        .rememberSelected(false)
                        // “确定”按钮背景色
                        .btnBgColor(getResources().getColor(R.color.submit_btn))
                        // “确定”按钮文字颜色
                        .btnTextColor(Color.WHITE)
                        .statusBarColor(getResources().getColor(R.color.myColorPrimaryDark))
                        .backResId(R.mipmap.navagation_icon_back)
                        // 标题
                        .title("图片")
                        // 标题文字颜色
                        .titleColor(Color.WHITE)
                        // TitleBar背景色
                        .titleBgColor(getResources().getColor(R.color.colorAccent))
                        .cropSize(1, 1, 200, 200)
                        .needCrop(true)
                        // 第一个是否显示相机
                        .needCamera(false)
                        // 最大选择图片数量
                        .maxNum(1)
                        .build();
                ISNav.getInstance().toListActivity(this, config, 15);
                break;

            case R.id.activity_user_detail_birthday:
                UserInfo userInfo = mDataBinding.getUserInfo();
                // -1 marks no usable birthday: an empty birthday or a negative parse result falls
                // back to now. For example "1990-05-01" opens the picker on that day, while ""
                // opens it on today.
                long pickTime = -1;
                if (!TextUtils.isEmpty(userInfo.getBirthday())){
                    pickTime = DateUtils.parse(userInfo.getBirthday(), DATA_FORMAT);
                }
                if (pickTime < 0){
                    pickTime = System.currentTimeMillis();
                }
                (new DatePickerPopupWindow(UserDetailActivity.this, tvBirthday, pickTime, 0, 0, new GKCallback<Long>() {
                    @Override
                    public void response(Long date) {
                        UserInfo userInfo = mDataBinding.getUserInfo();
                        userInfo.setBirthday(DateUtil.toString(date, DATA_FORMAT));
                        mDataBinding.setUserInfo(userInfo);
                    }
                })).show();
                break;

            case R.id.activity_user_detail_rebind:
                // Opens the phone rebinding screen; nothing here waits for its result.
                startActivity(new Intent(this,RebindPhoneActivity.class));
                break;
            default:break;
        }
    }

    /**
     * 图片选完后回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for the picker's code is used; the first path becomes
        // localHeadPicPath and is previewed at once, while the upload waits until save.
        if(requestCode == IMAGE_PICKER&&resultCode==RESULT_OK&&data!=null){
            List<String> pathList = data.getStringArrayListExtra("result");
            if(pathList.size()>0){
                localHeadPicPath = pathList.get(0);
                PicassoUtil.display(UserDetailActivity.this,mDataBinding.activityUserDetailHeadPic,pathList.get(0));
            }
        }
    }

    /**
     * Anchor view for the birthday popup, filled in by UserDetailActivity_ViewBinding.
     */
    @BindView(R.id.activity_user_detail_birthday)
    TextView tvBirthday;
    /**
     * Must stay equal to the request code passed to ISNav in onViewClicked.
     */
    private final int IMAGE_PICKER = 15;

    /**
     * Returns false with a toast at the first failing rule: an empty nickname, then a gender that
     * is null or not 1 or 2; birthday and picture are not checked.
     */
    private boolean checkInfo(){
        UserInfo userInfo = mDataBinding.getUserInfo();
        if (TextUtils.isEmpty(userInfo.getNickname())){
            ToastUtil.showToastShort(this,getString(R.string.input_name_please));
            return false;
        }
        if (userInfo.getGender() == null
                || (userInfo.getGender() != 2
                    && userInfo.getGender() != 1)){
            ToastUtil.showToastShort(this,getString(R.string.input_gender_please));
            return false;

        }

        return true;
    }
    /**
     * 编辑用户信息
     */
    private void editInfo(){
        // Sends birthday, token, gender, nickname and head picture URL as EDIT_USER_INFO; the
        // reply is handled in handleDataUpdateMessage.
        setLoadingDialogText(R.string.uploading);
        UserInfo userInfo = mDataBinding.getUserInfo();
        Bundle bData = new Bundle();
        ServerParamKeys.EDIT_USER_INFO.BIRTHDAY.put(bData, userInfo.getBirthday());
        ServerParamKeys.EDIT_USER_INFO.TOKEN.put(bData, userInfo.getToken());
        ServerParamKeys.EDIT_USER_INFO.GENDER.put(bData, userInfo.getGender());
        ServerParamKeys.EDIT_USER_INFO.CLIENT_NAME.put(bData, userInfo.getNickname());
        ServerParamKeys.EDIT_USER_INFO.HEADPIC.put(bData, userInfo.getHeadpic());
        // The UserInfo is cached right after the request is issued, before any reply arrives.
        mUserController.processCommand(ServerUrl.EDIT_USER_INFO, bData);
        //缓存用户信息
        UserModel.getsInstance().cacheUserInfo(userInfo);
    }


    private void uploadImagesAndEditInfo(String filePath) {
        // A path that no longer exists ends the save with no upload, no edit and no message.
        if (!new File(filePath).exists()) {
            return;
        }
        setLoadingDialogText(R.string.uploading);
        UserInfo userInfo = mDataBinding.getUserInfo();
        // 压缩后写回原路径
        PhotoUtil.compress(PhotoUtil.compress(filePath), filePath);
        Bundle bData = new Bundle();
        // The upload is tagged with prefix "U" along with the path, token and user id; its reply
        // comes back to handleSuccessMessage as UPLOAD_IMAGE.
        ServerParamKeys.UPLOAD_IMAGE.PREFIX.put(bData, "U");
        ServerParamKeys.UPLOAD_IMAGE.FILE_PATH.put(bData, filePath);
        ServerParamKeys.UPLOAD_IMAGE.TOKEN.put(bData, userInfo.getToken());
        ServerParamKeys.UPLOAD_IMAGE.CLIENT_ID.put(bData, userInfo.getUserId());
        mUserController.processCommand(ServerUrl.UPLOAD_IMAGE, bData);
    }
}
