/*
 * Response with two lists: DiseaseInfo status entries, and short doctor entries that hold only an
 * id and a name instead of full DoctorInfo objects.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.DiseaseInfo;

import java.util.List;

public class SpeciallistDoctorListResp extends BaseResp {
    List<DiseaseInfo> diseaseStatusList;
    List<DocInfoResp> docList;

    public List<DiseaseInfo> getDiseaseStatusList() {
        return diseaseStatusList;
    }

    public List<DocInfoResp> getDocList() {
        return docList;
    }

    /**
     * Static nested, so it can be created without an outer instance; its boxed id reads null when
     * absent.
     */
    public static class DocInfoResp {
        Long docId;
        String docName;

        public Long getDocId() {
            return docId;
        }

        public String getDocName() {
            return docName;
        }
    }
}
