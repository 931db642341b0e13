/*
 * Holds the int codes chat sessions use for session type, session status, user type, message type,
 * message status and content type, and maps each message type to how its content is carried.
 */
package com.zenmevo.abase.session;

public class Session {
    public class SessionType{
        public static final int FREE_CONSOLE = 1; //免费问诊
        public static final int HEALTH_GROUP = 2; //健康管家小组
    }
    public class SessionStatus {
        public static final int EXPIRED = 1; //过期
        public static final int DISABLE = 2; //可见不可用
        public static final int VALID = 3; //可见并可用
    }
    public class UserType{
        public static final int PATIENT = 1; //患者
        public static final int DOCTOR = 2; //医生
        public static final int GK_HOUSE_KEEPER = 3; //健康管家
    }

    public class MsgContentType{
        public static final int STRING = 1;
        public static final int FILE = 2;
    }

    /**
     * Codes are not contiguous: values 7 to 9 are not assigned.
     */
    public class MsgType{
        public static final int TEXT = 1;
        public static final int IMAGE = 2;
        public static final int VOICE = 3;
        public static final int SHARE = 4;
        public static final int SYSTEM = 5;
        public static final int FREE_CONSULT_EVALUATE = 6;  //免费问诊患者评分的消息
        public static final int REFERRAL = 10; //转诊
        public static final int PLUS = 11;
        public static final int FILE = 12;
    }

    public class MsgStatus{
        public static final int SENDING = 1;
        public static final int SUCCESS = 2;
        public static final int FAIL = 3;
    }

    /**
     * Only IMAGE and VOICE map to FILE; any other code, known or not, including MsgType.FILE, maps
     * to STRING.
     */
    public static int getMsgContentType(int msgType){
        switch (msgType){
            case Session.MsgType.IMAGE:
            case Session.MsgType.VOICE:
                return Session.MsgContentType.FILE;
            default:
                return Session.MsgContentType.STRING;
        }
    }
}
