/*
 * Holds a disease status string tied to a case id, plus the _id key that DaoSession's
 * DiseaseInfoDao works with; its fields are package-private, so other classes in this package can
 * set them without going through the accessors.
 */
package com.zenmevo.yppatient.entity;

public class DiseaseInfo {

    Long _id;
    String diseaseStatus;
    Long caseId;

    /**
     * All three values may be null, as their boxed and String types allow.
     */
    public DiseaseInfo(Long _id, String diseaseStatus, Long caseId) {
        this._id = _id;
        this.diseaseStatus = diseaseStatus;
        this.caseId = caseId;
    }

    public DiseaseInfo() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getDiseaseStatus() {
        return diseaseStatus;
    }

    public void setDiseaseStatus(String diseaseStatus) {
        this.diseaseStatus = diseaseStatus;
    }

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

}
