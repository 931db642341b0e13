/*
 * Holder for one out_call_info row with an optional id, doctorId, a three-state active flag and
 * content text, filled and read by OutCallInfoDao.
 */
package com.zenmevo.yppatient.entity;

/**
 * Entity mapped to table "out_call_info".
 */
public class OutCallInfo {

    private Long id;
    private Long doctorId;
    private Boolean active;
    private String content;

    public OutCallInfo() {
    }

    public OutCallInfo(Long id, Long doctorId, Boolean active, String content) {
        this.id = id;
        this.doctorId = doctorId;
        this.active = active;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Collapses the three states of active into two: null and false both give false, and only a
     * true value gives true.
     */
    public boolean getIsActive() {
        return active != null && active;
    }

}
