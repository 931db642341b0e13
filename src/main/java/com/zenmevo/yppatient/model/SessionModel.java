/*
 * Stores chat messages per conversation in greenDAO, grouped by a session id built from the
 * patient id and the current user's id taken from UserModel. Each message's order value sorts the
 * conversation. History pages get decreasing values below the lowest stored order, new server
 * messages get increasing values above the highest, and messages made by the prepare methods are
 * inserted with status 2 and one past the highest. Server messages are saved with status 1,
 * msgSenFailed sets status 3, and updateNewMsg deletes the session's status-2 rows before adding
 * new ones. Write methods notify observers afterwards; read methods page through the order values.
 */
package com.zenmevo.yppatient.model;

import android.os.Bundle;

import com.zenmevo.abase.model.BaseModel;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.yppatient.entity.ChatMessage;
import com.zenmevo.yppatient.entity.ChatMessageDao;
import com.zenmevo.yppatient.helper.DBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SessionModel extends BaseModel {

    /**
     * Number of messages returned per page by getHistoryChatMessage.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Bundle key under which notifyImageUploadSuccess passes the uploaded image URLs.
     */
    public static final String IMAGE_URLS = "SessionModel.image_urls";
    public static final String MSG_ID = "SessionModel.msg_id";

    private static SessionModel sInstance = new SessionModel();

    public static SessionModel getsInstance() {
        return sInstance;
    }

    /**
     * Numbers older messages downward from the lowest stored order. Example: lowest order 50 and
     * three messages give 49, 48 and 47 in list order. In an empty session getLowestOrder returns
     * -1, so each message uses its own id as order. Once the counter reaches 0, the remaining
     * messages also fall back to their id.
     */
    public void updateHistoryMsg(int what, List<ChatMessage> chatMsgList, Long patId) {
        String sessionId = getSessionId(patId);
        ChatMessageDao chatMessageDao = DBHelper.getDBHelper().getSession().getChatMessageDao();
        Long order = getLowestOrder(sessionId);
        if (chatMsgList != null && chatMsgList.size() > 0) {
            List<ChatMessage> addList = new ArrayList<ChatMessage>();
            for (ChatMessage chatMessage : chatMsgList) {
                // Messages without a server id are skipped, because replacing by key and the id
                // fallback both need it.
                if (chatMessage.getId() == null) {
                    continue;
                }
                chatMessage.setSessionId(sessionId);
                chatMessage.setStatus(1);
                if (order > 0) {
                    -- order;
                    chatMessage.setOrder(order);
                } else {
                    chatMessage.setOrder(chatMessage.getId());
                }

                addList.add(chatMessage);
            }

            chatMessageDao.insertOrReplaceInTx(addList);
        }

        ObserverUtil.notifyObserver(SessionModel.this, what, 2);
    }

    public void updateNewMsg(int what, List<ChatMessage> chatMsgList, Long patId) {
        String sessionId = getSessionId(patId);
        ChatMessageDao chatMessageDao = DBHelper.getDBHelper().getSession().getChatMessageDao();
        // Deletes this session's status-2 rows, the ones inserted by prepearMessageForSend, before
        // the new messages are added.
        chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.Status.eq(2), ChatMessageDao.Properties.SessionId.eq(sessionId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // Counts up from the highest remaining order. Example: highest order 20 gives new messages
        // 21, 22 and so on. An empty session yields -1, and each message then uses its id as
        // order.
        long order = getBiggestOrder(sessionId);;
        // 添加新消息
        if (chatMsgList != null && chatMsgList.size() > 0) {
            List<ChatMessage> addList = new ArrayList<ChatMessage>();
            for (ChatMessage chatMessage : chatMsgList) {
                // 防止脏数据重复插入
                if (chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.Id.eq(chatMessage.getId())).list().size() < 1) {
                    chatMessage.setSessionId(sessionId);
                    chatMessage.setStatus(1);
                    if (order > 0) {
                        ++ order;
                        chatMessage.setOrder(order);
                    } else {
                        chatMessage.setOrder(chatMessage.getId());
                    }
                    addList.add(chatMessage);
                }
            }

            chatMessageDao.insertOrReplaceInTx(addList);
        }

        ObserverUtil.notifyObserver(SessionModel.this, what, 2);

    }

    /**
     * Highest order in the session, or -1 when the session has no messages.
     */
    private Long getBiggestOrder(String sessionId) {
        ChatMessageDao chatMessageDao = DBHelper.getDBHelper().getSession().getChatMessageDao();
        QueryBuilder<ChatMessage> queryBuilder = chatMessageDao.queryBuilder();
        List<ChatMessage> list = queryBuilder.where(ChatMessageDao.Properties.SessionId.eq(sessionId))
                .orderDesc(ChatMessageDao.Properties.Order)
                .limit(1)
                .list();
        if (list != null && list.size() > 0) {
            return list.get(0).getOrder();
        }
        return -1L;
    }

    /**
     * Lowest order in the session, or -1 when the session has no messages.
     */
    private Long getLowestOrder(String sessionId) {
        ChatMessageDao chatMessageDao = DBHelper.getDBHelper().getSession().getChatMessageDao();
        QueryBuilder<ChatMessage> queryBuilder = chatMessageDao.queryBuilder();
        List<ChatMessage> list = queryBuilder.where(ChatMessageDao.Properties.SessionId.eq(sessionId))
                .orderAsc(ChatMessageDao.Properties.Order)
                .limit(1)
                .list();
        if (list != null && list.size() > 0) {
            return list.get(0).getOrder();
        }
        return -1L;
    }

    /**
     * Returns every message with an order strictly above maxOrder, oldest first, with no page
     * limit.
     */
    public List<ChatMessage> getNewChatMessage(Long patId, Long maxOrder) {
        String sessionId = getSessionId(patId);
        ChatMessageDao chatMessageDao = DBHelper.getDBHelper().getSession().getChatMessageDao();
        QueryBuilder<ChatMessage> queryBuilder = chatMessageDao.queryBuilder();
        List<ChatMessage> list = queryBuilder.where(ChatMessageDao.Properties.SessionId.eq(sessionId),ChatMessageDao.Properties.Order.gt(maxOrder)).orderAsc(ChatMessageDao.Properties.Order).list();
        return list;
    }

    public List<ChatMessage> getHistoryChatMessage(Long patId, Long minOrder) {
        String sessionId = getSessionId(patId);
        ChatMessageDao chatMessageDao = DBHelper.getDBHelper().getSession().getChatMessageDao();
        QueryBuilder<ChatMessage> queryBuilder = chatMessageDao.queryBuilder();
        // A minOrder of 0 or less loads the latest page; a positive value loads the page just
        // before it. A null minOrder throws when unboxed.
        if (minOrder > 0) {
            queryBuilder.where(ChatMessageDao.Properties.SessionId.eq(sessionId), ChatMessageDao.Properties.Order.lt(minOrder));
        } else {
            queryBuilder.where(ChatMessageDao.Properties.SessionId.eq(sessionId));
        }
        // The descending sort with a limit picks the PAGE_SIZE highest matching orders, and
        // chatMessageComparator then returns them oldest first. Example: orders 1 to 30 with
        // minOrder 21 give 11 to 20 in ascending order.
        List<ChatMessage> list = queryBuilder.orderDesc(ChatMessageDao.Properties.Order).limit(PAGE_SIZE).list();

        Collections.sort(list,chatMessageComparator);
        return list;
    }

    /**
     * The insert in prepearMessageForSend gives this message the highest order, so
     * getNewestLocalId then reads the local id of this very row.
     */
    public ChatMessage prepearTextMessageForSend(Long patId, String msgContent) {
        ChatMessage chatMsg = ChatMessage.createMsg(patId, msgContent, "text");
        prepearMessageForSend(chatMsg, patId);
        chatMsg.setLocalId(getNewestLocalId(patId));
        return chatMsg;
    }

    public ChatMessage prepearImageMessageForSend(Long patId, String msgContent) {
        ChatMessage chatMsg = ChatMessage.createMsg(patId, msgContent, "image");
        prepearMessageForSend(chatMsg, patId);
        chatMsg.setLocalId(getNewestLocalId(patId));
        return chatMsg;
    }

    /**
     * Local id of the session's highest-order message, or 1 when the session is empty.
     */
    private long getNewestLocalId(Long patId) {
        String sessionId = getSessionId(patId);
        ChatMessageDao chatMessageDao = DBHelper.getDBHelper().getSession().getChatMessageDao();
        QueryBuilder<ChatMessage> queryBuilder = chatMessageDao.queryBuilder();
        List<ChatMessage> list = queryBuilder.where(ChatMessageDao.Properties.SessionId.eq(sessionId))
                .orderDesc(ChatMessageDao.Properties.Order)
                .limit(1)
                .list();
        if (list.size() > 0) {
            return list.get(0).getLocalId();
        } else {
            return 1;
        }
    }

    /**
     * Order becomes one past the session's highest, or 1 when the session is empty; for example,
     * highest 20 gives 21. The message is inserted here, so it exists locally before the caller
     * gets it.
     */
    private void prepearMessageForSend(ChatMessage chatMsg, Long patId) {
        String sessionId = getSessionId(patId);
        chatMsg.setSessionId(sessionId);
        chatMsg.setStatus(2);
        ChatMessageDao chatMessageDao = DBHelper.getDBHelper().getSession().getChatMessageDao();
        QueryBuilder<ChatMessage> queryBuilder = chatMessageDao.queryBuilder();
        List<ChatMessage> list = queryBuilder.where(ChatMessageDao.Properties.SessionId.eq(sessionId))
                .orderDesc(ChatMessageDao.Properties.Order)
                .limit(1)
                .list();
        chatMsg.setOrder(list != null && list.size() > 0 ? list.get(0).getOrder() + 1 : 1L);
        chatMessageDao.insert(chatMsg);
    }

    /**
     * localId is the key passed to load. A null id or a missing row returns null and writes
     * nothing.
     */
    public ChatMessage msgSenFailed(Long localId) {
        ChatMessage message = null;

        if (localId != null) {
            ChatMessageDao chatMessageDao = DBHelper.getDBHelper().getSession().getChatMessageDao();
            message = chatMessageDao.load(localId);
            if (message != null) {
                message.setStatus(3);
                chatMessageDao.insertOrReplace(message);
            }
        }

        return message;
    }

    /**
     * Builds "patientId_userId"; for example, patient 12 and user 7 give "12_7". With no stored
     * user, getUserInfo supplies the guest profile's id.
     */
    private String getSessionId(Long patId) {
        long myId = UserModel.getsInstance().getUserInfo().getUserId();
        return patId + "_" + myId;
    }

    /**
     * Puts the URLs into the caller's bundle, which must not be null, and forwards it to
     * observers.
     */
    public void notifyImageUploadSuccess(int what, String imgUrls, Bundle bundle) {
        bundle.putString(IMAGE_URLS, imgUrls);
        ObserverUtil.notifyObserver(this, what, 2, bundle);
    }

    /**
     * Takes a full session id as built by getSessionId, not a patient id, and returns image
     * message contents with a fixed base address prefixed, highest order first.
     */
    public ArrayList<String> getChatMessageImageList(String sessionId) {
        ChatMessageDao chatMessageDao = DBHelper.getDBHelper().getSession().getChatMessageDao();

        ArrayList<String> images = new ArrayList<>();
        QueryBuilder<ChatMessage> queryBuilder = chatMessageDao.queryBuilder();
        List<ChatMessage> list = queryBuilder.where(ChatMessageDao.Properties.MsgType.eq("image")
                ,ChatMessageDao.Properties.SessionId.eq(sessionId))
                .orderDesc(ChatMessageDao.Properties.Order).list();
        for(ChatMessage message : list) {
            if(message.getMsgType().equals("image")) {
                String image = "http://images.example/" + message.getContent();
                images.add(image);
            }
        }

        return images;
    }

    /**
     * Sorts ascending by order; getHistoryChatMessage uses it to put a page oldest first.
     */
    public Comparator<ChatMessage> chatMessageComparator = new Comparator<ChatMessage>() {
        @Override
        public int compare(ChatMessage lhs, ChatMessage rhs) {
            return (int) (lhs.getOrder() - rhs.getOrder());
        }
    };
}
