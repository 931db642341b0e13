/*
 * Holds one article's fields and supplies the time text that the ViewBinder interface of the home
 * sub-fragment asks for, built by StrUtil from the creation time.
 */
package com.zenmevo.yppatient.entity;

import com.zenmevo.yppatient.fragments.BaseHomeSubFragment;
import com.zenmevo.yppatient.utils.StrUtil;

/**
 * Entity mapped to table "article".
 */
public class Article implements BaseHomeSubFragment.ViewBinder {

    private Long id;
    private String title;
    private String author;
    private String content;
    /**
     * May be null; getTime passes its decimal string to StrUtil.
     */
    private Long createTime;

    public Article() {
    }

    public Article(Long id, String title, String author, String content, Long createTime) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.content = content;
        this.createTime = createTime;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String getTime() {
        // A null creation time gives an empty string. Otherwise, for example, 1500 is passed on as
        // the string "1500".
        return createTime == null ? "" : StrUtil.getTime(String.valueOf(createTime));
    }

}
