/*
 * Plain holder for one evaluation row: an optional id and doctorId, a primitive int satisfaction
 * and free-text content, filled and read by EvaluationDao.
 */
package com.zenmevo.yppatient.entity;

/**
 * Entity mapped to table "evaluation".
 */
public class Evaluation {

    private Long id;
    private Long doctorId;
    /**
     * Primitive int, so it defaults to 0 and can never be null; EvaluationDao relies on this to
     * bind it without a null check.
     */
    private int satisfaction;
    private String evaluationContent;

    public Evaluation() {
    }

    public Evaluation(Long id, Long doctorId, int satisfaction, String evaluationContent) {
        this.id = id;
        this.doctorId = doctorId;
        this.satisfaction = satisfaction;
        this.evaluationContent = evaluationContent;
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

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    /**
     * Widens the stored int, so a satisfaction of 4 is returned as 4.0.
     */
    public float getFloatSatisfaction() {
        return satisfaction;
    }

    /**
     * The narrowing cast truncates toward zero, so 4.7 becomes 4 and -0.5 becomes 0; only whole
     * numbers are kept.
     */
    public void setFloatSatisfaction(float floatSatisfaction) {
        this.satisfaction = (int) floatSatisfaction;
    }

}
