/*
 * Walks the patient app's main flows with Robolectric, starting from screens built directly or
 * through sign-in with a fixed phone number, against a server started fresh for each test. The
 * flows are login, the four bottom tabs, an article and a lecture, editing user details, customer
 * service, the about text, rebinding the phone, following a doctor by QR code and the update
 * offer. Screens supplies the shared helpers: signIn logs in, open builds the screen for an
 * intent, next takes the activity a screen started, find looks up shown text, and waitFor polls
 * until the app's network work is done. After each test, pending main-looper work is run,
 * background work is settled and the server is closed before cached connections are dropped.
 */
package com.zenmevo.yppatient.activities;

import static com.zenmevo.yppatient.activities.Screens.find;
import static com.zenmevo.yppatient.activities.Screens.next;
import static com.zenmevo.yppatient.activities.Screens.open;
import static com.zenmevo.yppatient.activities.Screens.signIn;
import static com.zenmevo.yppatient.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.ConnectionPool;
import com.zenmevo.abase.widget.BottomPaneView;
import com.zenmevo.yppatient.AppThreads;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.fragments.CaseFragment;
import com.zenmevo.yppatient.fragments.ConsultFragment;
import com.zenmevo.yppatient.fragments.HomeFragment;
import com.zenmevo.yppatient.fragments.MeFragment;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.services.PlayerSevice;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.camera.CameraStandIn;
import stubs.server.StandInServer;

