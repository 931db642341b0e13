/*
 * Tests whole jobs in the patient app against StandInServer. Each test signs in, opens
 * MainActivity, and works through the consult tab, a doctor's page, the chat or the case editor.
 * Screens the app starts are read with next and built by hand. Their results go back to the screen
 * that opened them through receiveResult. Server replies come in on worker threads, so every check
 * of screen state waits with waitFor. A fresh server is started for each test and closed only
 * after AppThreads.settle.
 */
package com.zenmevo.yppatient.activities;

import static com.zenmevo.yppatient.activities.Screens.find;
import static com.zenmevo.yppatient.activities.Screens.next;
import static com.zenmevo.yppatient.activities.Screens.open;
import static com.zenmevo.yppatient.activities.Screens.signIn;
import static com.zenmevo.yppatient.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.zenmevo.abase.constant.Key;
import com.zenmevo.abase.widget.BottomPaneView;
import com.zenmevo.abase.widget.CircularImageView;
import com.zenmevo.yppatient.AppThreads;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.controller.PatientController;
import com.zenmevo.yppatient.entity.ChatMessage;
import com.zenmevo.yppatient.fragments.MyDoctorFragment;
import com.zenmevo.yppatient.model.PatientModel;
import com.zenmevo.yppatient.model.SessionModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.camera.CameraStandIn;
import stubs.camera.MediaStoreStandIn;
import stubs.server.StandInServer;

