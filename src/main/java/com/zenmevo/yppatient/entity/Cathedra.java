/*
 * Holds one cathedra row (title, author, file path and a numeric update date) for CathedraDao. It
 * also serves as a BaseHomeSubFragment.ViewBinder, to which it supplies a time text through
 * getTime.
 */
package com.zenmevo.yppatient.entity;

import com.zenmevo.yppatient.fragments.BaseHomeSubFragment;
import com.zenmevo.yppatient.utils.StrUtil;

/**
 * Entity mapped to table "cathedra".
 */
public class Cathedra implements BaseHomeSubFragment.ViewBinder {

    private Long id;
    private String title;
    private String author;
    private String filePath;
    private Long updateDate;

    public Cathedra() {
    }

    public Cathedra(Long id, String title, String author, String filePath, Long updateDate) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.filePath = filePath;
        this.updateDate = updateDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String getTime() {
        // A null updateDate yields "" without calling StrUtil. Otherwise the number is passed as
        // its decimal text, so an updateDate of 1500 reaches StrUtil.getTime as "1500".
        return updateDate == null ? "" : StrUtil.getTime(String.valueOf(updateDate));
    }

}
