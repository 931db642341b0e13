/*
 * Fills DoctorModel from successful doctor-related responses. handleSuccess compares the url by
 * identity with ServerUrl constants, parses responseStr into the matching response type and passes
 * the rows to DoctorModel with the url key. For paged lists it works out from the request bundle
 * whether this is the first page. handleFailed reacts only to a failed praise request, setting the
 * praise state back to false.
 */
package com.zenmevo.yppatient.controller;

import android.os.Bundle;

import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.OutCallInfo;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.BaseResp;
import com.zenmevo.yppatient.network.resp.DoctorBlogResp;
import com.zenmevo.yppatient.network.resp.DoctorDetailResp;
import com.zenmevo.yppatient.network.resp.EvaluationResp;
import com.zenmevo.yppatient.network.resp.MyDoctorResp;
import com.zenmevo.yppatient.network.resp.PayAttentionResp;
import com.zenmevo.yppatient.network.resp.SpecialistResp;

import java.util.List;

public class DoctorController extends AppController {
    /**
     * Compared with the GET_PATIENT_EVALUATION from id to detect the first page.
     */
    public static final Long START_ID = 0L;

    public DoctorController(IView view) {
        super(view);
    }

    @Override
    public void handleSuccess(UrlEntity url, Bundle bundle, String responseStr) {
        if (url == ServerUrl.GET_MY_DOCTOR) {
            // Integer.valueOf(1).equals(pageno) is null-safe: pageno 1 gives true, while 2 or a
            // missing value gives false.
            Integer pageno = ServerParamKeys.GET_MY_DOCTOR.PAGENO.get(bundle);
            MyDoctorResp resp = JsonUtil.parse(responseStr, MyDoctorResp.class);
            final List<DoctorInfo> doctorInfos = resp.getDoctorlist();
            final Integer total = resp.getTotal();
            // The server total is stored before the doctor list is applied.
            DoctorModel.getsInstance().setMyDoctorTotal(total);
            DoctorModel.getsInstance().updateMyDoctors(url.getKey(), doctorInfos, Integer.valueOf(1).equals(pageno));
        }
        if (url == ServerUrl.GET_SPECIALIST) {
            Integer pageno = ServerParamKeys.GET_SPECIALIST.PAGENO.get(bundle);
            SpecialistResp resp = JsonUtil.parse(responseStr, SpecialistResp.class);
            final List<DoctorInfo> specialist = resp.getDoctors();
            DoctorModel.getsInstance().updateSpecialist(url.getKey(), specialist, Integer.valueOf(1).equals(pageno));
        }
        if (url == ServerUrl.PAY_ATTENTION_TO_DOCTOR) {
            PayAttentionResp resp = JsonUtil.parse(responseStr, PayAttentionResp.class);
            DoctorModel.getsInstance().payAttentionToDoctor(url.getKey(), resp.getDoctorid());
        }
        if (url == ServerUrl.GET_DOCTOR_DETAIL) {
            DoctorDetailResp resp = JsonUtil.parse(responseStr, DoctorDetailResp.class);
            DoctorInfo doctorInfo = resp.getDoctor();
            final List<OutCallInfo> outCallInfos = resp.getOuntCalls();
            DoctorModel.getsInstance().updataDoctorInfoAndOutCallInfo(url.getKey(), doctorInfo, outCallInfos);
        }
        if (url == ServerUrl.DOCTOR_BLOG) {
            DoctorBlogResp resp = JsonUtil.parse(responseStr, DoctorBlogResp.class);
            Long doctorId = ServerParamKeys.DOCTOR_BLOG.DOCTOR_ID.get(bundle);
            Long startId = ServerParamKeys.DOCTOR_BLOG.START_ID.get(bundle);
            // A missing or zero start id marks the first page; for example, startId 0 gives true
            // and 25 gives false.
            DoctorModel.getsInstance().updateDoctorBlogs(url.getKey(), doctorId, resp.getHomepages(), startId == null || startId == 0);
        }
        if (url == ServerUrl.UNPINLESS_DOCTOR) {
            // Reads the doctor id with the DOCTOR_BLOG key, so requests to this url must put the
            // id under that key.
            Long doctorId = ServerParamKeys.DOCTOR_BLOG.DOCTOR_ID.get(bundle);
            DoctorModel.getsInstance().unpinless(url.getKey(), doctorId);
        }
        if (url == ServerUrl.PRAISE_DOCTOR) {
            // Like the unpin case, the doctor id is read with the DOCTOR_BLOG key, and the praise
            // state is set to true.
            Long doctorId = ServerParamKeys.DOCTOR_BLOG.DOCTOR_ID.get(bundle);
            DoctorModel.getsInstance().praiseDoctor(url.getKey(), doctorId, true);
        }

        if (url == ServerUrl.GET_PATIENT_EVALUATION) {
            Long doctorId = ServerParamKeys.GET_PATIENT_EVALUATION.DOCTOR_ID.get(bundle);
            // A missing fromId reads as null, which never equals START_ID.
            Long fromId = ServerParamKeys.GET_PATIENT_EVALUATION.FROM_ID.get(bundle);
            EvaluationResp resp = JsonUtil.parse(responseStr, EvaluationResp.class);
            DoctorModel.getsInstance().setEvaluationTatal(resp.getTotal());
            // START_ID.equals(fromId) is true only for a Long value of 0.
            DoctorModel.getsInstance().updateEvaluation(url.getKey(), doctorId, resp.getRows(), START_ID.equals(fromId));
        }
    }


    @Override
    public void handleFailed(UrlEntity url, BaseResp resp, Bundle bundle) {
        if (url == ServerUrl.PRAISE_DOCTOR) {
            // Only error code 1015 sets the praise state to false. Other failures and other urls
            // leave DoctorModel unchanged, while AppController still notifies the view.
            if (resp.getErrorcode() == 1015) {
                Long doctorId = ServerParamKeys.DOCTOR_BLOG.DOCTOR_ID.get(bundle);
                DoctorModel.getsInstance().praiseDoctor(url.getKey(), doctorId, false);
            }
        }
    }
}
