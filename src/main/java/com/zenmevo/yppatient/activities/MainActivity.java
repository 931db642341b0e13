/*
 * Hosts the signed-in patient's main screen: four bottom tabs share one container, and the title
 * bar is visible only on the home tab. On creation it asks DoctorController for the latest
 * version, and the reply is acted on only while the activity is in the foreground. A scanned QR
 * code comes back through onActivityResult and is sent as a follow-doctor request. Its reply
 * either opens that doctor's page or switches to the consult tab and notifies MyDoctorFragment. A
 * connectivity receiver lives from onCreate to onDestroy, and fragments can switch tabs by passing
 * a content URI to onFragmentInteraction.
 */
package com.zenmevo.yppatient.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriMatcher;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmevo.abase.Interface.IController;
import com.zenmevo.abase.Interface.OnFragmentInteractionListener;
import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.util.BroadcastUtil;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.abase.widget.BottomPaneView;
import com.zenmevo.abase.widget.BottomPaneView.Tab;
import com.zenmevo.abase.widget.BottomPaneView.TabViewData;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.controller.DoctorController;
import com.zenmevo.yppatient.entity.VersionEntity;
import com.zenmevo.yppatient.fragments.CaseFragment;
import com.zenmevo.yppatient.fragments.ConsultFragment;
import com.zenmevo.yppatient.fragments.HomeFragment;
import com.zenmevo.yppatient.fragments.MeFragment;
import com.zenmevo.yppatient.fragments.MyDoctorFragment;
import com.zenmevo.yppatient.model.VersionModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.PayAttentionResp;
import com.zenmevo.yppatient.utils.VersionUtil;

