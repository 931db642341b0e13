/*
 * Backs a single-screen editor for one case record: it creates a new case, edits an existing one,
 * or shows it read-only when the medical type extra is 2. Form fields live in a CaseInfo bound
 * through data binding. Images are tracked in an ordered map from path or URL to a flag marking
 * local files still to be uploaded. On submit, the fields are validated first, then each local
 * image is uploaded one at a time, each success triggering the next, and finally the add or edit
 * request is sent. Server replies come back through the BaseActivity message handlers.
 */
package com.zenmevo.yppatient.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.observer.IObserverFilter;
import com.zenmevo.abase.observer.ObserverWizard;
import com.zenmevo.abase.ui.ImageViewerActivity;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.abase.util.PhotoUtil;
import com.zenmevo.abase.util.StrUtil;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.controller.CaseController;
import com.zenmevo.yppatient.controller.PatientController;
import com.zenmevo.yppatient.databinding.ActivityCaseDetailBinding;
import com.zenmevo.yppatient.entity.CaseInfo;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.model.PatientModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.ImageResp;
import com.linsh.utilseverywhere.UnitConverseUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the observer filter, as the spinner listener, and as the click listener that
 * the binding routes its views to.
 */
public class CaseDetailActivity extends BaseActivity implements View.OnClickListener, IObserverFilter, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Intent extra keys. startActivity and startActivityForCreate write them and onCreate reads
     * them back.
     */
    public static final String CASE_ID = "CaseDetailActivity.case_id";
    public static final String IS_CREATE = "CaseDetailActivity.is_create";
    public static final String MEDICAL_TYPE = "CaseDetailActivity.medical_type";

    /**
     * Request code for DiseaseChooseActivity. onActivityResult matches on it to take the new
     * disease status.
     */
    public static final int REQUEST_DISEASE = 1;

    private ActivityCaseDetailBinding mDataBinding;
    private Unbinder unbinder;

    @BindView(R.id.activity_case_detail_symptom)
    ImageView activityCaseDetailSymptom;
    @BindView(R.id.activity_case_detail_tracks_container)
    LinearLayout mTracksContainer;
    @BindView(R.id.activity_case_detail_doctor_chose)
    Spinner mDoctorChoose;


    private ObserverWizard observerWizard;
    private PatientModel mPatientModel;
    private UserModel userModel;
    private PatientController mPatientController;

    private List<DoctorInfo> myAttentionSpecialist;
    /**
     * Case id, medical type and create flag come from the intent in onCreate. mIsCreate can later
     * flip to true when the case is not in the model cache.
     */
    private Long mCaseId;
    private int mMediacalType;
    private boolean mIsCreate;

    /**
     * Request code passed to the image picker and matched in onActivityResult.
     */
    private final int IMAGE_PICKER = 23;
    /**
     * Key is a local file path (value true, still to be uploaded) or a server-side image name
     * (value false, already stored). LinkedHashMap keeps insertion order, which decides which of
     * the four slots an image shows in.
     */
    private Map<String, Boolean> imageLocalPath = new LinkedHashMap<>();
    /**
     * Local paths queued for upload during one submit. uploadImageCount indexes the next one to
     * send.
     */
    private List<String> imagesList = new ArrayList<>();
    private int uploadImageCount = 0;//图片上传数量，图片逐张上传
    private UserInfo mUserInfo;

    /**
     * 打开详情页
     *
     * @param id            医疗id
     * @param medicalStatus 病方案状态
     */
    public static void startActivity(Context context, Long id, int medicalStatus) {
        // The id is passed as a Long object, but onCreate reads it with getLongExtra, so a null id
        // comes back as the default 0.
        Intent intent = new Intent(context, CaseDetailActivity.class);
        intent.putExtra(MEDICAL_TYPE, medicalStatus);
        intent.putExtra(CASE_ID, id);
        intent.putExtra(IS_CREATE, false);

        context.startActivity(intent);
    }

    /**
     * 打开创建病方案
     */
    public static void startActivityForCreate(Context context) {
        // No case id or medical type is put, so onCreate falls back to id 0 and type -1. Type -1
        // leaves the screen editable.
        Intent intent = new Intent(context, CaseDetailActivity.class);
        intent.putExtra(IS_CREATE, true);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultNotShowSoftInput();

        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_case_detail, getContentView(), false);
        setSubContentView(mDataBinding.getRoot());
        unbinder = ButterKnife.bind(this);

        mPatientModel = PatientModel.getsInstance();
        userModel = UserModel.getsInstance();
        observerWizard = new ObserverWizard(this, this);
        // Registers for PatientModel notifications. onDestroy removes the same wizard again.
        mPatientModel.add(observerWizard);

        mPatientController = new CaseController(this);

        // A blank CaseInfo is bound before the intent check, so the binding never holds null, even
        // when the activity finishes early.
        mDataBinding.setCaseDetail(new CaseInfo());
        mDataBinding.setListener(this);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // A missing IS_CREATE extra defaults to create mode.
        mIsCreate = intent.getBooleanExtra(IS_CREATE, true);
        mMediacalType = intent.getIntExtra(MEDICAL_TYPE, -1);

        mCaseId = intent.getLongExtra(CASE_ID, 0);
        // Only type 2 turns off editing. It hides the name cursor and switches the layout to the
        // solution view through the isSolution variable.
        mDataBinding.setIsNotHandle(mMediacalType != 2);
        if (mMediacalType == 2) {
            mDataBinding.caseActivityNameEditor.setCursorVisible(false);
            mDataBinding.setIsSolution(true);
        } else {
            mDataBinding.setIsSolution(false);
        }
        CaseInfo caseInfo;
        myAttentionSpecialist = new ArrayList<>();
        // Edit mode needs the case in PatientModel's cache. If it is absent, the screen drops to
        // create mode with an empty case. If it is present, a detail request is sent and
        // handleDataUpdateMessage fills in the form.
        if (!mIsCreate) {
            caseInfo = mPatientModel.getCaseById(mCaseId);
            if (caseInfo == null) {
                mIsCreate = true;
                myAttentionSpecialist = DoctorModel.getsInstance().getMyAttentionSpecialist();
                caseInfo = new CaseInfo();
                initSpinner();
            } else {
                getCaseDetail();
            }
        } else {
            myAttentionSpecialist = DoctorModel.getsInstance().getMyAttentionSpecialist();
            caseInfo = new CaseInfo();
            initSpinner();
        }
        // In edit mode this binds the cached case right away, and the detail reply may replace it
        // later.
        mDataBinding.setCaseDetail(caseInfo);
        mUserInfo = UserModel.getsInstance().getUserInfo();
        initImagePicker();
    }

    /**
     * 初始化Spinner
     */
    private void initSpinner() {
        // Guard in case the spinner view was not bound.
        if (mDoctorChoose == null) return;
        List<String> nameArray = new ArrayList<>();
        // In create mode the names follow myAttentionSpecialist's order, so onItemSelected can map
        // a position straight back to a DoctorInfo. In edit mode the spinner only shows the case's
        // own doctor name and is disabled.
        if (mIsCreate) {
            for (DoctorInfo d : myAttentionSpecialist) {
                nameArray.add(d.getDoctorname());
            }
        } else {
            nameArray.add(mDataBinding.getCaseDetail().getDocName());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, nameArray);
        mDoctorChoose.setAdapter(arrayAdapter);
        mDoctorChoose.setOnItemSelectedListener(this);
        if (!mIsCreate) {
            mDoctorChoose.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the observer stops later model updates from reaching a destroyed activity and
        // its unbound views.
        super.onDestroy();
        unbinder.unbind();
        mDataBinding.unbind();
        mPatientModel.remove(observerWizard);
    }

    private void refreshTitleBar() {
        setTitleBarVisibility(View.VISIBLE);
        initStatusAndTitleView(0, 0);
        setRightTextView00(R.string.submit, UnitConverseUtils.px2dp((int) getResources().getDimension(R.dimen.text_14)), R.drawable.imgsel_bg_submit_btn_selector);
        // The submit button shows unless this is an existing case of type 2.
        if (mIsCreate || mMediacalType != 2) {
            setRightLayoutVisibility(View.VISIBLE);
        } else {
            setRightLayoutVisibility(View.GONE);
        }
        setLeftLayoutVisibility(View.VISIBLE);
        // Title choice: new case when creating, edit case for type 1, otherwise case detail.
        if (mIsCreate) {
            setLeftLayoutText(R.string.new_case);
        } else {
            if (mMediacalType == 1) {
                setLeftLayoutText(R.string.edit_case);
            } else {
                setLeftLayoutText(R.string.case_detail);
            }
        }
        setLeftLayoutButton(R.mipmap.navagation_icon_back);
        setLeftLayoutOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Submit flow. The loading dialog is shown before validation, and each failed check
        // dismisses it again.
        setRightLayout00OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoadingDialogText(R.string.uploading);
                loadingDialogUtil.show();
                CaseInfo caseInfo = mDataBinding.getCaseDetail();
                if (checkCaseInfo(caseInfo)) {
                    // The upload counter is reset and refreshPic rebuilds the images string from
                    // every key in imageLocalPath before any upload begins.
                    imagesList.clear();
                    uploadImageCount = 0;
                    refreshPic();
                    // Collects only the entries flagged true, that is local files, in map order,
                    // as the upload queue.
                    Iterator iterator = imageLocalPath.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry it = (Map.Entry) iterator.next();
                        if (it.getKey() != null) {
                            if ((Boolean) it.getValue()) {
                                imagesList.add((String) it.getKey());
                            }
                        }
                    }
                    // Uploads start with the first queued file. handleSuccessMessage then chains
                    // the rest. With nothing to upload, the case is submitted at once.
                    if (imagesList.size() > 0 && imagesList.get(0) != null) {
                        uploadImages(imagesList.get(0));
                    } else {
                        submitData(mDataBinding.getCaseDetail());
                    }
                }
            }
        });
    }


    @Override
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);
        Bundle bundle = (Bundle) msg.obj;
        if (msg.what == ServerUrl.CASE_DETAIL.getKey()) {
            Long medicalId = ServerParamKeys.CASE_DETAIL.MEDICAL_ID.get(bundle);
            CaseInfo caseInfo = mPatientModel.getCaseById(medicalId);
            if (caseInfo != null) {
                mDataBinding.setCaseDetail(caseInfo);
                // If the case has a doctor, only that doctor is added to the list. Otherwise the
                // list becomes the whole attention list.
                if (caseInfo.getDoctorId() != null) {
                    DoctorInfo doctorInfo = DoctorModel.getsInstance().getDoctorInfo(caseInfo.getDoctorId());
                    myAttentionSpecialist.add(doctorInfo);
                } else {
                    myAttentionSpecialist = DoctorModel.getsInstance().getMyAttentionSpecialist();
                }
                initSpinner();
                // Stored images are marked false, meaning already on the server. An empty string
                // splits to one empty key, which refreshPic removes.
                String[] urls = caseInfo.getImages().split(",");
                for (int i = 0; i < urls.length; i++) {
                    imageLocalPath.put(urls[i], false);
                }
                refreshPic();
            } else {
                mDataBinding.setCaseDetail(new CaseInfo());
            }
        }
    }

    @Override
    protected void handleSuccessMessage(Message msg) {
        super.handleSuccessMessage(msg);
        // After an add or edit succeeds, a type-1 case list request is sent so the list is
        // refreshed, then this screen closes.
        if (msg.what == ServerUrl.SUBMIT_ADD_CASE.getKey() || msg.what == ServerUrl.SUBMIT_EDIT_CASE.getKey()) {
            Bundle bundle = new Bundle();
            ServerParamKeys.CASE_LIST.MEDICAL_TYPE.put(bundle, 1);
            mPatientController.processCommand(ServerUrl.CASE_LIST, bundle);
            ToastUtil.showToastShort(this, getString(R.string.upload_success));
            finish();
        } else if (msg.what == ServerUrl.UPLOAD_IMAGE.getKey()) {
            // The upload reply is JSON under "result". Its url is appended to the case's
            // comma-separated images string.
            String result = ((Bundle) msg.obj).getString("result");
            if (result == null) {
                return;
            }
            ImageResp imageResp = JsonUtil.parse(result, ImageResp.class);
            String url = imageResp.getUrl();
            String currentUrl = mDataBinding.getCaseDetail().getImages();
            if (currentUrl == null) {
                currentUrl = "";
            }
            // Example: current "a.jpg,/storage/x.jpg" and returned "b.jpg" give
            // "a.jpg,/storage/x.jpg,b.jpg". A trailing comma is not doubled, and an empty string
            // takes the url alone.
            if (!currentUrl.equals("")) {
                if (currentUrl.endsWith(",")) {
                    url = currentUrl + url;
                } else {
                    url = currentUrl + "," + url;
                }
            }

            mDataBinding.getCaseDetail().setImages(url);
            // Each success advances the queue. Once every queued file has returned, the case is
            // submitted.
            uploadImageCount++;
            if (uploadImageCount < imagesList.size()) {
                uploadImages(imagesList.get(uploadImageCount));
            } else {
                submitData(mDataBinding.getCaseDetail());
            }
        }

    }

    @Override
    protected void handleFailMessage(Message msg) {
        super.handleFailMessage(msg);
        // Shows a connection failure toast for upload, add and edit failures only.
        if (msg.what == ServerUrl.UPLOAD_IMAGE.getKey() || msg.what == ServerUrl.SUBMIT_ADD_CASE.getKey() || msg.what == ServerUrl.SUBMIT_EDIT_CASE.getKey()) {
            ToastUtil.showToastShort(this, "连接失败");
        }
    }

    @Override
    protected void handleFinishMessage(Message msg) {

    }

    /**
     * 检查信息是否缺失或者是否符合格式
     */
    private boolean checkCaseInfo(CaseInfo mDataInfo) {
        // Checks run in this order and stop at the first failure, each showing its own toast.
        // Gender must be exactly 1 or 2, and the phone must pass StrUtil.isCellPhone.
        if (TextUtils.isEmpty(mDataInfo.getClientName())) {
            ToastUtil.showToastShort(this, getString(R.string.input_name_please));
            loadingDialogUtil.dismiss();
            return false;
        }
        if (mDataInfo.getGender() == null || (mDataInfo.getGender() != 1 && mDataInfo.getGender() != 2)) {
            ToastUtil.showToastShort(this, getString(R.string.input_gender_please));
            loadingDialogUtil.dismiss();
            return false;
        }
        if (!StrUtil.isCellPhone(mDataInfo.getPhone())) {
            ToastUtil.showToastShort(this, getString(R.string.input_correct_phone_num));
            loadingDialogUtil.dismiss();
            return false;
        }
        if (!verifyTime(mDataInfo.getExerciseTime())) {
            ToastUtil.showToastShort(this, getString(R.string.input_exercise_time));
            loadingDialogUtil.dismiss();
            return false;
        }
        if (!verifyTime(mDataInfo.getWorkTime())) {
            ToastUtil.showToastShort(this, getString(R.string.input_correct_work_time));
            loadingDialogUtil.dismiss();
            return false;
        }
        if (TextUtils.isEmpty(mDataInfo.getDiseaseStatus())) {
            ToastUtil.showToastShort(this, getString(R.string.select_disease_status));
            loadingDialogUtil.dismiss();
            return false;
        }
        // At least one image key is required. Stored and newly picked images both count.
        if (imageLocalPath.size() < 1) {
            ToastUtil.showToastShort(this, getString(R.string.pick_image_please));
            loadingDialogUtil.dismiss();
            return false;
        }
        // A null doctor name means no spinner item was picked, which happens when the attention
        // list is empty.
        if (mDataInfo.getDocName() == null) {
            ToastUtil.showToastLong(this, "没有关注的专科医生");
            loadingDialogUtil.dismiss();
            return false;
        }
        if (!verifyDoctor(mDataInfo.getDocName())) {
            ToastUtil.showToastShort(this, "未关注该专科医生");
            loadingDialogUtil.dismiss();
            return false;
        }
        return true;
    }

    /**
     * 验证医生是否关注
     */
    public boolean verifyDoctor(String name) {
        // Matches by name against the live attention list from DoctorModel, not against the
        // spinner's copy.
        for (DoctorInfo doctorInfo : DoctorModel.getsInstance().getMyAttentionSpecialist()) {
            if (doctorInfo.getDoctorname().equals(name)) {
                return true;
            }
        }
        loadingDialogUtil.dismiss();
        return false;
    }

    /**
     * 验证时间（0-23）
     */
    public boolean verifyTime(String num) {
        // Accepts a whole hour from 0 to 23. For example, "7" passes, while "24", "-1", "abc" and
        // empty text fail, and each failure dismisses the loading dialog.
        if (TextUtils.isEmpty(num)) {
            loadingDialogUtil.dismiss();
            return false;
        }
        try {
            int time = Integer.parseInt(num);
            if (time < 0 || time >= 24) {
                loadingDialogUtil.dismiss();
                return false;
            } else {
                return true;
            }
        } catch (NumberFormatException e) {
            loadingDialogUtil.dismiss();
            return false;
        }
    }

    /**
     * The reply comes back as a data update message, handled in handleDataUpdateMessage.
     */
    private void getCaseDetail() {
        Bundle bundle = new Bundle();
        ServerParamKeys.CASE_DETAIL.MEDICAL_ID.put(bundle, mCaseId);
        ServerParamKeys.CASE_DETAIL.TOKEN.put(bundle, userModel.getUserInfo().getToken());
        mPatientController.processCommand(ServerUrl.CASE_DETAIL, bundle);
    }

    private void uploadImages(String imagePath) {
        // A missing file ends the upload chain here. The dialog is dismissed and nothing is
        // submitted.
        if (!new File(imagePath).exists()) {
            ToastUtil.showToastShort(this, getString(R.string.pick_image_please));
            loadingDialogUtil.dismiss();
            return;
        }
        // The request carries the file path, not the bytes, so the upload reads whatever is at
        // imagePath after this call.
        PhotoUtil.compress(PhotoUtil.compress(imagePath), imagePath);
        Bundle bundle = new Bundle();
        ServerParamKeys.UPLOAD_IMAGE.PREFIX.put(bundle, "M");
        ServerParamKeys.UPLOAD_IMAGE.FILE_PATH.put(bundle, imagePath);
        // Token and user id come from the UserInfo read in onCreate.
        ServerParamKeys.UPLOAD_IMAGE.TOKEN.put(bundle, mUserInfo.getToken());
        ServerParamKeys.UPLOAD_IMAGE.CLIENT_ID.put(bundle, mUserInfo.getUserId());
        mPatientController.processCommand(ServerUrl.UPLOAD_IMAGE, bundle);
    }

    private void submitData(CaseInfo caseInfo) {
        // Removes each local path from the images string, leaving only server names. For example,
        // "/storage/x.jpg,b.jpg" becomes ",b.jpg" and then "b.jpg", and
        // "a.jpg,/storage/x.jpg,b.jpg" becomes "a.jpg,b.jpg" through the ",," replacement.
        Iterator it = imageLocalPath.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if ((Boolean) entry.getValue()) {
                String newImages = caseInfo.getImages().replace((CharSequence) entry.getKey(), "").replace(",,", ",");
                if (newImages.startsWith(",")) {
                    newImages = newImages.substring(1);
                }
                caseInfo.setImages(newImages);
            }
        }
        // 上传新建或者编辑修改的信息
        Bundle bundle = new Bundle();
        // Add and edit share the same parameter set, including the case id. Only the endpoint
        // depends on mIsCreate.
        ServerParamKeys.SUBMIT_EDIT_CASE.TOKEN.put(bundle, userModel.getUserInfo().getToken());
        ServerParamKeys.SUBMIT_EDIT_CASE.CLIENT_NAME.put(bundle, caseInfo.getClientName());
        ServerParamKeys.SUBMIT_EDIT_CASE.DISEASE_STATUS.put(bundle, caseInfo.getDiseaseStatus());
        ServerParamKeys.SUBMIT_EDIT_CASE.DOCTOR_ID.put(bundle, caseInfo.getDoctorId());
        ServerParamKeys.SUBMIT_EDIT_CASE.EMAIL.put(bundle, caseInfo.getEmail());
        ServerParamKeys.SUBMIT_EDIT_CASE.EXERCISE_TIME.put(bundle, caseInfo.getExerciseTime());
        ServerParamKeys.SUBMIT_EDIT_CASE.WORK_TIME.put(bundle, caseInfo.getWorkTime());
        ServerParamKeys.SUBMIT_EDIT_CASE.GENDER.put(bundle, caseInfo.getGender());
        ServerParamKeys.SUBMIT_EDIT_CASE.PHONE.put(bundle, caseInfo.getPhone());
        ServerParamKeys.SUBMIT_EDIT_CASE.MEDICAL_URLS.put(bundle, caseInfo.getImages());
        ServerParamKeys.SUBMIT_EDIT_CASE.APP_MEDICAL.put(bundle, "appMedical");
        ServerParamKeys.SUBMIT_EDIT_CASE.MEDICAL_ID.put(bundle, caseInfo.getId());
        if (mIsCreate) {
            mPatientController.processCommand(ServerUrl.SUBMIT_ADD_CASE, bundle);
        } else {
            mPatientController.processCommand(ServerUrl.SUBMIT_EDIT_CASE, bundle);
        }
    }

    @Override
    public boolean accept(int subject, Bundle bundle) {
        return true;
    }

    @Override
    public void initTitleBar() {
        refreshTitleBar();
    }

    /**
     * Paths starting with "/storage" are shown as local files. Other names get the image server
     * base prepended, and the same rule builds the full list using each entry's flag.
     */
    private void startImageViewerActivity(int position, CaseInfo caseInfo) {
        String currentImage;
        List<String> urls = new ArrayList<>();
        if (caseInfo.getImageUrl(position).startsWith("/storage")) {
            currentImage = caseInfo.getImageUrl(position);
        } else {
            currentImage = "http://images.example/" + caseInfo.getImageUrl(position);
        }
        Iterator<Map.Entry<String, Boolean>> iterator = imageLocalPath.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> next = iterator.next();
            if (next.getValue()) {
                urls.add(next.getKey());
            } else {
                urls.add("http://images.example/" + next.getKey());
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("current_image_path", currentImage);
        bundle.putStringArrayList("urls", (ArrayList<String>) urls);
        Intent intent = new Intent(this, ImageViewerActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // imageCount is the number of images currently held, which decides whether a slot opens
        // the viewer or the picker.
        CaseInfo caseInfo = mDataBinding.getCaseDetail();
        int imageCount = imageLocalPath.size();
        switch (v.getId()) {
            // The image slot cases fall through on purpose. With one image, tapping slot 2 fails
            // the checks for slots 2, 3 and 4 and reaches the picker, allowing 4 - 1 = 3 more
            // picks.
            case R.id.activity_case_detail_add_pic_1:
                if (imageCount > 0) {
                    startImageViewerActivity(0, caseInfo);
                    break;
                }
            case R.id.activity_case_detail_add_pic_2:
                if (imageCount > 1) {
                    startImageViewerActivity(1, caseInfo);
                    break;
                }
            case R.id.activity_case_detail_add_pic_3:
                if (imageCount > 2) {
                    startImageViewerActivity(2, caseInfo);
                    break;
                }
            case R.id.activity_case_detail_add_pic_4:
                if (imageCount > 3) {
                    startImageViewerActivity(3, caseInfo);
                    break;
                } else {
                    ISListConfig config = new ISListConfig.Builder()
                            .multiSelect(true)
                            .rememberSelected(false)
                            .btnBgColor(getResources().getColor(R.color.submit_btn))
                            .btnTextColor(Color.WHITE)
                            .statusBarColor(getResources().getColor(R.color.myColorPrimaryDark))
                            .backResId(R.mipmap.navagation_icon_back)
                            .title("图片")
                            .titleColor(Color.WHITE)
                            .titleBgColor(getResources().getColor(R.color.colorAccent))
                            .cropSize(1, 1, 200, 200)
                            .needCrop(false)
                            .needCamera(true)
                            .maxNum(4 - imageCount)
                            .build();
                    ISNav.getInstance().toListActivity(this, config, IMAGE_PICKER);
                }
                break;
            // Delete buttons remove the key shown in that slot. The images string follows the map
            // order, so position n in it is the nth key.
            case R.id.activity_case_detail_del_pic_1:
                imageLocalPath.remove(caseInfo.getImageUrl(0));
                refreshPic();
                break;
            case R.id.activity_case_detail_del_pic_2:
                imageLocalPath.remove(caseInfo.getImageUrl(1));
                refreshPic();
                break;
            case R.id.activity_case_detail_del_pic_3:
                imageLocalPath.remove(caseInfo.getImageUrl(2));
                refreshPic();
                break;
            case R.id.activity_case_detail_del_pic_4:
                imageLocalPath.remove(caseInfo.getImageUrl(3));
                refreshPic();
                break;
            case R.id.activity_case_detail_symptom:
            case R.id.activity_case_detail_symptom_edit:
                // The disease chooser opens only when the case is not type 2. It returns through
                // onActivityResult with REQUEST_DISEASE.
                if (mMediacalType != 2) {
                    DiseaseChooseActivity.startActivity(CaseDetailActivity.this, mCaseId, mDataBinding.getCaseDetail().getDiseaseStatus(), REQUEST_DISEASE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DISEASE && resultCode == RESULT_OK) {
            // The returned status may begin with a comma, which is stripped before it is stored on
            // the case.
            String newStatus = data.getStringExtra("DiseaseChooseActivity.new_status");
            if (newStatus.startsWith(",")) {
                newStatus = newStatus.substring(1);
            }
            CaseInfo caseInfo = mDataBinding.getCaseDetail();
            caseInfo.setDiseaseStatus(newStatus);
            mDataBinding.setCaseDetail(caseInfo);
        }
        if (requestCode == IMAGE_PICKER && resultCode == RESULT_OK) {
            if (data != null) {
                // This local list shadows the field imagesList, so the upload queue is untouched
                // here.
                List<String> imagesList = data.getStringArrayListExtra("result");
                for (String s : imagesList) {
                    // Removing before putting moves a re-picked path to the end of the map and
                    // marks it as local.
                    imageLocalPath.remove(s);
                    imageLocalPath.put(s, true);
                }
                refreshPic();
            } else {
                ToastUtil.showToastShort(this, "没有数据");
            }
        }
    }


    private void refreshPic() {

        // Null and empty keys can come from splitting an empty images string, and are dropped so
        // they take no slot.
        imageLocalPath.remove(null);
        imageLocalPath.remove("");

        Iterator<Map.Entry<String, Boolean>> iterator = imageLocalPath.entrySet().iterator();
        StringBuilder images = new StringBuilder();
        // Joins keys in map order with commas. For example, {"a.jpg", "/storage/x.jpg"} gives
        // "a.jpg,/storage/x.jpg".
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> next = iterator.next();
            images.append(next.getKey());
            if (iterator.hasNext()) images.append(",");
        }
        CaseInfo caseInfo = mDataBinding.getCaseDetail();
        caseInfo.setImages(images.toString());
        mDataBinding.setCaseDetail(caseInfo);
        // In type 2, empty slots are made INVISIBLE so the layout keeps its spacing. Otherwise
        // each delete button shows only when its slot holds an image.
        if (mMediacalType == 2) {
            if (TextUtils.isEmpty(caseInfo.getImageUrl(0))) {
                findViewById(R.id.activity_case_detail_add_pic_1).setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(caseInfo.getImageUrl(1))) {
                findViewById(R.id.activity_case_detail_add_pic_2).setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(caseInfo.getImageUrl(2))) {
                findViewById(R.id.activity_case_detail_add_pic_3).setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(caseInfo.getImageUrl(3))) {
                findViewById(R.id.activity_case_detail_add_pic_4).setVisibility(View.INVISIBLE);
            }
        } else {
            if (TextUtils.isEmpty(caseInfo.getImageUrl(0))) {
                findViewById(R.id.activity_case_detail_del_pic_1).setVisibility(View.GONE);
            } else {
                findViewById(R.id.activity_case_detail_del_pic_1).setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(caseInfo.getImageUrl(1))) {
                findViewById(R.id.activity_case_detail_del_pic_2).setVisibility(View.GONE);
            } else {
                findViewById(R.id.activity_case_detail_del_pic_2).setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(caseInfo.getImageUrl(2))) {
                findViewById(R.id.activity_case_detail_del_pic_3).setVisibility(View.GONE);
            } else {
                findViewById(R.id.activity_case_detail_del_pic_3).setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(caseInfo.getImageUrl(3))) {
                findViewById(R.id.activity_case_detail_del_pic_4).setVisibility(View.GONE);
            } else {
                findViewById(R.id.activity_case_detail_del_pic_4).setVisibility(View.VISIBLE);
            }
        }
    }


    //***** Spinner监听 ******//
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Nothing is selected when the doctor list is empty, so the case keeps a null doctor name
        // and checkCaseInfo rejects it.
        if (myAttentionSpecialist.size() < 1) return;
        // In create mode the position indexes myAttentionSpecialist, which has the same order
        // initSpinner used for the names. In edit mode the selection only recolors the disabled
        // spinner's text.
        if (mIsCreate) {
            DoctorInfo doctorInfo = myAttentionSpecialist.get(i);
            CaseInfo caseInfo = mDataBinding.getCaseDetail();
            caseInfo.setDocName(doctorInfo.getDoctorname());
            caseInfo.setDoctorId(doctorInfo.getDoctorid());
            mDataBinding.setCaseDetail(caseInfo);
        } else {
            TextView textView = (TextView) view;
            if (textView != null) {
                textView.setTextColor(getResources().getColor(R.color.text_color_light));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void initImagePicker() {
    }
}
