/*
 * Screen where the patient gives one doctor a star rating and written feedback. onCreate binds the
 * doctor's cached DoctorInfo and a fresh Evaluation with 3 stars to the layout. The confirm button
 * runs check and then sends the EVALUATION command through PatientController. On success the
 * screen sets result code reqCode and finishes, which makes DoctorMainPageActivity show pager page
 * 0. On failure it only shows a toast.
 */
package com.zenmevo.yppatient.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmevo.abase.Interface.IController;
import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.controller.PatientController;
import com.zenmevo.yppatient.databinding.ActivityEvaluationBinding;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.Evaluation;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.linsh.utilseverywhere.UnitConverseUtils;

public class EvaluationActivity extends BaseActivity {
    IController mController;
    public static final String DOCTOR_ID = "EvaluationActivity.doctor_id";
    ActivityEvaluationBinding mBinding;
    private DoctorInfo doctorInfo;
    private Unbinder bind;

    /**
     * Started for a result with reqCode, so the calling activity's onActivityResult receives the
     * code that is set on success.
     */
    public static void startAcitivity(BaseActivity activity, Long doctorId) {
        Intent intent = new Intent(activity, EvaluationActivity.class);
        intent.putExtra(DOCTOR_ID, doctorId);
        activity.startActivityForResult(intent, DoctorMainPageActivity.reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without attaching and then handed to setSubContentView; ButterKnife is bound to
        // that root so the confirm button's @OnClick can be found.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_evaluation, getContentView(), false);
        setSubContentView(mBinding.getRoot());
        bind = ButterKnife.bind(this, mBinding.getRoot());
        long doctorId = getIntent().getLongExtra(DOCTOR_ID, -1);
        // If the extra is missing, the id is -1, and whatever the model returns for that id is
        // bound.
        doctorInfo = DoctorModel.getsInstance().getDoctorInfo(doctorId);
        mBinding.setDoctorInfo(doctorInfo);
        Evaluation evaluation = new Evaluation();
        // A new evaluation starts at 3 stars, so a rating is always present when confirm is
        // pressed.
        evaluation.setSatisfaction(3);
        mBinding.setEvaluation(evaluation);
        mController = new PatientController(this);
        mBinding.activityEvaluationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //重置背景
                mBinding.activityEvaluationConfirmBtn.setBackground(getResources().getDrawable(R.drawable.evalution_btn_bg_nor));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick(R.id.activity_evaluation_confirm_btn)
    public void onViewClicked() {
        // Uses the Evaluation object held by the binding, the one set in onCreate.
        Evaluation evaluation = mBinding.getEvaluation();
        if (check(evaluation)) {
            evaluation(evaluation.getSatisfaction(), evaluation.getEvaluationContent());
        }

    }

    @Override
    public void initTitleBar() {
        setTitleBarVisibility(View.VISIBLE);
        setLeftLayoutVisibility(View.VISIBLE);
        setRightLayoutVisibility(View.GONE);
        setCenterLayoutVisibility(View.GONE);
        // Turns the dimension's pixel value into sp for the title text size.
        int minimumSize = UnitConverseUtils.px2sp(getResources().getDimension(R.dimen.text_17));
        setLeftLayout(R.mipmap.navagation_icon_back, getString(R.string.evaluation_doctor_title), minimumSize);

        // 设置左按钮点击监听事件
        setLeftLayoutOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private boolean check(Evaluation evaluation) {
        // TextUtils.isEmpty is true for both null and "", so no request is sent and a toast is
        // shown; text made only of spaces still passes.
        if (TextUtils.isEmpty(evaluation.getEvaluationContent())) {
            ToastUtil.showToastShort(this, "请输入评价内容");
            return false;
        }
        return true;
    }

    @Override
    protected void handleSuccessMessage(Message msg) {
        super.handleSuccessMessage(msg);
        if (msg.what == ServerUrl.EVALUATION.getKey()) {
            ToastUtil.showToastShort(this, getString(R.string.evaluation_success));
            // The extra is written to this activity's own launch intent; setResult gets no data
            // intent, so the caller receives only the result code.
            getIntent().putExtra("1", 1);
            setResult(DoctorMainPageActivity.reqCode);
            finish();
        }
    }

    @Override
    protected void handleFailMessage(Message msg) {
        super.handleFailMessage(msg);
        if (msg.what == ServerUrl.EVALUATION.getKey()) {
            ToastUtil.showToastShort(this, getString(R.string.evaluation_failed));
        }
    }

    private void evaluation(int stars, String content) {
        Bundle bundle = new Bundle();
        ServerParamKeys.EVALUATION.CONTENT.put(bundle, content);
        ServerParamKeys.EVALUATION.STARS.put(bundle, stars);
        // The doctor id comes from the cached DoctorInfo, not from the intent extra.
        ServerParamKeys.EVALUATION.DOCTOR_ID.put(bundle, doctorInfo.getDoctorid());
        ServerParamKeys.EVALUATION.TOKEN.put(bundle, UserModel.getsInstance().getUserInfo().getToken());
        mController.processCommand(ServerUrl.EVALUATION, bundle);
    }
}
