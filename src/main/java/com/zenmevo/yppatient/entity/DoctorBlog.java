/*
 * Plain holder for a doctor blog post: id key, doctorId, title, content and creationtime, all
 * nullable. DoctorBlogDao builds it through the all-fields constructor, whose argument order
 * matches the table's column order.
 */
package com.zenmevo.yppatient.entity;

/**
 * Entity mapped to table "doctor_blog".
 */
public class DoctorBlog {

    /**
     * Key stored in the _id column; null until DoctorBlogDao inserts the row and writes back the
     * row id.
     */
    private Long id;
    private Long doctorId;
    private String title;
    private String content;
    private Long creationtime;

    public DoctorBlog() {
    }

    public DoctorBlog(Long id, Long doctorId, String title, String content, Long creationtime) {
        this.id = id;
        this.doctorId = doctorId;
        this.title = title;
        this.content = content;
        this.creationtime = creationtime;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreationtime() {
        return creationtime;
    }

    public void setCreationtime(Long creationtime) {
        this.creationtime = creationtime;
    }

}
