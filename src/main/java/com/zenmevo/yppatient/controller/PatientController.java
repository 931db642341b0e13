/*
 * Fills PatientModel, DeviceModel and SessionModel from successful case, specialist, device-data,
 * image-upload and chat-message responses. handleSuccess compares the url by identity with
 * ServerUrl constants, parses responseStr into the matching response type and pushes the result to
 * the model. Most of these calls pass the url key. Parameters such as the page number, type or
 * doctor id are read back from the request bundle. handleFailed adds nothing to AppController.
 */
package com.zenmevo.yppatient.controller;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.yppatient.entity.CaseInfo;
import com.zenmevo.yppatient.entity.CaseTrack;
import com.zenmevo.yppatient.entity.DeviceInfo;
import com.zenmevo.yppatient.entity.DiseaseInfo;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.model.DeviceModel;
import com.zenmevo.yppatient.model.PatientModel;
import com.zenmevo.yppatient.model.SessionModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.BaseResp;
import com.zenmevo.yppatient.network.resp.CaseDetailResp;
import com.zenmevo.yppatient.network.resp.CaseListResp;
import com.zenmevo.yppatient.network.resp.ChatMessageHistoryListResp;
import com.zenmevo.yppatient.network.resp.DeviceHistoryResp;
import com.zenmevo.yppatient.network.resp.ImageResp;
import com.zenmevo.yppatient.network.resp.SpeciallistDoctorListResp;

import java.util.ArrayList;
import java.util.List;

public class PatientController extends AppController {
    public PatientController(IView view) {
        super(view);
    }

    @Override
    public void handleFailed(UrlEntity url, BaseResp resp, Bundle bundle) {
        super.handleFailed(url, resp, bundle);
    }

    @Override
    public void handleSuccess(UrlEntity url, Bundle bundle, String responseStr) {
        if (url == ServerUrl.CASE_LIST) {
            CaseListResp resp = JsonUtil.parse(responseStr, CaseListResp.class);
            Integer type = ServerParamKeys.CASE_LIST.MEDICAL_TYPE.get(bundle);
            // The last flag is always true here, whatever the requested page.
            PatientModel.getsInstance().updateCaseList(url.getKey(), resp.getMedicalList(), type, true);
        }

        if (url == ServerUrl.CASE_DETAIL) {
            CaseDetailResp resp = JsonUtil.parse(responseStr, CaseDetailResp.class);

            final List<DiseaseInfo> diseaseInfos = resp.getDiseaseStatusList();
            final List<CaseTrack> caseTracks = resp.getTrackList();
            final CaseInfo caseInfo = resp.getCaseInfo();
            // The request bundle is passed along so the model can read the request parameters.
            PatientModel.getsInstance().updateCaseDetail(url.getKey(), caseInfo, diseaseInfos, caseTracks, bundle);
        }

        // Turns each doctor entry into a DoctorInfo carrying only id and name; this update passes
        // no url key.
        if(url==ServerUrl.My_SPECEILIST) {
            SpeciallistDoctorListResp resp = JsonUtil.parse(responseStr, SpeciallistDoctorListResp.class);
            final List<DiseaseInfo> status= resp.getDiseaseStatusList();
            final List<SpeciallistDoctorListResp.DocInfoResp> doclistResp = resp.getDocList();
            final List<DoctorInfo> doclists=new ArrayList<DoctorInfo>();
            for(SpeciallistDoctorListResp.DocInfoResp docInfoResp : doclistResp) {
                DoctorInfo info = new DoctorInfo();
                info.setDoctorid(docInfoResp.getDocId());
                info.setDoctorname(docInfoResp.getDocName());
                doclists.add(info);
            }
            PatientModel.getsInstance().updateSpeciallistDoctorList(doclists, status);
        }

        /**
         * 获取设备数据
         */
        if (url == ServerUrl.GET_DEVICE_DATA) {
            DeviceHistoryResp resp = JsonUtil.parse(responseStr, DeviceHistoryResp.class);
            List<DeviceInfo> deviceInfos = resp.getMonitoringdata();
            boolean hasMore = resp.isHasMore();
            Integer pageNo = ServerParamKeys.GET_DEVICE_DATA.PAGE_NO.get(bundle);
            // Only page 1 marks the data as a first page, and a null pageNo gives false. hasMore
            // comes from the response, not from the page number.
            DeviceModel.getsInstance().updateDeviceInfosInMemery(url.getKey(), deviceInfos, hasMore, pageNo != null && pageNo.equals(Integer.valueOf(1)));
        }


        //上传图片成功的回调
        if (url == ServerUrl.UPLOAD_IMAGE) {
            // Nothing happens when no prefix was sent with the upload.
            String prefix = ServerParamKeys.UPLOAD_IMAGE.PREFIX.get(bundle);
            if (!TextUtils.isEmpty(prefix)) {
                // Reads the same text as responseStr, since AppController took responseStr from
                // this bundle entry.
                ImageResp imageResp = JsonUtil.parse(bundle.getString("result"), ImageResp.class);
                String path = imageResp.getUrl();
                // Prefix "M" and any other non-empty prefix lead to the same SessionModel
                // notification, keyed by UPLOAD_IMAGE.
                if ("M".equals(prefix)) {
                    SessionModel.getsInstance().notifyImageUploadSuccess(ServerUrl.UPLOAD_IMAGE.getKey(), path, bundle);
                } else {
                    SessionModel.getsInstance().notifyImageUploadSuccess(ServerUrl.UPLOAD_IMAGE.getKey(), path, bundle);
                }
            }
        }

        //获取聊天记录列表
        if (url == ServerUrl.GET_MSG_LIST) {
            ChatMessageHistoryListResp resp = JsonUtil.parse(responseStr, ChatMessageHistoryListResp.class);
            // The doctor id is read from the request bundle because the message list is stored per
            // doctor.
            Long doctorId = ServerParamKeys.GET_MSG_LIST.DOCTOR_ID.get(bundle);
            SessionModel.getsInstance().updateHistoryMsg(url.getKey(), resp.getMessages(), doctorId);
        }
        if (url == ServerUrl.GET_NEW_MSG) {
            ChatMessageHistoryListResp resp = JsonUtil.parse(responseStr, ChatMessageHistoryListResp.class);
            // New messages reuse the GET_MSG_LIST doctor id key, so both urls must carry the id
            // under it.
            Long doctorId = ServerParamKeys.GET_MSG_LIST.DOCTOR_ID.get(bundle);
            SessionModel.getsInstance().updateNewMsg(url.getKey(), resp.getMessages(), doctorId);
        }
    }
}
