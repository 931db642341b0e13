/*
 * Shows one doctor's profile page: a data-bound header with the doctor's info, plus a tab bar and
 * a view pager whose fragments are refreshed after network results arrive. onCreate wires the
 * views, registers an observer with the shared DoctorModel and sends the detail request through
 * DoctorController. Finish messages then rebind the header from the model and tell the matching
 * pager fragments to update. Fragments ask for more blog posts or evaluations by passing a URI to
 * onFragmentInteraction, which the static UriMatcher turns into a paged request. The praise,
 * follow and evaluation buttons send their own requests or open EvaluationActivity, whose success
 * result brings the pager back to page 0.
 */
package com.zenmevo.yppatient.activities;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmevo.abase.Interface.IController;
import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.observer.ObserverWizard;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.adapters.DoctorMainPageViewPagerAdapter;
import com.zenmevo.yppatient.controller.DoctorController;
import com.zenmevo.yppatient.databinding.ActivityDoctorMainPageBinding;
import com.zenmevo.yppatient.entity.DoctorBlog;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.Evaluation;
import com.zenmevo.yppatient.entity.OutCallInfo;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;

import java.util.ArrayList;
import java.util.List;

public class DoctorMainPageActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.activity_doctor_main_page_tablayout)
    TabLayout mTabLayoutablayout;
    @BindView(R.id.activity_doctor_main_page_view_pager)
    ViewPager mViewPager;
    private DoctorMainPageViewPagerAdapter mViewPagerAdapter;
    private List<OutCallInfo> mOutCallInfos;
    private List<DoctorBlog> mDoctorBlogs;
    private List<Evaluation> mEvaluation;
    private IController controller;
    private UserInfo userInfo;
    ActivityDoctorMainPageBinding mainPageBinding;
    //观察者
    private ObserverWizard observerWizard;
    //m层
    private DoctorModel doctorModel;
    /**
     * Read from the launch extra, or -1 when the extra is absent; used as the key into DoctorModel
     * and as the doctor id in every request bundle.
     */
    private Long doctorId;
    public static final String AUTHORITY = "yipeng.doctor";
    private Unbinder bind;
    public static final String DOCTOR_ID = "DoctorMainPageActivity.doctor_id";
    public static final String PATH_OUT_CALL = "outcall/get";
    public static final String PATH_DOCTOR_BLOG = "doctor_blog/get";
    public static final String PATH_EVALUATION = "evaluation/get";
    public static final String PATH_PERSONAL = "personal/get";

    public static final int URI_OUT_CALL = 1;
    public static final int URI_DOCTOR_BLOG = 2;
    public static final int URI_EVALUATION = 3;
    public static final int URI_PERSONAL = 4;

    /**
     * Used both as the request code when EvaluationActivity is started and as the result code that
     * EvaluationActivity sets on success, so onActivityResult can require both to be equal to it.
     */
    public static int reqCode = 3;
    /**
     * Maps URIs with authority yipeng.doctor and a path ending in a numeric segment to the URI_
     * constants; for example, doctor_blog/get/42 matches URI_DOCTOR_BLOG, while doctor_blog/get
     * without the number gives NO_MATCH.
     */
    private static final UriMatcher s_urlMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        s_urlMatcher.addURI(AUTHORITY, PATH_OUT_CALL + "/#", URI_OUT_CALL);
        s_urlMatcher.addURI(AUTHORITY, PATH_DOCTOR_BLOG + "/#", URI_DOCTOR_BLOG);
        s_urlMatcher.addURI(AUTHORITY, PATH_EVALUATION + "/#", URI_EVALUATION);
        s_urlMatcher.addURI(AUTHORITY, PATH_PERSONAL + "/#", URI_PERSONAL);
    }

    /**
     * The id goes under DOCTOR_ID, which onCreate reads back with -1 as the default.
     */
    public static void startActivity(Context context, Long doctorId) {
        Intent intent = new Intent(context, DoctorMainPageActivity.class);
        intent.putExtra(DOCTOR_ID, doctorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated into the base container first, so the tab layout and pager exist
        // when ButterKnife.bind looks them up.
        mainPageBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_doctor_main_page, getContentView(), true);
        bind = ButterKnife.bind(this);
        doctorId = getIntent().getLongExtra(DOCTOR_ID, -1);
        mTabLayoutablayout.setOnTabSelectedListener(this);
        // The adapter is given doctorId, so the extra must be read before this point.
        mViewPagerAdapter = new DoctorMainPageViewPagerAdapter(getSupportFragmentManager(), doctorId);
        mViewPager.setAdapter(mViewPagerAdapter);

        mViewPager.addOnPageChangeListener(this);

        userInfo = UserModel.getsInstance().getUserInfo();
        doctorModel = DoctorModel.getsInstance();
        observerWizard = new ObserverWizard(this, null);
        // Registers with the singleton model; onDestroy removes the observer so the model stops
        // holding this activity once it is gone.
        doctorModel.add(observerWizard);
        mainPageBinding.setListener(this);
        controller = new DoctorController(this);
        // initView shows whatever DoctorModel already holds for this id; requst then asks the
        // server for fresh details.
        initData();
        initView();
        requst();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the model before unbinding, so no model callback reaches views that are
        // being cleared.
        doctorModel.remove(observerWizard);
        bind.unbind();
        mainPageBinding.unbind();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        super.onFragmentInteraction(uri);
        // ContentUris.parseId reads the trailing number, so a blog URI ending in 42 requests posts
        // starting from id 42. Out-call and personal matches, and URIs with no match, reach
        // default and send nothing.
        switch (s_urlMatcher.match(uri)) {
            case URI_DOCTOR_BLOG:
                requestDoctorBlog(ContentUris.parseId(uri));
                break;
            case URI_EVALUATION:
                requestEvaluation(ContentUris.parseId(uri));
                break;
            default:

                break;
        }
    }

    private void initData() {
        mOutCallInfos = new ArrayList<>();
        mDoctorBlogs = new ArrayList<>();
        mEvaluation = new ArrayList<>();
    }

    private void initView() {
        setDoctorInfo();
    }

    /**
     * 通知子fragment愿数据变化
     */
    private void notifySubFragmentDataChange(int fragmentIndex) {
        // Calls updateData on the adapter item at the given pager position; the setters below pass
        // positions 0 to 3.
        mViewPagerAdapter.getItem(fragmentIndex).updateData();
    }

    /**
     * 设置医生基本信息
     */
    private void setDoctorInfo() {
        // Reads from the model rather than from a message, so each finish handler only has to call
        // this after the model has been updated.
        DoctorInfo doctorInfo = doctorModel.getDoctorInfo(doctorId);
        mainPageBinding.setDoctorInfo(doctorInfo);
        notifySubFragmentDataChange(DoctorMainPageViewPagerAdapter.POSITION_SERVERINFO);
    }

    /**
     * 设置博客信息
     */
    private void setBlogsInfo() {
        notifySubFragmentDataChange(3);

    }

    /**
     * 设置出车信息
     */
    private void setOutCallInfo() {
        notifySubFragmentDataChange(2);
    }

    /**
     * 设置个人介绍
     */
    private void setPersonalIntroduce() {
        notifySubFragmentDataChange(1);
    }

    /**
     * 评价
     */
    private void updateEvaluation() {
        notifySubFragmentDataChange(0);
    }

    private void requst() {
        requestDoctorDetails();
    }

    @Override
    protected void handleSuccessMessage(Message message) {
        super.handleSuccessMessage(message);
        // Toasts only while the activity is in the foreground, putting the doctor name from the
        // header binding into the string resource.
        if (isForeground) {
            DoctorInfo doctorInfo = mainPageBinding.getDoctorInfo();
            if (message.what == ServerUrl.UNPINLESS_DOCTOR.getKey()) {
                ToastUtil.showToastShort(this, String.format(getString(R.string.cancel_pay_attention), doctorInfo.getDoctorname()));
            }
            if (message.what == ServerUrl.PAY_ATTENTION_TO_DOCTOR.getKey()) {
                ToastUtil.showToastShort(this, String.format(getString(R.string.already_pay_attention), doctorInfo.getDoctorname()));
            }

            if (message.what == ServerUrl.PRAISE_DOCTOR.getKey()) {
                ToastUtil.showToastShort(this, String.format(getString(R.string.praise_doctor), doctorInfo.getDoctorname()));

            }
        }
    }

    @Override
    protected void handleFinishMessage(Message message) {
        super.handleFinishMessage(message);

        // Finish handlers run without the foreground check, so the header and fragments stay
        // current. A detail result refreshes the header and the server-info position, then pager
        // positions 2 and 1.
        if (message.what == ServerUrl.GET_DOCTOR_DETAIL.getKey()) {
            setDoctorInfo();
            setOutCallInfo();
            setPersonalIntroduce();
        }

        if (message.what == ServerUrl.GET_PATIENT_EVALUATION.getKey()) {
            updateEvaluation();
        }
        if (message.what == ServerUrl.DOCTOR_BLOG.getKey()) {
            setBlogsInfo();
        }

        if (message.what == ServerUrl.UNPINLESS_DOCTOR.getKey()) {
            setDoctorInfo();
            // Turns back on the attention button that onClick turned off, once the follow or
            // unfollow request has finished.
            findViewById(R.id.activity_doctor_main_page_attention_btn).setClickable(true);
        }

        if (message.what == ServerUrl.PAY_ATTENTION_TO_DOCTOR.getKey()) {
            setDoctorInfo();
            findViewById(R.id.activity_doctor_main_page_attention_btn).setClickable(true);
        }

        if (message.what == ServerUrl.PRAISE_DOCTOR.getKey()) {
            setDoctorInfo();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Together with onPageSelected, this keeps the tab bar and the pager in step in both
        // directions.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    private void requestDoctorDetails() {
        Bundle bundle = new Bundle();
        // Every request bundle carries the doctor id and the token of the user read once in
        // onCreate.
        ServerParamKeys.GET_DOCTOR_DETAIL.DOCTOR_ID.put(bundle, doctorId);
        ServerParamKeys.GET_DOCTOR_DETAIL.TOKEN.put(bundle, userInfo.getToken());
        controller.processCommand(ServerUrl.GET_DOCTOR_DETAIL, bundle);

    }

    private void requestDoctorBlog(Long startId) {
        Bundle bundle = new Bundle();
        ServerParamKeys.DOCTOR_BLOG.DOCTOR_ID.put(bundle, doctorId);
        // startId is the number parsed from the fragment's URI, which lets the blog list be
        // fetched in pages.
        ServerParamKeys.DOCTOR_BLOG.START_ID.put(bundle, startId);
        ServerParamKeys.DOCTOR_BLOG.TOKEN.put(bundle, userInfo.getToken());
        controller.processCommand(ServerUrl.DOCTOR_BLOG, bundle);
    }

    private void requestEvaluation(Long fromId) {
        Bundle bundle = new Bundle();
        ServerParamKeys.GET_PATIENT_EVALUATION.DOCTOR_ID.put(bundle, doctorId);
        ServerParamKeys.GET_PATIENT_EVALUATION.TOKEN.put(bundle, userInfo.getToken());
        ServerParamKeys.GET_PATIENT_EVALUATION.FROM_ID.put(bundle, fromId);
        controller.processCommand(ServerUrl.GET_PATIENT_EVALUATION, bundle);
    }

    //点赞医生
    private void praise() {
        Bundle bundle = new Bundle();
        ServerParamKeys.PRAISE_DOCTOR.DOCTOR_ID.put(bundle, doctorId);
        ServerParamKeys.PRAISE_DOCTOR.TOKEN.put(bundle, userInfo.getToken());
        controller.processCommand(ServerUrl.PRAISE_DOCTOR, bundle);
    }


    //关注医生
    private void attention() {
        Bundle bundle = new Bundle();
        ServerParamKeys.PAY_ATTENTION_TO_DOCTOR.TOKEN.put(bundle, userInfo.getToken());
        ServerParamKeys.PAY_ATTENTION_TO_DOCTOR.DOCTOR_ID.put(bundle, doctorId);
        controller.processCommand(ServerUrl.PAY_ATTENTION_TO_DOCTOR, bundle);
    }

    //取消对医生的关注
    private void unpinless() {
        Bundle bundle = new Bundle();
        ServerParamKeys.PAY_ATTENTION_TO_DOCTOR.TOKEN.put(bundle, userInfo.getToken());
        ServerParamKeys.PAY_ATTENTION_TO_DOCTOR.DOCTOR_ID.put(bundle, doctorId);
        // Sends the same two parameters as attention, but under the UNPINLESS_DOCTOR command.
        controller.processCommand(ServerUrl.UNPINLESS_DOCTOR, bundle);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // getTabAt returns null when the tab bar has no tab at this position, so the selection is
        // skipped in that case.
        TabLayout.Tab tab = mTabLayoutablayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回码为评价页面返回码时执行
        if (resultCode == reqCode && requestCode == reqCode) {
            // The pager jumps to position 0, the page that updateEvaluation refreshes, after
            // EvaluationActivity reports success.
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_doctor_main_page_praise_btn:
                // When the bound DoctorInfo already shows a praise, no request is sent:
                // cancelPraise is called and the already-praised toast is shown.
                if (!mainPageBinding.getDoctorInfo().isPraise()) {
                    praise();
                } else {
                    cancelPraise();
                    ToastUtil.showToastShort(this, getString(R.string.already_praise));
                }


                break;
            case R.id.activity_doctor_main_page_attention_btn:

                // Follows or unfollows depending on the current isPayAttention value of the bound
                // DoctorInfo.
                if (mainPageBinding.getDoctorInfo().isPayAttention()) {
                    unpinless();
                } else {
                    attention();
                }
                // The button stays unclickable until the matching finish message arrives, so
                // repeated taps cannot send overlapping follow requests.
                findViewById(R.id.activity_doctor_main_page_attention_btn).setClickable(false);
                break;
            case R.id.activity_doctor_main_page_back_btn:
                finish();
                break;
            case R.id.activity_doctor_main_page_evaluation:
                EvaluationActivity.startAcitivity(this, doctorId);
                break;
        }

    }

    private void cancelPraise() {

    }
}
