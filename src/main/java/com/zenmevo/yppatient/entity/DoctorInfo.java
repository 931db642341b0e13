/*
 * Holds a doctor's profile and the current patient's relation to that doctor, all as nullable
 * fields. Helper methods turn null counts into 0 and null flags into false for display. equals and
 * hashCode compare only doctorid, so two objects for the same doctor match in sets and maps even
 * when their other fields differ.
 */
package com.zenmevo.yppatient.entity;

/**
 * Entity mapped to table "doctor_info".
 */
public class DoctorInfo {

    /**
     * The only field used by equals and hashCode.
     */
    private Long doctorid;
    private String doctorname;
    private String headpic;
    private String jobtitle;
    private String hospital;
    private String department;
    private String introduction;
    private String patientNum;
    private Integer bindnum;
    private Integer praisenum;
    /**
     * Nullable; isPraise() treats null as false, while getIsPraise returns it unchanged.
     */
    private Boolean isPraise;
    private String isfree;
    private String onetimeprice;
    private String txtconsult;
    /**
     * Read by isPayAttention, which accepts only the value 1.
     */
    private Integer status;
    private Integer specialistOrder;
    private Integer myDoctorOrder;

    public DoctorInfo() {
    }

    public DoctorInfo(Long doctorid, String doctorname, String headpic, String jobtitle, String hospital, String department, String introduction, String patientNum, Integer bindnum, Integer praisenum, Boolean isPraise, String isfree, String onetimeprice, String txtconsult, Integer status, Integer specialistOrder, Integer myDoctorOrder) {
        this.doctorid = doctorid;
        this.doctorname = doctorname;
        this.headpic = headpic;
        this.jobtitle = jobtitle;
        this.hospital = hospital;
        this.department = department;
        this.introduction = introduction;
        this.patientNum = patientNum;
        this.bindnum = bindnum;
        this.praisenum = praisenum;
        this.isPraise = isPraise;
        this.isfree = isfree;
        this.onetimeprice = onetimeprice;
        this.txtconsult = txtconsult;
        this.status = status;
        this.specialistOrder = specialistOrder;
        this.myDoctorOrder = myDoctorOrder;
    }

    public Long getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(Long doctorid) {
        this.doctorid = doctorid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPatientNum() {
        return patientNum;
    }

    public void setPatientNum(String patientNum) {
        this.patientNum = patientNum;
    }

    public Integer getBindnum() {
        return bindnum;
    }

    public void setBindnum(Integer bindnum) {
        this.bindnum = bindnum;
    }

    public Integer getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(Integer praisenum) {
        this.praisenum = praisenum;
    }

    public Boolean getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Boolean isPraise) {
        this.isPraise = isPraise;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public String getOnetimeprice() {
        return onetimeprice;
    }

    public void setOnetimeprice(String onetimeprice) {
        this.onetimeprice = onetimeprice;
    }

    public String getTxtconsult() {
        return txtconsult;
    }

    public void setTxtconsult(String txtconsult) {
        this.txtconsult = txtconsult;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSpecialistOrder() {
        return specialistOrder;
    }

    public void setSpecialistOrder(Integer specialistOrder) {
        this.specialistOrder = specialistOrder;
    }

    public Integer getMyDoctorOrder() {
        return myDoctorOrder;
    }

    public void setMyDoctorOrder(Integer myDoctorOrder) {
        this.myDoctorOrder = myDoctorOrder;
    }

    public String getBindnumStr() {
        // A null bindnum prints as "0" rather than "null"; a value of 12 gives "12".
        return String.valueOf(bindnum == null ? 0 : bindnum);
    }

    public String getPraisenumStr() {
        // Same null-to-zero rule, applied to praisenum.
        return String.valueOf(praisenum == null ? 0 : praisenum);
    }

    public boolean isPraise() {
        // Unboxes only after the null check, so both null and false give false.
        return isPraise != null && isPraise;
    }

    /**
     * status 1 = 已关注
     */
    public boolean isPayAttention() {
        // The null check comes first because comparing a null Integer with 1 would unbox it and
        // throw; any status other than 1 gives false.
        return status != null && status == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null and unrelated classes, and accepts subclasses.
        if (!(o instanceof DoctorInfo)) return false;
        DoctorInfo that = (DoctorInfo) o;
        // Objects are equal when both doctorid values are equal or both are null; every other
        // field is ignored, so two objects with null doctorid are equal.
        return doctorid != null ? doctorid.equals(that.doctorid) : that.doctorid == null;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals so that equal objects hash alike; a null doctorid
        // hashes to 0.
        return doctorid != null ? doctorid.hashCode() : 0;
    }

}
