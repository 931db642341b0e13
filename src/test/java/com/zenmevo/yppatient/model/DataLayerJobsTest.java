/*
 * Exercises the data layer without a network: each test builds a controller with a shared IView
 * and passes it a canned JSON reply through response(). The same params Bundle carries both the
 * request keys (page numbers, ids) and the reply under "result", so handlers see what was asked
 * and what came back. The results are then read from the model singletons. The view records the
 * stored token whenever it gets status 3, which lets the login test check what was saved by the
 * time the view was told.
 */
package com.zenmevo.yppatient.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.constant.Key;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.yppatient.controller.AppController;
import com.zenmevo.yppatient.controller.DoctorController;
import com.zenmevo.yppatient.controller.PatientController;
import com.zenmevo.yppatient.controller.PublicInfoController;
import com.zenmevo.yppatient.controller.UserController;
import com.zenmevo.yppatient.entity.Article;
import com.zenmevo.yppatient.entity.CaseInfo;
import com.zenmevo.yppatient.entity.Cathedra;
import com.zenmevo.yppatient.entity.ChatMessage;
import com.zenmevo.yppatient.entity.DeviceInfo;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.OutCallInfo;
import com.zenmevo.yppatient.network.ParamEntity;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The replies are handed to the controllers the way BaseController's network callback does, so
 * they run through JsonUtil, the handlers, the models and the database.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerJobsTest {
    /**
     * The token held by UserModel at each status-3 callback, in the order the callbacks came.
     */
    private final List<String> tokensAtSuccess = new ArrayList<>();
    private final IView view = (what, b) -> {
        // REQUEST_STATUS 3 is the status the login test expects exactly once, after a successful
        // login reply.
        if (b.getInt(Key.Str.REQUEST_STATUS) == 3) {
            tokensAtSuccess.add(UserModel.getsInstance().getUserInfo().getToken());
        }
    };

    /**
     * Fills the params Bundle in place, so the request keys set by param() stay beside the reply.
     */
    private static void reply(AppController controller, UrlEntity url, Bundle params, String json) {
        params.putString("result", json);
        controller.response(url, params);
    }

    /**
     * Writes one typed value through the ParamEntity, so the controller later reads it back with
     * the same key and type.
     */
    private static <T> Bundle param(ParamEntity<T> key, T value) {
        Bundle bundle = new Bundle();
        key.put(bundle, value);
        return bundle;
    }

    private static List<Long> doctorIds(List<DoctorInfo> list) {
        List<Long> ids = new ArrayList<>();
        for (DoctorInfo info : list) ids.add(info.getDoctorid());
        return ids;
    }

    @Test
    public void loginStoresUserBeforeSuccessAndLogoutFallsBackToGuest() {
        UserController controller = new UserController(view);
        reply(controller, ServerUrl.LOGIN, new Bundle(),
                "{'errorcode':0,'clientinfo':{'userId':7,'nickname':'张三','phone':'13800000000','token':'T7'}}");
        // Exactly one entry, "T7", means the token was already stored when the view heard of
        // success, and no other status-3 callback came.
        assertEquals(Arrays.asList("T7"), tokensAtSuccess);
        // an 11-digit phone number in the profile reply
        reply(controller, ServerUrl.GET_USER_INFO, new Bundle(),
                "{'client':{'name':'李四','phonenum':13912345678,'clientsex':'2'}}");
        UserModel userModel = UserModel.getsInstance();
        assertEquals(7L, userModel.getUserInfo().getUserId());
        // 13912345678 is above Integer.MAX_VALUE (2147483647), so the number must be read without
        // going through an int to come back as the same text.
        assertEquals("13912345678", userModel.getUserInfo().getPhone());
        // The profile reply has no token or user id, so these values survive only if the profile
        // is merged into the stored user rather than replacing it.
        assertEquals("T7", userModel.getUserInfo().getToken());
        userModel.clear();
        // After clear() the model falls back to a guest user with id -1000 and token "U0000".
        assertEquals(-1000L, userModel.getUserInfo().getUserId());
        assertEquals("U0000", userModel.getUserInfo().getToken());
    }

    @Test
    public void doctorListsMergePagesAndFollowUnfollow() {
        DoctorController controller = new DoctorController(view);
        DoctorModel model = DoctorModel.getsInstance();
        reply(controller, ServerUrl.GET_SPECIALIST, param(ServerParamKeys.GET_SPECIALIST.PAGENO, 1),
                "{'doctors':[{'doctorid':1},{'doctorid':2}]}");
        reply(controller, ServerUrl.GET_MY_DOCTOR, param(ServerParamKeys.GET_MY_DOCTOR.PAGENO, 1),
                "{'total':2,'doctorlist':[{'doctorid':3}]}");
        // doctor 3, the last stored row, has no specialist order yet
        reply(controller, ServerUrl.GET_SPECIALIST, param(ServerParamKeys.GET_SPECIALIST.PAGENO, 2),
                "{'doctors':[{'doctorid':3},{'doctorid':4}]}");
        // Doctor 3 was first stored by the my-doctor reply. Specialist page 2 then places it after
        // 1 and 2, and page 2 appends to page 1 instead of replacing it.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), doctorIds(model.getSpecialistList()));
        reply(controller, ServerUrl.GET_MY_DOCTOR, param(ServerParamKeys.GET_MY_DOCTOR.PAGENO, 2),
                "{'total':2,'doctorlist':[{'doctorid':5}]}");
        // My-doctor page 2 adds 5 after 3. The specialist replies do not put 1, 2 or 4 into this
        // list.
        assertEquals(Arrays.asList(3L, 5L), doctorIds(model.getMyDoctorList()));

        // This reply names the doctor in its JSON and sends no params, and doctor 1 is expected at
        // the head of the followed list.
        reply(controller, ServerUrl.PAY_ATTENTION_TO_DOCTOR, new Bundle(), "{'doctorid':1}");
        assertEquals(Arrays.asList(1L, 3L, 5L), doctorIds(model.getMyDoctorList()));
        // The reply is empty, so the doctor to unfollow can come only from the DOCTOR_ID param.
        reply(controller, ServerUrl.UNPINLESS_DOCTOR, param(ServerParamKeys.UNPINLESS_DOCTOR.DOCTOR_ID, 3L), "{}");
        assertEquals(Arrays.asList(1L, 5L), doctorIds(model.getMyDoctorList()));
        // Doctor 3 is still stored after the unfollow, with its follow flag cleared.
        assertFalse(model.getDoctorInfo(3L).isPayAttention());
    }

    @Test
    public void doctorDetailStoresDoctorAndItsOwnSchedule() {
        DoctorController controller = new DoctorController(view);
        reply(controller, ServerUrl.GET_DOCTOR_DETAIL, new Bundle(),
                "{'doctor':{'id':1,'name':'王医生','txtconsult':'1','ct':'1,0','ctext':[{},{}]}}");
        reply(controller, ServerUrl.GET_DOCTOR_DETAIL, new Bundle(),
                "{'doctor':{'id':2,'name':'赵医生','ct':'0,1','ctext':[{},{}]}}");
        DoctorModel model = DoctorModel.getsInstance();
        assertEquals("王医生", model.getDoctorInfo(1L).getDoctorname());
        assertEquals("1", model.getDoctorInfo(1L).getTxtconsult());
        List<OutCallInfo> slots = model.getOutCallInfos(1L);
        // Doctor 2's reply adds two slots of its own, yet doctor 1 still has exactly two, so slots
        // are kept per doctor.
        assertEquals(2, slots.size());
        assertTrue(slots.get(0).getIsActive());
        assertFalse(slots.get(1).getIsActive());
        // A slot looked up by its own id still points back to doctor 1.
        assertEquals(Long.valueOf(1), model.getOutCallInfoById(slots.get(0).getId()).getDoctorId());
        // Doctor 2's "0,1" makes its second slot active.
        assertTrue(model.getOutCallInfos(2L).get(1).getIsActive());
    }

    @Test
    public void caseListAndDetailAreStoredAndReadBack() {
        PatientController controller = new PatientController(view);
        // The medical type comes from the param, not the reply, and the list is stored under type
        // 1.
        reply(controller, ServerUrl.CASE_LIST, param(ServerParamKeys.CASE_LIST.MEDICAL_TYPE, 1),
                "{'medicalList':[{'id':11,'clientName':'张三','email':'a@b.cn','images':'m/a.jpg,m/b.jpg'},{'id':12}]}");
        reply(controller, ServerUrl.CASE_DETAIL, param(ServerParamKeys.CASE_DETAIL.MEDICAL_ID, 11L),
                "{'id':11,'name':'张三','solution':'多休息','diseaseStatusList':[{'diseaseStatus':'颈椎病'}],'trackList':[{}]}");
        PatientModel model = PatientModel.getsInstance();
        List<CaseInfo> cases = model.getCases(1);
        // Case 12 is read back ahead of case 11.
        assertEquals(Long.valueOf(12), cases.get(0).getId());
        assertEquals(2, cases.size());
        CaseInfo detail = model.getCaseById(11L);
        assertEquals("a@b.cn", detail.getEmail());
        assertEquals("多休息", detail.getSolutionShow());
        // The comma-separated "images" string is split in order, so index 1 is "m/b.jpg".
        assertEquals("m/b.jpg", detail.getImageUrl(1));
        assertEquals("颈椎病", model.getDiseasesListByCaseId(11L).get(0).getDiseaseStatus());
        // The detail's disease and track lists are stored under case 11 and read back by that id.
        assertEquals(1, model.getCaseTrackListByCaseId(11L).size());
    }

    @Test
    public void chatKeepsOrderAndMarksFailedSend() {
        PatientController controller = new PatientController(view);
        ParamEntity<Long> doctor = ServerParamKeys.GET_MSG_LIST.DOCTOR_ID;
        reply(controller, ServerUrl.GET_MSG_LIST, param(doctor, 5L),
                "{'messages':[{'id':20,'msgType':'text','creationTime':2},{'id':19,'msgType':'text','creationTime':1}]}");
        reply(controller, ServerUrl.GET_NEW_MSG, param(doctor, 5L), "{'messages':[{'id':21,'msgType':'text','creationTime':3}]}");
        reply(controller, ServerUrl.GET_MSG_LIST, param(doctor, 5L), "{'messages':[{'id':18,'msgType':'text','creationTime':0}]}");
        SessionModel model = SessionModel.getsInstance();
        List<Long> ids = new ArrayList<>();
        for (ChatMessage msg : model.getHistoryChatMessage(5L, 0L)) ids.add(msg.getId());
        // Messages read back in ascending id and time order (18, 19, 20, 21), whatever order they
        // arrived in.
        assertEquals(Arrays.asList(18L, 19L, 20L, 21L), ids);

        ChatMessage sending = model.prepearTextMessageForSend(5L, "你好");
        // A message prepared for sending is stored at once with status 2.
        assertEquals(Integer.valueOf(2), sending.getStatus());
        model.msgSenFailed(sending.getLocalId());
        List<ChatMessage> newest = model.getNewChatMessage(5L, 21L);
        assertEquals("你好", newest.get(0).getContent());
        // After msgSenFailed the same local message has status 3, and it comes first when reading
        // from message 21.
        assertEquals(Integer.valueOf(3), newest.get(0).getStatus());
    }

    @Test
    public void deviceReadingsAreSavedAndLastTwoReadBack() {
        // The readings belong to whichever user UserModel holds when this test runs.
        Long userId = UserModel.getsInstance().getUserInfo().getUserId();
        DeviceModel model = DeviceModel.getsInstance();
        for (int i = 1; i <= 3; i++) {
            // lowHead runs 1, 2, 3 with times 1000, 2000 and 3000, so the last two are lowHead 3
            // then 2.
            model.saveDeviceInfo(new DeviceInfo(null, userId, "AA:BB:CC:DD:EE:FF", i, 0, 0, 0, 0, 0, 0, 0, 1000L * i));
        }
        List<DeviceInfo> lastTwo = model.getLastTwoDeviceInfo();
        assertEquals(2, lastTwo.size());
        assertEquals(3, lastTwo.get(0).getLowHead());
        assertEquals(2, lastTwo.get(1).getLowHead());
        // The colons of the MAC address are dropped on save or read.
        assertEquals("AABBCCDDEEFF", lastTwo.get(0).getMac());
    }

    @Test
    public void articlesAndLecturesReplaceOnFirstPageAndAppendAfter() {
        PublicInfoController controller = new PublicInfoController(view);
        PublicInfoModel model = PublicInfoModel.getsInstance();
        ParamEntity<Integer> articlePage = ServerParamKeys.GET_POPULAR_ARTICLES.PAGENO;
        reply(controller, ServerUrl.GET_POPULAR_ARTICLES, param(articlePage, 1),
                "{'hasMore':true,'rows':[{'id':1,'createTime':1000},{'id':2,'createTime':2000}]}");
        reply(controller, ServerUrl.GET_POPULAR_ARTICLES, param(articlePage, 2), "{'rows':[{'id':3,'createTime':500}]}");
        List<Long> ids = new ArrayList<>();
        for (Article article : model.getArticles()) ids.add(article.getId());
        // Page 1 gives 2 (time 2000) and 1 (time 1000); page 2 adds 3 (time 500) after them. This
        // is also newest createTime first.
        assertEquals(Arrays.asList(2L, 1L, 3L), ids);
        reply(controller, ServerUrl.GET_POPULAR_ARTICLES, param(articlePage, 1), "{'rows':[{'id':4,'createTime':3000}]}");
        // A new page 1 replaces every stored article, leaving only article 4.
        assertEquals(1, model.getArticles().size());

        ParamEntity<Integer> lecturePage = ServerParamKeys.GET_CATHEDRA.PAGENO;
        reply(controller, ServerUrl.GET_CATHEDRA, param(lecturePage, 1), "{'lectures':[{'id':1,'updateDate':2000}]}");
        reply(controller, ServerUrl.GET_CATHEDRA, param(lecturePage, 2), "{'lectures':[{'id':2,'updateDate':1000}]}");
        // Lecture page 2 appends, so two lectures are stored.
        assertEquals(2, model.getCathedras().size());
        reply(controller, ServerUrl.GET_CATHEDRA, param(lecturePage, 1), "{'lectures':[{'id':3,'updateDate':3000}]}");
        List<Cathedra> lectures = model.getCathedras();
        // As with articles, lecture page 1 replaces the stored list, so only lecture 3 is left.
        assertEquals(1, lectures.size());
        assertEquals(Long.valueOf(3), lectures.get(0).getId());
    }
}
