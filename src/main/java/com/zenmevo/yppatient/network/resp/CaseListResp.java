/*
 * Holds a list of CaseInfo entries under medicalList, returned as stored and null until
 * setMedicalList runs.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.CaseInfo;

import java.util.List;

public class CaseListResp extends BaseResp {

    List<CaseInfo> medicalList;

    public List<CaseInfo> getMedicalList() {
        return medicalList;
    }

    public void setMedicalList(List<CaseInfo> medicalList) {
        this.medicalList = medicalList;
    }
}
