/*
 * Holds one case_track row: its own id and a caseId, both boxed so a NULL column stays null, read
 * and written by CaseTrackDao.
 */
package com.zenmevo.yppatient.entity;

/**
 * Entity mapped to table "case_track".
 */
public class CaseTrack {

    private Long id;
    private Long caseId;

    public CaseTrack() {
    }

    public CaseTrack(Long id, Long caseId) {
        this.id = id;
        this.caseId = caseId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

}
