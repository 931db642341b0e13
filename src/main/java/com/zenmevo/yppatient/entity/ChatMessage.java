/*
 * Holds one chat message as a plain mutable object, with a no-arg constructor and an all-fields
 * constructor that ChatMessageDao uses to build it from a cursor row in column order. localId is
 * the key of the local table and stays null until the DAO inserts the row; id is a separate
 * nullable number with no key role in this class. createMsg builds a fresh outgoing message from
 * the current user and the clock, ready to be stored or sent.
 */
package com.zenmevo.yppatient.entity;

import com.zenmevo.yppatient.model.UserModel;

/**
 * Entity mapped to table "chat_message".
 */
public class ChatMessage {

    /**
     * Primary key of the local table; null means the message has not been inserted yet, and
     * ChatMessageDao writes the new row id here on insert.
     */
    private Long localId;
    private Long id;
    private String sessionId;
    private Long order;
    private Integer status;
    private String msgType;
    private String content;
    private String headpic;
    private Long senderId;
    private Long creationTime;
    private Integer isSystem;

    public ChatMessage() {
    }

    /**
     * Argument order must match the column order ChatMessageDao reads, from localId at cursor
     * column 0 to isSystem at column 10.
     */
    public ChatMessage(Long localId, Long id, String sessionId, Long order, Integer status, String msgType, String content, String headpic, Long senderId, Long creationTime, Integer isSystem) {
        this.localId = localId;
        this.id = id;
        this.sessionId = sessionId;
        this.order = order;
        this.status = status;
        this.msgType = msgType;
        this.content = content;
        this.headpic = headpic;
        this.senderId = senderId;
        this.creationTime = creationTime;
        this.isSystem = isSystem;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public Long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public Integer getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(Integer isSystem) {
        this.isSystem = isSystem;
    }

    /**
     * 本地创建一条待发送的消息, 发送者为当前用户
     */
    public static ChatMessage createMsg(Long doctorId, String content, String msgType) {
        // Only content, msgType, senderId and creationTime are set. localId stays null, so
        // inserting this message makes the DAO assign a new key. getUserInfo() must return
        // non-null here, or the getUserId call throws. creationTime is in epoch milliseconds.
        ChatMessage msg = new ChatMessage();
        msg.setContent(content);
        msg.setMsgType(msgType);
        msg.setSenderId(UserModel.getsInstance().getUserInfo().getUserId());
        msg.setCreationTime(System.currentTimeMillis());
        return msg;
    }

}
