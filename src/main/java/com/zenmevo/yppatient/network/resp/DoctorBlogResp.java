/*
 * Groups an Evaluation, a list of DoctorBlog entries, a praisesum count and a systemtime value
 * behind getters and setters. praisesum and systemtime are boxed, so they can be null, and
 * unboxing them without a check throws a NullPointerException.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.DoctorBlog;
import com.zenmevo.yppatient.entity.Evaluation;

import java.util.ArrayList;
import java.util.List;

public class DoctorBlogResp extends BaseResp {
    Evaluation evaluation;
    List<DoctorBlog> homepages;
    Integer praisesum;
    Long systemtime;

    public Long getSystemtime() {
        return systemtime;
    }

    public void setSystemtime(Long systemtime) {
        this.systemtime = systemtime;
    }

    public Integer getPraisesum() {
        return praisesum;
    }

    public void setPraisesum(Integer praisesum) {
        this.praisesum = praisesum;
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * Never returns null: an unset list yields a new empty ArrayList, so callers can iterate
     * directly, but items added to that empty list are not kept in this object.
     */
    public List<DoctorBlog> getHomepages() {
        if(homepages == null) {
            return new ArrayList<>();
        } else {
            return homepages;
        }
    }

    public void setHomepages(List<DoctorBlog> homepages) {
        this.homepages = homepages;
    }
}