/** The login, home, me and scan jobs, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndMeScreensTest {
    private static final String PHONE = "13800000001";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // Storage permissions are granted up front, so screens that touch storage go on without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() throws Exception {
        // runs ButterKnife's posted re-enable of clicks, which is static and would outlive this test
        shadowOf(Looper.getMainLooper()).idle();
        AppThreads.settle();
        server.close();
        // kept-alive connections would reach this server in the next test
        ConnectionPool.getDefault().evictAll();
    }

    /** Clicks the nearest clickable view around the text shown on the screen. */
    private static void click(Activity activity, CharSequence text) {
        // find returns the view showing the text, so a missing text ends in a
        // NullPointerException.
        View view = find(activity, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Signs in from the launcher and returns the main screen it opens. */
    private MainActivity login() throws Exception {
        return open(signIn(server, PHONE));
    }

    private Fragment showTab(MainActivity main, int index) {
        BottomPaneView tabs = main.findViewById(R.id.tab_mbottom);
        // Children 0 to 3 are, in order, the Home, Consult, Case and Me tabs, as
        // theFourTabsShowTheirScreens asserts.
        tabs.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the fragment of whichever tab is now selected, after idling so its transaction
        // has run.
        return tabs.getSelectedTag().getFragment();
    }

    @Test
    public void loginRefusesAWrongNumberThenSignsInWithTheSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = login.findViewById(R.id.phone_num);
        // Seven digits is too short, so asking for a code sets an error on the field instead of
        // sending a request.
        phone.setText("1380000");
        login.findViewById(R.id.get_auth_code_text).performClick();
        assertEquals(login.getString(R.string.input_correct_phone_num), phone.getError().toString());

        MainActivity main = login();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.auth_code_get_success)));
        assertEquals(PHONE, UserModel.getsInstance().getUserInfo().getPhone());
        // Signing in also loads the specialist list; waiting for it keeps its request from
        // reaching the next test's server.
        waitFor(() -> !DoctorModel.getsInstance().getSpecialistList().isEmpty());
    }

    @Test
    public void theFourTabsShowTheirScreens() throws Exception {
        MainActivity main = login();
        Class<?>[] screens = {HomeFragment.class, ConsultFragment.class, CaseFragment.class, MeFragment.class};
        for (int i = 0; i < 4; i++) {
            Fragment shown = showTab(main, i);
            assertTrue(screens[i].isInstance(shown) && shown.isVisible());
        }
        // a tab put in place of the shown one takes the old one's item and is shown in its stead
        BottomPaneView tabs = main.findViewById(R.id.tab_mbottom);
        BottomPaneView.Tab<MeFragment> me = new BottomPaneView.Tab<>(main, R.id.main_container, MainActivity.BottomTabKey.TAB_ME, MeFragment.class,
                new BottomPaneView.TabViewData(R.mipmap.tab_icon_personal_nor, R.mipmap.tab_icon_personal_press, R.color.text_hint, R.color.theme, R.string.tab_me));
        // The child count stays at 4, so updateTab replaces the existing Me tab instead of adding
        // a fifth.
        tabs.updateTab(main, me);
        tabs.setCurrentTab(MainActivity.BottomTabKey.TAB_ME);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, tabs.getChildCount());
        assertSame(me, tabs.getSelectedTag());
        assertTrue(me.getFragment().isVisible());
    }

    @Test
    public void anArticleOpensItsDetail() throws Exception {
        MainActivity main = login();
        // Articles come from the server, so the title only appears once its response has been
        // handled.
        waitFor(() -> find(main, "正确的坐姿") != null);
        click(main, "正确的坐姿");
        ArticleDetailActivity detail = open(next(main, ArticleDetailActivity.class));
        assertNotNull(find(detail, "正确的坐姿"));
        detail.findViewById(R.id.activity_article_detail_top_btn).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aLecturePlays() throws Exception {
        MainActivity main = login();
        ((ViewPager) main.findViewById(R.id.fragment_home_viewpager)).setCurrentItem(1);
        waitFor(() -> find(main, "康复训练入门") != null);
        click(main, "康复训练入门");
        Intent play = next(main, CathedraPlayActivity.class);
        // Registers a 90000 ms duration for the lecture's audio source, which the seek bar's
        // maximum must then reflect.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://files.example/lecture/2.mp3"), new ShadowMediaPlayer.MediaInfo(90000, 0));
        ServiceController<PlayerSevice> player = Robolectric.buildService(PlayerSevice.class).create();
        // Binding to PlayerSevice from this screen's intent returns the created service's binder,
        // as Robolectric creates no service on bind.
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindServiceForIntent(new Intent(main, PlayerSevice.class),
                new ComponentName(main, PlayerSevice.class), player.get().onBind(null));
        CathedraPlayActivity activity = open(play);
        waitFor(() -> activity.mBinding.getBindingData() != null && activity.mBinding.lectureSeekBar.getMax() == 90000);
        click(activity, activity.getString(R.string.cathedra_play));
        // The play button has taken effect once the bound data's status becomes playing.
        waitFor(() -> activity.mBinding.getBindingData().status.get() == PlayerSevice.PLAYER_STATUS_PLAYING);
        // the system ends the service once its last client leaves; that stops its position timer
        player.destroy();
    }

    @Test
    public void userDetailsAreEditedAndSaved() throws Exception {
        MainActivity main = login();
        UserInfo stored = UserModel.getsInstance().getUserInfo();
        // A head picture stored before editing must survive the save unchanged.
        stored.setHeadpic("head/1.jpg");
        UserModel.getsInstance().saveUserInfo(0, stored);
        showTab(main, 3);
        main.findViewById(R.id.fragment_me_user_info_card).performClick();
        UserDetailActivity detail = open(next(main, UserDetailActivity.class));
        ((TextView) detail.findViewById(R.id.activity_user_detail_name_editor)).setText("小明");
        detail.findViewById(R.id.activity_user_detail_birthday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the birthday picker's popup with its current date.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.positiveTextView).performClick();
        detail.findViewById(R.id.activity_user_detail_gender_female).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        detail.findViewById(R.id.activity_user_detail_save_btn).performClick();
        waitFor(detail::isFinishing);
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.modify_success)));
        assertEquals("小明", UserModel.getsInstance().getUserInfo().getNickname());
        // Choosing female is expected to store gender 2.
        assertEquals(2, (int) UserModel.getsInstance().getUserInfo().getGender());
        assertEquals("head/1.jpg", UserModel.getsInstance().getUserInfo().getHeadpic());
    }

    @Test
    public void customerServiceDialsItsNumber() throws Exception {
        // No sign-in is needed for these Me items.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showTab(main, 3);
        main.findViewById(R.id.fragment_me_customer_service_item).performClick();
        OnlineServiceActivity service = open(next(main, OnlineServiceActivity.class));
        String phone = service.getString(R.string.online_service_phone);
        click(service, phone);
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping the shown number must open the dialer with it, not place a call.
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void aboutShowsTheAppText() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showTab(main, 3);
        main.findViewById(R.id.fragment_me_about_app_item).performClick();
        AboutAppActivity about = open(next(main, AboutAppActivity.class));
        // The about screen's WebView is the first child of its binding root; its loaded HTML is
        // checked for a phrase from the app text.
        WebView text = (WebView) ((ViewGroup) about.mDataBinding.getRoot()).getChildAt(0);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("颈曲异常"));
    }

    /** Reads the four seven-segment digits of the picture code, as the user does. */
    private static String readPictureCode(Bitmap picture) {
        // Each digit's lit-segment bitmask is matched against these ten entries, and the index of
        // the match is appended.
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        // Sample points, relative to a digit's top-left corner, for each of the seven segments;
        // bit k of the mask stands for point k.
        int[][] segments = {{10, 2}, {18, 9}, {18, 27}, {10, 34}, {2, 27}, {2, 9}, {10, 18}};
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            int lit = 0;
            for (int k = 0; k < 7; k++) {
                // Digit i starts at x = 8 + 26i, y = 7, so digit 2 samples from (60, 7); a pixel
                // with red below 128 counts as lit.
                if (Color.red(picture.getPixel(8 + i * 26 + segments[k][0], 7 + segments[k][1])) < 128) lit |= 1 << k;
            }
            // A mask that matches no entry appends nothing, leaving a code shorter than four
            // digits.
            for (int d = 0; d < 10; d++) if (digits[d] == lit) code.append(d);
        }
        return code.toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhoneIsRebound() throws Exception {
        MainActivity main = login();
        showTab(main, 3);
        main.findViewById(R.id.fragment_me_user_info_card).performClick();
        UserDetailActivity detail = open(next(main, UserDetailActivity.class));
        detail.findViewById(R.id.activity_user_detail_rebind).performClick();
        RebindPhoneActivity rebind = open(next(detail, RebindPhoneActivity.class));
        String phone = "13900000002";
        ((TextView) rebind.findViewById(R.id.activity_rebind_phone_num)).setText(phone);
        ImageView picture = rebind.findViewById(R.id.activity_rebind_phone_image_code);
        waitFor(() -> picture.getDrawable() != null);
        ((TextView) rebind.findViewById(R.id.activity_rebind_phone_image_code_edit))
                .setText(readPictureCode(((BitmapDrawable) picture.getDrawable()).getBitmap()));
        rebind.findViewById(R.id.activity_rebind_phone_get_code).performClick();
        // The server records the SMS code it sent for the new number; the test types that code
        // back in.
        waitFor(() -> server.authCode(phone) != null);
        ((TextView) rebind.findViewById(R.id.activity_rebind_phone_auth_code)).setText(server.authCode(phone));
        rebind.findViewById(R.id.activity_rebind_phone_submit).performClick();
        waitFor(rebind::isFinishing);
        // The new number is read from the user model's bound phone, not from the stored user info.
        assertEquals(phone, UserModel.getsInstance().getBindPhone());
    }

    @Test
    public void aScannedQrCodeFollowsTheDoctor() throws Exception {
        MainActivity main = login();
        main.findViewById(R.id.rightImageButton00).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        QRCodeScanActivity scanner = open(scan.intent);
        // The scanner asks for a camera capture for a result instead of reading a camera preview.
        ShadowActivity.IntentForResult camera = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // CameraStandIn.capture builds the capture result holding a QR code for doctor 2, which
        // the scanner decodes before it finishes.
        shadowOf(scanner).receiveResult(camera.intent, Activity.RESULT_OK, CameraStandIn.capture(scanner, camera.intent, "http://www.example/qrcode/doctor/2"));
        assertTrue(scanner.isFinishing());
        // Clearing first means the next started activity can only come from the scan result.
        shadowOf(main).clearNextStartedActivities();
        // The scanner's result code and intent are delivered to the main screen, which then
        // follows the doctor and opens the doctor's page.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(2L, next(main, DoctorMainPageActivity.class).getLongExtra(DoctorMainPageActivity.DOCTOR_ID, -1));
    }

    @Test
    public void theMainScreenOffersANewerVersion() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The update offer arrives asynchronously, so any showing dialog containing the
        // release-note phrase counts.
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && find(dialog.getWindow().getDecorView(), "设备连接更稳定") != null));
    }
}