/** Consult, doctor page, chat and case jobs, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConsultAndCaseScreensTest {
    /**
     * The phone number every test signs in with.
     */
    private static final String PHONE = "13800000002";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // The fragment keeps a static instance, so it is cleared to make each test's MainActivity
        // create its own.
        MyDoctorFragment.instance = null;
        // Storage permissions are granted up front because the chat and case screens read picture
        // files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() throws Exception {
        // Settling first lets calls still running finish against the live server, instead of
        // failing and posting their errors into the next test.
        AppThreads.settle();
        server.close();
    }

    /** The views of a type under root, in layout order. */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> into) {
        // Parents are added before their children, so views come out in layout order. The case
        // test relies on this to pick fields by index.
        if (type.isInstance(root)) into.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    /** The view with the id inside the list row that shows the text. */
    private static View inRow(View list, CharSequence text, int id) {
        // Climbs from the view showing the text to the first ancestor that holds a view with the
        // id, which is that row, and returns the view with the id from it. The text must be on
        // screen, or the null from find breaks the climb.
        View view = find(list, text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    private ActivityController<MainActivity> mainController;

    private MainActivity login() throws Exception {
        // The controller is kept so the case test can pause and resume MainActivity to reload its
        // lists.
        mainController = Robolectric.buildActivity(MainActivity.class, signIn(server, PHONE)).setup();
        return mainController.get();
    }

    /** The page of the consult tab (0 my doctors, 1 specialists) once it shows the text. */
    private View consultPage(MainActivity main, int page, String text) throws Exception {
        BottomPaneView tabs = main.findViewById(R.id.tab_mbottom);
        // Child 1 of the bottom bar is the consult tab. Idling lets the fragment switch finish
        // before the pager is looked up.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.fragment_consult_viewpager);
        pager.setCurrentItem(page);
        // instantiateItem returns the page's existing fragment, so this view is the one on screen.
        // Waiting for the text means the list has been filled from the server.
        View view = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
        waitFor(() -> find(view, text) != null);
        return view;
    }

    private ActivityController<DoctorMainPageActivity> doctorPage(MainActivity main, String name) throws Exception {
        // Opens the doctor by clicking the root view of the doctor's row on the specialists page.
        inRow(consultPage(main, 1, name), name, R.id.doctor_item_root_view).performClick();
        return Robolectric.buildActivity(DoctorMainPageActivity.class, next(main, DoctorMainPageActivity.class)).setup();
    }

    @Test
    public void specialistsAreSearchedAndFollowedIntoMyDoctors() throws Exception {
        MainActivity main = login();
        View specialists = consultPage(main, 1, "王建国");
        ((EditText) specialists.findViewById(R.id.fragment_doctor_search)).setText("陈");
        waitFor(() -> find(specialists, "王建国") == null && find(specialists, "陈丽") != null);
        ((EditText) specialists.findViewById(R.id.fragment_doctor_search)).setText("");
        waitFor(() -> find(specialists, "王建国") != null);

        inRow(specialists, "王建国", R.id.doctor_item_atention_btn).performClick();
        // The toast text is the resource format with the doctor's name filled in.
        waitFor(() -> ShadowToast.showedToast(String.format(main.getString(R.string.already_pay_attention), "王建国")));
        // After the follow, my doctors lists the followed doctor but not the one that was never
        // followed.
        View myDoctors = consultPage(main, 0, "王建国");
        assertNull(find(myDoctors, "陈丽"));

        // unfollowing from the specialists page takes the doctor off my doctors as well
        consultPage(main, 1, "王建国");
        inRow(specialists, "王建国", R.id.doctor_item_atention_btn).performClick();
        waitFor(() -> ShadowToast.showedToast(String.format(main.getString(R.string.cancel_pay_attention), "王建国")));
        waitFor(() -> find(myDoctors, "王建国") == null);
    }

    @Test
    public void theDoctorPageShowsItsFourPagesTakesAPraiseAndAnEvaluation() throws Exception {
        ActivityController<DoctorMainPageActivity> controller = doctorPage(login(), "王建国");
        DoctorMainPageActivity page = controller.get();
        ViewPager pager = page.findViewById(R.id.activity_doctor_main_page_view_pager);
        // Each pager page loads its own content, so every setCurrentItem is followed by a wait for
        // one of that page's texts.
        waitFor(() -> find(page, "讲解很耐心。") != null);
        pager.setCurrentItem(1);
        waitFor(() -> find(page, "从事颈椎病诊治二十余年。") != null);
        pager.setCurrentItem(2);
        // three slots a weekday: ct 1,0,0 | 1,1,0 | ...
        waitFor(() -> find(pager, page.getString(R.string.tuesday)) != null);
        // The weekday label's parent is its row, which holds the three slot views.
        View tuesday = (View) find(pager, page.getString(R.string.tuesday)).getParent();
        // In this row the first two slots are shown and the third is INVISIBLE, so it keeps its
        // place in the row.
        assertEquals(View.VISIBLE, tuesday.findViewById(R.id.recycler_item_out_call_1).getVisibility());
        assertEquals(View.VISIBLE, tuesday.findViewById(R.id.recycler_item_out_call_2).getVisibility());
        assertEquals(View.INVISIBLE, tuesday.findViewById(R.id.recycler_item_out_call_3).getVisibility());
        pager.setCurrentItem(3);
        waitFor(() -> find(page, "每低头半小时，抬头活动五分钟。") != null);

        page.findViewById(R.id.activity_doctor_main_page_praise_btn).performClick();
        // Praising shows a toast that is the resource format with the doctor's name filled in.
        waitFor(() -> ShadowToast.showedToast(String.format(page.getString(R.string.praise_doctor), "王建国")));

        page.findViewById(R.id.activity_doctor_main_page_evaluation).performClick();
        Intent evaluate = next(page, EvaluationActivity.class);
        EvaluationActivity evaluation = open(evaluate);
        ((EditText) evaluation.findViewById(R.id.activity_evaluation_edit)).setText("非常专业");
        evaluation.findViewById(R.id.activity_evaluation_confirm_btn).performClick();
        // The evaluation screen finishes once its request is done, and the toast it showed is
        // checked after that.
        waitFor(evaluation::isFinishing);
        assertTrue(ShadowToast.showedToast(page.getString(R.string.evaluation_success)));
        // The result is handed to the page by hand, and the page then moves its pager back to the
        // first item.
        shadowOf(page).receiveResult(evaluate, shadowOf(evaluation).getResultCode(), null);
        assertEquals(0, pager.getCurrentItem());
        // Pausing and resuming makes the page load again, and the new evaluation text then shows
        // on it.
        controller.pause().resume();
        waitFor(() -> find(page, "非常专业") != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatShowsHistoryAndSendsTextAndPictures() throws Exception {
        // The gallery result below is a media store Uri, so the provider must be registered under
        // the media store authority.
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DoctorMainPageActivity page = doctorPage(login(), "王建国").get();
        // The doctor is followed from the page before the chat is opened.
        page.findViewById(R.id.activity_doctor_main_page_attention_btn).performClick();
        waitFor(() -> ShadowToast.showedToast(String.format(page.getString(R.string.already_pay_attention), "王建国")));
        // a message already on the server is history to the chat
        sendFromAnotherPhone("医生您好");

        page.findViewById(R.id.fragment_server_info_doctor_session_btn).performClick();
        ActivityController<SessionActivity> chat = Robolectric.buildActivity(SessionActivity.class, next(page, SessionActivity.class)).setup();
        SessionActivity session = chat.get();
        waitFor(() -> find(session, "医生您好") != null);
        // The stored history for doctor 1 holds only that one message.
        assertEquals(1, SessionModel.getsInstance().getHistoryChatMessage(1L, 0L).size());
        // one that reaches the server later comes with the next poll, and the rows it adds are
        // reported to the list
        RecyclerView list = session.findViewById(R.id.recycler_fragment_recycler_view);
        // Starts from the rows already shown, and each insert notice adds its count.
        // notifyDataSetChanged sends no onItemRangeInserted, so equal counts after the new message
        // mean its rows were reported as inserts.
        int[] reported = {list.getAdapter().getItemCount()};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported[0] += itemCount;
            }
        });
        sendFromAnotherPhone("还在吗");
        waitFor(() -> find(session, "还在吗") != null);
        assertEquals(list.getAdapter().getItemCount(), reported[0]);

        ((EditText) session.findViewById(R.id.fragment_session_edit)).setText("脖子酸");
        session.findViewById(R.id.fragment_session_send).performClick();
        // sent counts only messages that carry a server id, so a count of 1 means the text went
        // out and was stored once.
        waitFor(() -> sent(1L, "text", "脖子酸") == 1);
        waitFor(() -> find(session, "脖子酸") != null);

        // the gallery answers with the picture's media store entry
        File picture = new File(session.getCacheDir(), "neck.png");
        // A 40 by 30 picture is wider than it is tall, which later tells it apart from the
        // camera's square photo.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, picture.getPath());
        // The media store row links the returned Uri to the picture's file path.
        Uri entry = session.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        find(session, session.getString(R.string.session_photo)).performClick();
        Intent pick = shadowOf(session).getNextStartedActivity();
        // The app's pick intent is answered with the row's Uri, as a gallery would answer it.
        shadowOf(session).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(entry));
        // Picture messages are counted once their content is a path starting with client/chat/.
        // One such message means the gallery picture was uploaded and sent.
        waitFor(() -> sent(1L, "image", "client/chat/") == 1);
        // it comes back from the image host at the chat's end (40 x 30)
        waitFor(() -> lastPicture(session) != null && lastPicture(session).getWidth() > lastPicture(session).getHeight());
        // the camera app writes its photo where the chat asked it to
        find(session, session.getString(R.string.session_camera)).performClick();
        Intent shoot = shadowOf(session).getNextStartedActivity();
        // CameraStandIn.capture writes a photo to the place named in the app's intent and returns
        // the result intent.
        shadowOf(session).receiveResult(shoot, Activity.RESULT_OK, CameraStandIn.capture(session, shoot, "颈椎"));
        waitFor(() -> sent(1L, "image", "client/chat/") == 2);
        // The square shape tells the camera photo apart from the 40 by 30 gallery picture shown
        // before it.
        waitFor(() -> lastPicture(session) != null && lastPicture(session).getWidth() == lastPicture(session).getHeight());
        AppThreads.settle(); // the last poll's reply reaches the screen before it goes
        // Destroying the chat stops its polling, so no more calls run after the test.
        chat.pause().stop().destroy(); // stops polling
    }

    /** Sends a text to doctor 1 as the signed-in user, outside the chat screen. */
    private static void sendFromAnotherPhone(String text) throws Exception {
        Bundle bundle = new Bundle();
        ServerParamKeys.SEND_MSG.CONTENT.put(bundle, text);
        ServerParamKeys.SEND_MSG.MSG_TYPE.put(bundle, "text");
        ServerParamKeys.SEND_MSG.DOCTOR_ID.put(bundle, 1L);
        // The token of the signed-in user is sent with the message, so it lands in that user's
        // chat with doctor 1.
        ServerParamKeys.SEND_MSG.TOKEN.put(bundle, UserModel.getsInstance().getUserInfo().getToken());
        List<Integer> statuses = new ArrayList<>();
        // A separate PatientController with its own callback sends the message, so the chat
        // screen's state is not involved.
        new PatientController((what, b) -> statuses.add(b.getInt(Key.Str.REQUEST_STATUS))).processCommand(ServerUrl.SEND_MSG, bundle);
        // Returns only after the callback has reported status 3 for the request.
        waitFor(() -> statuses.contains(3));
    }

    /** The last picture the chat shows, once loaded. */
    private static Bitmap lastPicture(SessionActivity session) {
        Bitmap last = null;
        for (ImageView image : all(session.findViewById(R.id.recycler_fragment_recycler_view), ImageView.class, new ArrayList<>())) {
            // Keeps the last visible ImageView in layout order that holds a bitmap, skipping
            // CircularImageView ones. The result is null until such a picture has loaded.
            if (image.isShown() && !(image instanceof CircularImageView) && image.getDrawable() instanceof BitmapDrawable) {
                last = ((BitmapDrawable) image.getDrawable()).getBitmap();
            }
        }
        return last;
    }

    /** How many messages from the server of the type starting so the chat with the doctor holds. */
    private static long sent(Long doctorId, String type, String start) {
        // Messages with a null id are left out. The others count only if their type matches and
        // their content starts with the given prefix.
        return SessionModel.getsInstance().getHistoryChatMessage(doctorId, 0L).stream().filter(message ->
                message.getId() != null && type.equals(message.getMsgType()) && message.getContent().startsWith(start)).count();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCaseIsCreatedWithPicturesAndDiseasesThenEdited() throws Exception {
        MainActivity main = login();
        View specialists = consultPage(main, 1, "陈丽");
        // A doctor is followed before the case is made, and the case list is later expected to
        // show this doctor's name.
        inRow(specialists, "陈丽", R.id.doctor_item_atention_btn).performClick();
        waitFor(() -> ShadowToast.showedToast(String.format(main.getString(R.string.already_pay_attention), "陈丽")));
        BottomPaneView tabs = main.findViewById(R.id.tab_mbottom);
        // Child 2 of the bottom bar opens the cases tab.
        tabs.getChildAt(2).performClick();
        // the pending list brings the disease list along with the cases
        waitFor(() -> PatientModel.getsInstance().getDiseasesListByCaseId(0L).size() > 0);
        main.findViewById(R.id.fragment_patient_case_floating_button).performClick();
        CaseDetailActivity create = open(next(main, CaseDetailActivity.class));

        // Fields are picked by their order in the layout, so adding or moving a field in the
        // layout shifts every index used below.
        List<EditText> fields = all(create.findViewById(R.id.case_activity_layout), EditText.class, new ArrayList<>());
        fields.get(0).setText("李华");
        // Clicks the second radio button in the case layout.
        all(create.findViewById(R.id.case_activity_layout), RadioButton.class, new ArrayList<>()).get(1).performClick();
        fields.get(1).setText("13912345678");
        fields.get(3).setText("2");
        fields.get(4).setText("8");

        create.findViewById(R.id.activity_case_detail_symptom).performClick();
        Intent choose = next(create, DiseaseChooseActivity.class);
        DiseaseChooseActivity diseases = open(choose);
        waitFor(() -> find(diseases, "头晕") != null);
        // The checkbox sits beside the disease label, inside the label's parent.
        CheckBox dizzy = all((View) find(diseases, "头晕").getParent(), CheckBox.class, new ArrayList<>()).get(0);
        dizzy.performClick();
        diseases.findViewById(R.id.activity_disease_choose_btn).performClick();
        // The chooser's own result code and intent are handed back to the case screen by hand, and
        // idling applies them.
        shadowOf(create).receiveResult(choose, shadowOf(diseases).getResultCode(), shadowOf(diseases).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen disease ends up in the sixth text field of the case form.
        assertEquals("头晕", fields.get(5).getText().toString());

        ArrayList<String> picked = new ArrayList<>();
        // Two 40 by 30 PNG files give the picker real paths to return.
        for (String name : new String[]{"xray.png", "mri.png"}) {
            File picture = new File(create.getCacheDir(), name);
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
            picked.add(picture.getAbsolutePath());
        }
        create.findViewById(R.id.activity_case_detail_add_pic_1).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        // The picker answers with a "result" list of paths. The second delete button appearing
        // shows that both pictures were placed.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        assertEquals(View.VISIBLE, create.findViewById(R.id.activity_case_detail_del_pic_2).getVisibility());

        find(create, create.getString(R.string.submit)).performClick();
        // Submitting uploads the case and finishes the screen. The case then appears in the main
        // screen's case pager.
        waitFor(create::isFinishing);
        assertTrue(ShadowToast.showedToast(create.getString(R.string.upload_success)));
        View cases = main.findViewById(R.id.fragment_case_viewpager);
        waitFor(() -> find(cases, "李华") != null);

        // Climbs from the name text to the nearest ancestor with a click listener, which is the
        // row itself.
        View row = find(cases, "李华");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        CaseDetailActivity edit = open(next(main, CaseDetailActivity.class));
        EditText name = edit.findViewById(R.id.case_activity_name_editor);
        waitFor(() -> "李华".equals(name.getText().toString()));
        // When an existing case is edited, its doctor chooser is disabled.
        assertFalse(edit.findViewById(R.id.activity_case_detail_doctor_chose).isEnabled());
        // the two uploaded pictures came back with the case and show from the image host
        assertEquals(View.VISIBLE, edit.findViewById(R.id.activity_case_detail_del_pic_2).getVisibility());
        // The second delete button shown and the third hidden means exactly two pictures came back
        // with the case.
        assertEquals(View.GONE, edit.findViewById(R.id.activity_case_detail_del_pic_3).getVisibility());
        ImageView second = edit.findViewById(R.id.activity_case_detail_add_pic_2);
        // Waits until the second picture has loaded into its slot as a bitmap.
        waitFor(() -> second.getDrawable() instanceof BitmapDrawable);
        name.setText("李华华");
        find(edit, edit.getString(R.string.submit)).performClick();
        waitFor(edit::isFinishing);
        // Resuming MainActivity reloads the case list, which then shows the new name and the
        // doctor followed at the start.
        mainController.pause().resume();
        waitFor(() -> find(cases, "李华华") != null);
        assertNotNull(find(cases, "陈丽"));
    }
}
