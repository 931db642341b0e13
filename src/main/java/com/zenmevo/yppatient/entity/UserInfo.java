/*
 * Holder for a user_info row: a primitive userId plus nickname, phone, gender, birthday, headpic,
 * token and ypCode. It has a no-argument constructor and one that takes every field in declaration
 * order.
 */
package com.zenmevo.yppatient.entity;

/**
 * Entity mapped to table "user_info".
 */
public class UserInfo {

    /**
     * Primitive long, so a UserInfo built with the no-argument constructor has userId 0 rather
     * than null, and an unset id cannot be told apart from an id of 0.
     */
    private long userId;
    private String nickname;
    private String phone;
    /**
     * Boxed Integer, so unlike userId this can be null; unboxing it into an int throws when it is
     * null.
     */
    private Integer gender;
    /**
     * Kept as a String; this class does no parsing or format check on it.
     */
    private String birthday;
    private String headpic;
    private String token;
    private String ypCode;

    public UserInfo() {
    }

    public UserInfo(long userId, String nickname, String phone, Integer gender, String birthday, String headpic, String token, String ypCode) {
        this.userId = userId;
        this.nickname = nickname;
        this.phone = phone;
        this.gender = gender;
        this.birthday = birthday;
        this.headpic = headpic;
        this.token = token;
        this.ypCode = ypCode;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getYpCode() {
        return ypCode;
    }

    public void setYpCode(String ypCode) {
        this.ypCode = ypCode;
    }

}
