/*
 * Sends requests through the app's controllers to a StandInServer started for each test, then
 * checks the singleton models those controllers fill. call() is the hub: it builds a controller
 * around an IView callback, runs processCommand and blocks until the first SUCCESS (3) or FAIL (4)
 * bundle arrives. Calls that need a token first go through loggedIn(), which requests a code and
 * logs in with it, so the token and session cookie exist. One test drives LoginActivity instead
 * and pumps the main looper with idleUntil, because results there show up as a toast rather than
 * as a bundle.
 */
package com.zenmevo.yppatient.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.constant.Key;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.yppatient.AppThreads;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.LoginActivity;
import com.zenmevo.yppatient.entity.CaseInfo;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.model.PatientModel;
import com.zenmevo.yppatient.model.PublicInfoModel;
import com.zenmevo.yppatient.model.SessionModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** The controllers of each call family against the stand-in server, reached through the JVM's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    /**
     * The same phone is used to request the code, to look it up on the server and to log in, so
     * every step refers to one account.
     */
    private static final String PHONE = "13912345678";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test keeps codes, follows and cases from leaking into later tests.
        server = StandInServer.start();
    }

    @After
    public void stopServer() throws Exception {
        // Called before the server is closed, keeping that order between the two steps.
        AppThreads.settle();
        server.close();
    }

    /** Runs one call through a new controller and returns its SUCCESS (3) or FAIL (4) notification. */
    private static Bundle call(Function<IView, AppController> controller, UrlEntity url, Bundle params) throws Exception {
        // The controller may notify on another thread, so a blocking queue hands the bundle to the
        // test thread. Only statuses 3 and 4 are queued; other notifications are ignored.
        final LinkedBlockingQueue<Bundle> replies = new LinkedBlockingQueue<>();
        // The lambda is the IView the controller reports to: it receives a message code and the
        // bundle that holds REQUEST_STATUS.
        controller.apply((what, b) -> {
            int status = b.getInt(Key.Str.REQUEST_STATUS);
            if (status == 3 || status == 4) replies.add(b);
        }).processCommand(url, params);
        // poll returns null after 10 seconds without a final status, so a caller that then reads
        // getInt throws NullPointerException instead of hanging.
        return replies.poll(10, TimeUnit.SECONDS);
    }

    /**
     * Logs in with whatever code is given, so tests can pass the issued code or a wrong one.
     */
    private Bundle login(String code) throws Exception {
        Bundle b = new Bundle();
        ServerParamKeys.LOGIN.PHONE_NUM.put(b, PHONE);
        ServerParamKeys.LOGIN.AUTH_CODE.put(b, code);
        return call(UserController::new, ServerUrl.LOGIN, b);
    }

    /**
     * Both steps must return SUCCESS; the token is then read back from UserModel, where a
     * successful login stores it.
     */
    private String loggedIn() throws Exception {
        Bundle b = new Bundle();
        ServerParamKeys.GET_AUTH_CODE.PHONE_NUM.put(b, PHONE);
        assertEquals(3, call(UserController::new, ServerUrl.GET_AUTH_CODE, b).getInt(Key.Str.REQUEST_STATUS));
        assertEquals(3, login(server.authCode(PHONE)).getInt(Key.Str.REQUEST_STATUS));
        return UserModel.getsInstance().getUserInfo().getToken();
    }

    @Test
    public void loginWithTheIssuedCodeStoresTheUserAndSessionCookie() throws Exception {
        String token = loggedIn();
        assertEquals(PHONE, UserModel.getsInstance().getUserInfo().getPhone());
        // A real login must yield a token of more than one character that differs from the guest
        // user's token.
        assertTrue(token.length() > 1 && !token.equals(UserModel.getsInstance().guestUserInfo().getToken()));
        // The session cookie is kept statically on BaseController, so later controllers reuse it.
        assertTrue(BaseController.getCookie().startsWith("JSESSIONID="));
        // GET_USER_INFO sends no token: the stored cookie alone identifies the user.
        assertEquals(3, call(UserController::new, ServerUrl.GET_USER_INFO, null).getInt(Key.Str.REQUEST_STATUS));
    }

    @Test
    public void wrongAuthCodeIsRefusedOnTheLoginScreenWithTheServersMessage() throws Exception {
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((TextView) login.findViewById(R.id.phone_num)).setText(PHONE);
        login.findViewById(R.id.get_auth_code_text).performClick();
        // Waits until the server has issued a code for the phone, so the wrong code below can be
        // chosen to differ from it.
        assertTrue(idleUntil(() -> server.authCode(PHONE) != null));
        ((TextView) login.findViewById(R.id.login_auth_code)).setText(server.authCode(PHONE).equals("123456") ? "654321" : "123456");
        // The wrong code is whichever of "123456" and "654321" the server did not issue; for an
        // issued 123456 the screen gets 654321, so login always fails.
        login.findViewById(R.id.email_sign_in_button).performClick();
        // The refusal shows as a toast carrying the server's message text.
        assertTrue(idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // After the refused login the stored user is still the guest.
        assertEquals(UserModel.getsInstance().guestUserInfo().getUserId(), UserModel.getsInstance().getUserInfo().getUserId());
        // Settling before destroying the screen, then idling, lets destroy callbacks run on the
        // main looper.
        AppThreads.settle();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, sleeping 50 ms and then running the main looper, about 10 seconds in
     * all. It returns the condition's final value rather than asserting, so the caller decides.
     */
    private static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    @Test
    public void doctorListsAndFollowShowTheServersDoctors() throws Exception {
        String token = loggedIn();
        Bundle b = new Bundle();
        // Page 1 with room for 10 returns both of the server's specialists.
        ServerParamKeys.GET_SPECIALIST.PAGENO.put(b, 1);
        ServerParamKeys.GET_SPECIALIST.COUNT.put(b, 10);
        ServerParamKeys.GET_SPECIALIST.TOKEN.put(b, token);
        call(DoctorController::new, ServerUrl.GET_SPECIALIST, b);
        assertEquals(2, DoctorModel.getsInstance().getSpecialistList().size());

        b = new Bundle();
        // Following doctor 3 must succeed before the my-doctor list is fetched, or the list would
        // not contain that doctor.
        ServerParamKeys.PAY_ATTENTION_TO_DOCTOR.DOCTOR_ID.put(b, 3L);
        ServerParamKeys.PAY_ATTENTION_TO_DOCTOR.TOKEN.put(b, token);
        assertEquals(3, call(DoctorController::new, ServerUrl.PAY_ATTENTION_TO_DOCTOR, b).getInt(Key.Str.REQUEST_STATUS));
        b = new Bundle();
        ServerParamKeys.GET_MY_DOCTOR.PAGENO.put(b, 1);
        ServerParamKeys.GET_MY_DOCTOR.COUNT.put(b, 10);
        ServerParamKeys.GET_MY_DOCTOR.TOKEN.put(b, token);
        call(DoctorController::new, ServerUrl.GET_MY_DOCTOR, b);
        List<DoctorInfo> mine = DoctorModel.getsInstance().getMyDoctorList();
        assertEquals(1, mine.size());
        assertEquals("刘洋", mine.get(0).getDoctorname());
        assertEquals(Integer.valueOf(9), mine.get(0).getBindnum());
        // The total comes from the server's count field, separate from the list size.
        assertEquals(1, DoctorModel.getsInstance().getMyDoctorTotal());
    }

    @Test
    public void caseWithUploadedPictureAndChatMessageComeBackInTheLists() throws Exception {
        String token = loggedIn();
        // The file's three bytes are written only so that a real file exists for the upload.
        File picture = File.createTempFile("case", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Bundle b = new Bundle();
        ServerParamKeys.UPLOAD_IMAGE.FILE_PATH.put(b, picture.getPath());
        ServerParamKeys.UPLOAD_IMAGE.PREFIX.put(b, ServerParamKeys.UPLOAD_IMAGE.CASE_IMAGE);
        ServerParamKeys.UPLOAD_IMAGE.TOKEN.put(b, token);
        // The upload answers with the stored path under SessionModel.IMAGE_URLS; that path is then
        // sent as the case's medical URLs.
        String url = call(PatientController::new, ServerUrl.UPLOAD_IMAGE, b).getString(SessionModel.IMAGE_URLS);
        assertTrue(url, url.startsWith("client/medical/") && url.endsWith(".jpg"));

        b = new Bundle();
        ServerParamKeys.SUBMIT_EDIT_CASE.TOKEN.put(b, token);
        ServerParamKeys.SUBMIT_EDIT_CASE.CLIENT_NAME.put(b, "张三");
        ServerParamKeys.SUBMIT_EDIT_CASE.DOCTOR_ID.put(b, 1L);
        ServerParamKeys.SUBMIT_EDIT_CASE.DISEASE_STATUS.put(b, "头晕,失眠");
        ServerParamKeys.SUBMIT_EDIT_CASE.MEDICAL_URLS.put(b, url);
        assertEquals(3, call(PatientController::new, ServerUrl.SUBMIT_ADD_CASE, b).getInt(Key.Str.REQUEST_STATUS));
        b = new Bundle();
        // Medical type 1 is the list the new case is expected in, read back with getCases(1).
        ServerParamKeys.CASE_LIST.MEDICAL_TYPE.put(b, 1);
        call(PatientController::new, ServerUrl.CASE_LIST, b);
        List<CaseInfo> cases = PatientModel.getsInstance().getCases(1);
        assertEquals(1, cases.size());
        assertEquals("王建国", cases.get(0).getDocName());
        // The case's images must equal the uploaded path, proving the path survived submission.
        assertEquals(url, cases.get(0).getImages());
        b = new Bundle();
        ServerParamKeys.CASE_DETAIL.MEDICAL_ID.put(b, cases.get(0).getId());
        ServerParamKeys.CASE_DETAIL.TOKEN.put(b, token);
        // The detail call is keyed by the listed case's id, so the case list must be loaded first.
        call(PatientController::new, ServerUrl.CASE_DETAIL, b);
        assertEquals(2, PatientModel.getsInstance().getDiseasesListByCaseId(cases.get(0).getId()).size());

        b = new Bundle();
        ServerParamKeys.SEND_MSG.DOCTOR_ID.put(b, 1L);
        ServerParamKeys.SEND_MSG.TOKEN.put(b, token);
        ServerParamKeys.SEND_MSG.MSG_TYPE.put(b, "text");
        ServerParamKeys.SEND_MSG.CONTENT.put(b, "医生您好");
        assertEquals(3, call(PatientController::new, ServerUrl.SEND_MSG, b).getInt(Key.Str.REQUEST_STATUS));
        b = new Bundle();
        ServerParamKeys.GET_NEW_MSG.DOCTOR_ID.put(b, 1L);
        // FROM_ID 0 asks for messages from the start, so the message just sent is first.
        ServerParamKeys.GET_NEW_MSG.FROM_ID.put(b, 0L);
        ServerParamKeys.GET_NEW_MSG.TOKEN.put(b, token);
        call(PatientController::new, ServerUrl.GET_NEW_MSG, b);
        assertEquals("医生您好", SessionModel.getsInstance().getNewChatMessage(1L, 0L).get(0).getContent());
    }

    @Test
    public void articlesAndLecturesArePagedFromTheServer() throws Exception {
        Bundle b = new Bundle();
        ServerParamKeys.GET_POPULAR_ARTICLES.PAGENO.put(b, 1);
        // Pages of 2: page 1 holds two articles and page 2 one, reporting hasMore false. The model
        // keeps 2 + 1 = 3, so pages accumulate rather than replace.
        ServerParamKeys.GET_POPULAR_ARTICLES.COUNT.put(b, 2);
        call(PublicInfoController::new, ServerUrl.GET_POPULAR_ARTICLES, b);
        b = new Bundle();
        ServerParamKeys.GET_POPULAR_ARTICLES.PAGENO.put(b, 2);
        ServerParamKeys.GET_POPULAR_ARTICLES.COUNT.put(b, 2);
        assertTrue(call(PublicInfoController::new, ServerUrl.GET_POPULAR_ARTICLES, b).getString("result").contains("\"hasMore\":false"));
        assertEquals(3, PublicInfoModel.getsInstance().getArticles().size());
        assertEquals("正确的坐姿", PublicInfoModel.getsInstance().getArticleById(2).getTitle());

        b = new Bundle();
        ServerParamKeys.GET_CATHEDRA.PAGENO.put(b, 1);
        ServerParamKeys.GET_CATHEDRA.COUNT.put(b, 10);
        call(PublicInfoController::new, ServerUrl.GET_CATHEDRA, b);
        // The lecture list is fetched without a token.
        assertEquals("lecture/2.mp3", PublicInfoModel.getsInstance().getCathedraById(2).getFilePath());
    }
}