public class MainActivity extends BaseActivity
        implements OnFragmentInteractionListener,
        BottomPaneView.TabListener
{
    private IController doctorController;

    public static final String AUTHORITY = "yipeng.main"; // content://yipeng.main/...
    public static final String PATH_MY_CASE = "my_case";
    public static final int URI_MY_CASE = 1;

    private static final UriMatcher s_urlMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        s_urlMatcher.addURI(AUTHORITY, PATH_MY_CASE, URI_MY_CASE);
    }
    /**
     * The tab selected at startup; index 0 is the home tab as long as indices follow the order in
     * which initBottom adds tabs.
     */
    private final int DEFAULT_SELECTED_Tab_INDEX = 0;


    @BindView(R.id.tab_mbottom)
    BottomPaneView mBottomPaneView;

    private Tab<ConsultFragment> mPatientFragmentTab;
    private Tab<HomeFragment> mHomeTab;
    private Tab<MeFragment> mMeTab;
    private Tab<CaseFragment> mCaseFragement;

    /**
     * Request code for the QR scan; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_QRCODE_SCAN = 1;
    private VersionUtil versionUtil;
    private BroadcastReceiver networkBroadcastReceiver;

    public static void startActivity(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setSubContentView(R.layout.activity_mmain);

        // Installs a VM policy with no checks enabled, replacing whatever VM policy the process
        // had before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Binding must come before initBottom, which adds tabs to mBottomPaneView.
        ButterKnife.bind(this);
        doctorController = new DoctorController(this);
        initBottom();
        versionUtil = new VersionUtil(this);
        doctorController.processCommand(ServerUrl.BASE_CHECK_VERSION_CODE, null);
        // The listener is MyDoctorFragment's shared instance, notified after a scan whose follow
        // reply cannot be parsed.
        imageCodeListener = MyDoctorFragment.getInstance();
        networkBroadcastReceiver = new NetworkBroadcastReceiver();
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkBroadcastReceiver);
    }

    private class NetworkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast notifies BroadcastUtil first, then BaseActivity's
            // networkChanged.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                BroadcastUtil.networkChanged(context);
                networkChanged();
            }
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        final int matchId = s_urlMatcher.match(uri);
        switch (matchId) {
            case URI_MY_CASE:
                // Index 2 is the case tab only while initBottom adds home, consult, case and me in
                // that order and indices follow insertion order.
                mBottomPaneView.setCurrentTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化标题
     */
    @Override
    public void initTitleBar()
    {
        setLeftLayoutButton(R.mipmap.pic_logo);
        setCenterLayoutVisibility(View.GONE);

        setRightLayout00Button(R.mipmap.navigation_icon_scan);
        setRightLayout00OnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                QRCodeScanActivity.startActivity(MainActivity.this, REQUEST_CODE_QRCODE_SCAN);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK the scan activity's Intent is expected to carry the doctor URL under the
        // exact extra key read below.
        if(requestCode == REQUEST_CODE_QRCODE_SCAN && resultCode == Activity.RESULT_OK)
        {
            String imageUrl = data.getStringExtra("QRCodeScanActivity.doctor_url");
            attentionDoctorByUrl(imageUrl);
        }
    }

    private void attentionDoctorByUrl(String imageUrl) {
        Bundle param = new Bundle();
        ServerParamKeys.ATTENTION_DOCTOR_BY_QRCODE.DOCTOR_URL.put(param,imageUrl);
        doctorController.processCommand(ServerUrl.ATTENTION_DOCTOR_BY_QRCODE, param);
    }

    /**
     * 扫码关注医生后的后续处理
     */
    OnScanImageCode imageCodeListener;
    public interface OnScanImageCode{
        public void onScanImageCode();
    }


    @Override
    protected void handleSuccessMessage(Message msg) {
        super.handleSuccessMessage(msg);
        Bundle result;
        result = (Bundle) msg.obj;
        // The reply's JSON text sits under the "result" key of the Bundle in msg.obj. A parsed
        // PayAttentionResp opens the doctor's page; when parsing yields null, the consult tab is
        // shown and the fragment listener is told instead.
        if (msg.what == ServerUrl.ATTENTION_DOCTOR_BY_QRCODE.getKey()) {
            PayAttentionResp resp = JsonUtil.parse(((Bundle)msg.obj).getString("result"),PayAttentionResp.class);
            if (resp != null) {
                DoctorMainPageActivity.startActivity(this,resp.getDoctorid());
            } else {
                mBottomPaneView.setCurrentTab(BottomTabKey.TAB_CONSULT);
                imageCodeListener.onScanImageCode();
            }
        } else if(msg.what == ServerUrl.BASE_CHECK_VERSION_CODE.getKey()){
            // isForeground comes from BaseActivity; while the activity is in the background the
            // version reply is dropped entirely, VersionUtil step included.
            if (isForeground) {
                VersionEntity entity = JsonUtil.parse(((Bundle) msg.obj).getString("result"),VersionEntity.class);
                if (entity != null) {
                    VersionModel.getInstance().updateVersion(msg.what,entity.getVerison());
                }
                versionUtil.handleDataUpdateMessage(msg);
            }
        }
    }
    @Override protected void handleFailMessage(Message msg)
    {
        super.handleFailMessage(msg);
        if(msg.what == ServerUrl.ATTENTION_DOCTOR_BY_QRCODE.getKey())
        {
            ToastUtil.showToastShort(this, getString(R.string.attention_failed));
        }
    }

    @Override
    protected void handleOtherMessage(Message message) {
        super.handleOtherMessage(message);
        // Each message reaching this hook is handed to VersionUtil after the base class has seen
        // it.
        versionUtil.handleOtherMessage(message);
    }

    /**
     * 初始化底部选项卡
     */
    private void initBottom()
    {
        // Each tab pairs normal and pressed icons and colours with a label, and all four load
        // their fragment into R.id.main_container under a BottomTabKey tag that onTabSelected
        // compares against.
        TabViewData homeTabView = new TabViewData(R.mipmap.tab_icon_home_nor, R.mipmap.tab_icon_home_press, R.color.text_hint, R.color.theme, R.string.tab_home);
        this.mHomeTab = new Tab<>(this, R.id.main_container, BottomTabKey.TAB_HOME, HomeFragment.class, null, homeTabView, this);
        mBottomPaneView.addTab(this, mHomeTab);

        TabViewData localTabView = new TabViewData(R.mipmap.tab_icon_consult_nor, R.mipmap.tab_icon_consult_press, R.color.text_hint, R.color.theme, R.string.tab_consult);
        this.mPatientFragmentTab = new Tab<>(this, R.id.main_container, BottomTabKey.TAB_CONSULT, ConsultFragment.class, null, localTabView, this);
        mBottomPaneView.addTab(this, mPatientFragmentTab);

        TabViewData caseTabView = new TabViewData(R.mipmap.tab_icon_record_nor, R.mipmap.tab_icon_record_press, R.color.text_hint, R.color.theme, R.string.tab_case);
        this.mCaseFragement = new Tab<>(this, R.id.main_container, BottomTabKey.TAB_CASE, CaseFragment.class, null, caseTabView, this);
        mBottomPaneView.addTab(this, mCaseFragement);

        TabViewData meTabView = new TabViewData(R.mipmap.tab_icon_personal_nor, R.mipmap.tab_icon_personal_press, R.color.text_hint, R.color.theme, R.string.tab_me);
        this.mMeTab = new Tab<>(this, R.id.main_container, BottomTabKey.TAB_ME, MeFragment.class, null, meTabView, this);
        mBottomPaneView.addTab(this, mMeTab);

        mBottomPaneView.setCurrentTab(DEFAULT_SELECTED_Tab_INDEX);
    }

    @Override
    public void onTabSelected(Tab<?> tab, FragmentTransaction ft) {
        // Compared by tag, so the title bar follows the selected tab: visible on home, hidden on
        // the other three.
        if (BottomTabKey.TAB_HOME.equals(tab.getTag())){
            setTitleBarVisibility(View.VISIBLE);
        }else {
            setTitleBarVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnSelected(Tab<?> tab, FragmentTransaction ft) {

    }

    @Override
    public void onTabReselected(Tab<?> tab, FragmentTransaction ft) {

    }

    /**
     * Tags that identify the tabs; TAB_HOME is private yet usable throughout MainActivity because
     * this class is nested in it.
     */
    public static class BottomTabKey{

        private static String TAB_HOME = "home";
        public static String TAB_CONSULT = "consult";
        public static String TAB_CASE = "case";
        public static String TAB_ME = "me";

    }

}
