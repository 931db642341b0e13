/*
 * Lets the user pick the statuses that describe one case and returns them joined by commas.
 * onCreate reads the case id and the old comma-separated statuses into statusList. It then adds
 * one checkbox item per disease stored for the case, checked when its status string is already in
 * the list. Toggling an item adds or removes its status. Typing text switches the button into add
 * mode, where it saves a new DiseaseInfo and inserts it at the top. Otherwise the button returns
 * the joined list as NEW_STATUS with RESULT_OK, or shows a toast when the list joins to an empty
 * string.
 */
package com.zenmevo.yppatient.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.databinding.ActivityDiseaseChooseBinding;
import com.zenmevo.yppatient.databinding.ActivityDiseaseChooseItemBinding;
import com.zenmevo.yppatient.entity.DiseaseInfo;
import com.zenmevo.yppatient.model.PatientModel;
import com.zenmevo.yppatient.utils.StrUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiseaseChooseActivity extends BaseActivity implements TextWatcher {

    public static final String CASE_ID = "DiseaseChooseActivity.case_id";
    public static final String OLD_STATUS = "DiseaseChooseActivity.old_status";
    public static final String NEW_STATUS = "DiseaseChooseActivity.new_status";
    public static final int RESP_CHOOSE_DISEASE = 1;

    ActivityDiseaseChooseBinding mDataBingding;
    private long caseId;
    @BindView(R.id.activity_disease_choose_container)
    LinearLayout mContainer;
    private List<String> statusList;
    private Unbinder unbinder;
    private OnDiseaseItemClick onDiseaseItemClick;

    public static void startActivity(Activity activity, Long caseId, String oldStatus, int requestCode) {
        Intent intent = new Intent(activity, DiseaseChooseActivity.class);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(OLD_STATUS, oldStatus);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mDataBingding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_disease_choose, getContentView(), false);
        setSubContentView(mDataBingding.getRoot());
        // Binds after setSubContentView so mContainer can be found in the inflated layout.
        unbinder = ButterKnife.bind(this);
        mDataBingding.setListener(this);
        // The activity is passed to the layout as listener, and isEdit starts false, so the button
        // first returns the selection.
        mDataBingding.setIsEdit(false);
        Intent extras = getIntent();
        if (extras == null) {
            finish();
            return;
        }
        caseId = extras.getLongExtra(CASE_ID, -1);
        // A missing case id reads as -1 and closes the screen.
        if (caseId < 0) {
            finish();
            return;
        }
        String oldStatus = extras.getStringExtra(OLD_STATUS);
        statusList = new ArrayList<>();
        if (oldStatus != null){
            // For example, "a,b" gives [a, b], while an empty string gives one empty entry, which
            // later joins back to an empty result.
            String[] split = oldStatus.split(",");
            if (split.length > 0){
                statusList.addAll(Arrays.asList(split));
            }
        }
        // statusList and onDiseaseItemClick must exist before initDisease, because every addItem
        // reads both.
        List<DiseaseInfo> diseasesListByCaseId = PatientModel.getsInstance().getDiseasesListByCaseId(caseId);
        onDiseaseItemClick = new OnDiseaseItemClick();
        initDisease(diseasesListByCaseId);
    }

    private void initDisease(List<DiseaseInfo> diseasesListByCaseId) {
        if (diseasesListByCaseId == null || diseasesListByCaseId.size() == 0)return;
        for (DiseaseInfo diseaseInfo : diseasesListByCaseId){
            addItem(diseaseInfo);
        }
    }

    private void addItem(DiseaseInfo diseaseInfo){
        addItem(diseaseInfo, -1);
    }

    private void addItem(DiseaseInfo diseaseInfo, int location){
        ActivityDiseaseChooseItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_disease_choose_item, mContainer, false);
        itemBinding.setDisease(diseaseInfo);
        itemBinding.setOnClick(onDiseaseItemClick);
        // The checked state comes from an exact string match against statusList.
        itemBinding.setIsChecked(statusList.contains(diseaseInfo.getDiseaseStatus()));
        // -1 appends at the end; 0 puts the item first.
        if (location < 0){
            mContainer.addView(itemBinding.getRoot());
        }else {
            mContainer.addView(itemBinding.getRoot(), location);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        mDataBingding.unbind();
    }


    @OnClick(R.id.activity_disease_choose_btn)
    public void onViewClicked() {
        // isEdit is true whenever afterTextChanged saw a non-empty disStr, and in that case the
        // button adds a disease instead of returning.
        if (mDataBingding.getIsEdit()) {
            DiseaseInfo disease = new DiseaseInfo();
            disease.setCaseId(caseId);
            disease.setDiseaseStatus(mDataBingding.getDisStr());
            // The new disease is saved through PatientModel and shown at the top. Its status is
            // not added to statusList, so it starts unchecked unless that text was already
            // selected.
            PatientModel.getsInstance().addDisease(disease);
            mDataBingding.setDisStr("");
            addItem(disease, 0);
            return;
        }
        // For example, [a, b] becomes "a,b".
        String join = join(statusList, ",");

        if (StrUtil.isEmpty(join)){
            Toast.makeText(DiseaseChooseActivity.this, "病例特点不能为空", Toast.LENGTH_SHORT).show();
            return;
        }else {
            Intent intent = new Intent();
            intent.putExtra(NEW_STATUS, join);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Appends the separator after each entry, then cuts exactly one trailing character, which
     * matches the separator only when it is one character long. For example, [a, b] with ","
     * builds "a,b," and returns "a,b".
     */
    private String join(List<String> statusList, String only) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String c : statusList){
            stringBuffer.append(c);
            stringBuffer.append(only);
        }
        if (stringBuffer.toString().length() > 0){
            return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        }
        return "";
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Add mode follows disStr from the binding, not the Editable argument.
        if (TextUtils.isEmpty(mDataBingding.getDisStr())) {
            mDataBingding.setIsEdit(false);
        } else {
            mDataBingding.setIsEdit(true);
        }
    }


    /**
     * Click handler shared by every item layout; it changes statusList in place, and the button
     * later joins that list.
     */
    public class OnDiseaseItemClick{

        /**
         * 疾病点击事件
         */
        public void onItemClick(View v, DiseaseInfo disease) {

            if(v instanceof CheckBox){
                if (((CheckBox)v).isChecked()){// 选中 添加
                    // Skips duplicates so each status is listed once.
                    if (!statusList.contains(disease.getDiseaseStatus()))
                        statusList.add(disease.getDiseaseStatus());
                }else { // 未选中 去除
                    // Removes the first matching entry; a status that is not in the list is
                    // ignored.
                    statusList.remove(disease.getDiseaseStatus());
                }
            }
        }
    }
}
