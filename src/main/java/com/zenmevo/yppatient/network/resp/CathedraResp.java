/*
 * Pairs a list of Cathedra entries with a hasMore flag; the flag defaults to false and the list to
 * null until their setters run.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.Cathedra;

import java.util.List;

public class CathedraResp extends BaseResp {
    boolean hasMore;
    List<Cathedra> lectures;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<Cathedra> getLectures() {
        return lectures;
    }

    public void setLectures(List<Cathedra> lectures) {
        this.lectures = lectures;
    }
}
