/*
 * Carries a case's detail fields as plain properties with getter and setter pairs on top of
 * BaseResp. getCaseInfo copies a subset of them into a new CaseInfo by reading through the
 * getters, so the result reflects whatever values are set at call time. The fields email, phone,
 * doctorId, canEdit, healthTrack, diseaseStatusList, trackList, isComplet and isTracking are not
 * copied; they are reachable only through their own getters.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.CaseInfo;
import com.zenmevo.yppatient.entity.CaseTrack;
import com.zenmevo.yppatient.entity.DiseaseInfo;

import java.util.List;

public class CaseDetailResp extends BaseResp {

    /*
    * 用户信息
    * */
    private Long id;
    private String email;
    private String name;
    private String workTime;
    private String phone;
    private int gender;
    private int doctorId;
    private String docName;
    private String solution;
    private String suggest;
    /**
     * Images are held as one String, not a list, and getCaseInfo passes that String along
     * unchanged.
     */
    private String images;
    private int canEdit;
    /**
     * The accessor names getTrackTIme and setTrackTIme follow this spelling, and getCaseInfo calls
     * them by these names.
     */
    private String trackTIme;
    private int healthTrack;
    private String effect;
    /**
     * The string form and diseaseStatusList are separate fields; only this string reaches
     * CaseInfo.
     */
    private String diseaseStatus;
    private List<DiseaseInfo> diseaseStatusList;
    private String exerciseTime;
    private List<CaseTrack> trackList;
    /**
     * isComplet and isTracking are int flags that read 0 when never set.
     */
    private int isComplet;
    private int isTracking; //是否在追踪

    public int getHealthTrack() {
        return healthTrack;
    }

    public void setHealthTrack(int healthTrack) {
        this.healthTrack = healthTrack;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getTrackTIme() {
        return trackTIme;
    }

    public void setTrackTIme(String trackTIme) {
        this.trackTIme = trackTIme;
    }

    public int getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(int canEdit) {
        this.canEdit = canEdit;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public List<DiseaseInfo> getDiseaseStatusList() {
        return diseaseStatusList;
    }

    public void setDiseaseStatusList(List<DiseaseInfo> diseaseStatusList) {
        this.diseaseStatusList = diseaseStatusList;
    }

    public String getDiseaseStatus() {
        return diseaseStatus;
    }

    public void setDiseaseStatus(String diseaseStatus) {
        this.diseaseStatus = diseaseStatus;
    }

    public int getIsTracking() {
        return isTracking;
    }

    public void setIsTracking(int isTracking) {
        this.isTracking = isTracking;
    }

    public String getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(String exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public List<CaseTrack> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<CaseTrack> trackList) {
        this.trackList = trackList;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsComplet() {
        return isComplet;
    }

    public void setIsComplet(int isComplet) {
        this.isComplet = isComplet;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Builds a fresh CaseInfo on every call, so edits to the returned object never write back here
     * and two calls give two separate objects. For example, with name set to a patient's name and
     * trackTIme left unset, the result has that clientName and a null trackTIme.
     */
    public CaseInfo getCaseInfo() {
        CaseInfo caseInfo = new CaseInfo();
        caseInfo.setId(getId());
        // This class's name field becomes CaseInfo's clientName, not a field called name.
        caseInfo.setClientName(getName());
        caseInfo.setDocName(getDocName());
        caseInfo.setDiseaseStatus(getDiseaseStatus());
        caseInfo.setEffect(getEffect());
        caseInfo.setExerciseTime(getExerciseTime());
        caseInfo.setWorkTime(getWorkTime());
        caseInfo.setGender(getGender());
        caseInfo.setImages(getImages());
        caseInfo.setSolution(getSolution());
        caseInfo.setSuggest(getSuggest());
        caseInfo.setTrackTIme(getTrackTIme());
        return caseInfo;
    }
}
