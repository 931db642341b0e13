/*
 * Holds one case record as CaseInfoDao loads it from or saves it to the case_info table. Every
 * column is a boxed field, so a NULL column stays null. Besides the plain accessors, it offers
 * display helpers: getImageUrl picks one entry out of the comma-separated images value, and the
 * three ...Show methods substitute the placeholder "暂无" for a null or empty text.
 */
package com.zenmevo.yppatient.entity;

import android.text.TextUtils;

/**
 * Entity mapped to table "case_info".
 */
public class CaseInfo {

    private Long id;
    private String clientName;
    private String docName;
    private Long doctorId;
    private String diseaseStatus;
    private String createDate;
    /**
     * A comma-separated list stored in a single TEXT column and split on demand by getImageUrl.
     */
    private String images;
    private String email;
    private String phone;
    private Integer gender;
    private String exerciseTime;
    private String workTime;
    private String solution;
    private String suggest;
    private String effect;
    private String trackTIme;
    private Integer caseType;
    private Integer order;

    public CaseInfo() {
    }

    /**
     * Parameters follow the table's column order 0 to 17, which CaseInfoDao.readEntity relies on
     * when it calls this constructor positionally. Reordering them without changing that reader
     * would silently swap same-typed values, such as the many Strings.
     */
    public CaseInfo(Long id, String clientName, String docName, Long doctorId, String diseaseStatus, String createDate, String images, String email, String phone, Integer gender, String exerciseTime, String workTime, String solution, String suggest, String effect, String trackTIme, Integer caseType, Integer order) {
        this.id = id;
        this.clientName = clientName;
        this.docName = docName;
        this.doctorId = doctorId;
        this.diseaseStatus = diseaseStatus;
        this.createDate = createDate;
        this.images = images;
        this.email = email;
        this.phone = phone;
        this.gender = gender;
        this.exerciseTime = exerciseTime;
        this.workTime = workTime;
        this.solution = solution;
        this.suggest = suggest;
        this.effect = effect;
        this.trackTIme = trackTIme;
        this.caseType = caseType;
        this.order = order;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getDiseaseStatus() {
        return diseaseStatus;
    }

    public void setDiseaseStatus(String diseaseStatus) {
        this.diseaseStatus = diseaseStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(String exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getTrackTIme() {
        return trackTIme;
    }

    public void setTrackTIme(String trackTIme) {
        this.trackTIme = trackTIme;
    }

    public Integer getCaseType() {
        return caseType;
    }

    public void setCaseType(Integer caseType) {
        this.caseType = caseType;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * images 以","分隔, 取第index张, 没有时返回""
     */
    public String getImageUrl(int index) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case returns "" without
        // splitting.
        if (TextUtils.isEmpty(images)) {
            return "";
        }
        // String.split drops trailing empty pieces: "a.jpg,b.jpg," yields two entries, so index 2
        // returns "". An inner empty piece is kept, so "a.jpg,,b.jpg" with index 1 returns "".
        String[] urls = images.split(",");
        // index must be zero or more. Only the upper bound is checked here, and a negative value
        // throws ArrayIndexOutOfBoundsException.
        return index < urls.length ? urls[index] : "";
    }

    public String getEffectShow() {
        // An effect of null or "" gives "暂无". Any other text, even one made only of spaces, is
        // returned unchanged because TextUtils.isEmpty does not trim.
        return TextUtils.isEmpty(effect) ? "暂无" : effect;
    }

    public String getSolutionShow() {
        return TextUtils.isEmpty(solution) ? "暂无" : solution;
    }

    public String getSugestionShow() {
        return TextUtils.isEmpty(suggest) ? "暂无" : suggest;
    }

}
