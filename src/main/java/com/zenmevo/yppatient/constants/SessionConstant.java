/*
 * Translates between two user-type numbering schemes, the app's UserType codes and the server's
 * PDUserType codes 1 to 7, and between message type names and ints. The predicates compare an int
 * against one or more UserType values. The converters fall back to a patient or text default for
 * anything unmatched, and getUserTypeDescription runs an app type through toServerUserType to
 * index a label table. The nested classes only hold constants.
 */
package com.zenmevo.yppatient.constants;

public class SessionConstant {
    public static final int HELPER_TYPE_IN_SERVER = 1;

    public static final int HELPER_ID = 7;
    public static final String HELPER_HEAD_PIC = "client/headpic/2014/10/17/U_20141017170119985_7.jpg";

    public static boolean isDoctor(int userType) {
        return UserType.DOCTOR == userType;
    }

    public static boolean isDoctorGroup(int userType) {
        return UserType.DOCTOR_GROUP == userType;
    }

    public static boolean isNurse(int userType) {
        return UserType.NURSE == userType;
    }

    /**
     * Either HEALTH_GROUP (7) or FREE_CONSULT (8) counts as a private doctor.
     */
    public static boolean isPrivateDoctor(int userType) {
        return userType == UserType.HEALTH_GROUP || userType == UserType.FREE_CONSULT;
    }

    public static boolean isDoctorHelper(int userType) {
        return userType == UserType.DOCTOR_HELPER;
    }

    public static boolean isNurseHelper(int userType) {
        return userType == UserType.NURSE_HELPER;
    }

    public static boolean isManyPatients(int userType) {
        return userType == UserType.PATIENT_TO_MANY;
    }

    /**
     * Accepts 9, 6, 2 and 1; PATIENT_FROM_PRIVATE_DOCTOR (0) and PATIENT_TO_MANY (4) return false.
     */
    public static boolean isPatient(int userType) {
        return userType == UserType.PATIENT || userType == UserType.PATIENT_GROUP || userType == UserType.PATIENT_FROM_PHONE || userType == UserType.PATIENT_FROM_WX;
    }

    /**
     * Any server code outside 1 to 7 keeps the initial PATIENT value, so 0 or 8 both give 9.
     */
    public static int toAppUserType(int serverUserType){
        int result = UserType.PATIENT;
        switch (serverUserType){
            case 1:
                result =  UserType.PATIENT;
                break;
            case 2:
                result =  UserType.DOCTOR;
                break;
            case 3:
                result =  UserType.NURSE;
                break;
            case 4:
                result =  UserType.GUANJIA;
                break;
            case 5:
                result =  UserType.OPERATOR;
                break;
            case 6:
                result =  UserType.GENERAL_PRACTITIONER;
                break;
            case 7:
                result =  UserType.SALE;
                break;
        }

        return result;
    }

    /**
     * This is not a strict inverse of toAppUserType: PATIENT_GROUP (6) and any unmatched type,
     * such as FREE_CONSULT (8), become server 1, and server 1 maps back to PATIENT (9).
     */
    public static int toServerUserType(int appUserType){
        if (appUserType == UserType.PATIENT || appUserType == UserType.PATIENT_GROUP) {
            return PDUserType.PATIENT;
        }else if (appUserType == UserType.DOCTOR) {
            return PDUserType.DOCTOR;
        }else if (appUserType == UserType.NURSE) {
            return PDUserType.NURSE;
        }else if (appUserType == UserType.GUANJIA) {
            return PDUserType.GUANJIA;
        }else if (appUserType == UserType.OPERATOR) {
            return PDUserType.OPERATOR;
        }else if (appUserType == UserType.GENERAL_PRACTITIONER) {
            return PDUserType.GENERAL_PRACTITIONER;
        }else if (appUserType == UserType.SALE) {
            return PDUserType.SALE;
        }else{
            return PDUserType.PATIENT;
        }
    }

    /**
     * The labels are indexed by server code minus one, so their order must follow PDUserType 1 to
     * 7.
     */
    private static String[] pdUserTypeDescriptionArray = {"患者","医生","护士","管家","运营后台","全科医生","销售"};

    public static String getUserTypeDescription(int appUserType){
        int serverUserType = toServerUserType(appUserType);
        // For example, DOCTOR (10) becomes server 2 and reads index 1. Because toServerUserType
        // only returns 1 to 7, the index stays within 0 to 6.
        return pdUserTypeDescriptionArray[serverUserType-1];
    }

    /**
     * The argument must not be null, because equals is called on it. Names such as "share" or
     * "plus" fall through to TEXT.
     */
    public static int getIntMessageType( String sessionRongCloudMessage){
        if (sessionRongCloudMessage.equals(MessageTypeStr.TEXT)) {
            return MessageTypeInt.TEXT;
        }else if (sessionRongCloudMessage.equals(MessageTypeStr.IMAGE)) {
            return MessageTypeInt.IMAGE;
        }else if (sessionRongCloudMessage.equals(MessageTypeStr.VOICE)) {
            return MessageTypeInt.VOICE;
        }

        return MessageTypeInt.TEXT;
    }

    /**
     * SHARE (4), SYSTEM (5) and any unknown value all become "text", so a round trip through
     * getIntMessageType keeps only text, image and voice.
     */
    public static String getStringMessageType(int sessionMessageType){
        switch (sessionMessageType){
            case MessageTypeInt.TEXT:
                return MessageTypeStr.TEXT;
            case MessageTypeInt.IMAGE:
                return MessageTypeStr.IMAGE;
            case MessageTypeInt.VOICE:
                return MessageTypeStr.VOICE;
            default:
                return MessageTypeStr.TEXT;
        }
    }

    /**
     * The nested classes are inner, not static, and hold only constant fields, which are read as,
     * for example, SessionConstant.SessionStatus.VALID.
     */
    public class SessionStatus{
        public static final int EXPIRED = 1;
        public static final int DISABLE = 2;
        public static final int VALID = 3;
    }

    /**
     * These app-side codes are separate from PDUserType: DOCTOR is 10 here but 2 on the server, so
     * values must go through the converters rather than be compared directly. PATINET_START and
     * PATINET_END share values with PATIENT_FROM_PRIVATE_DOCTOR and PATIENT.
     */
    public class UserType{
        //聊天 & 资料
        public static final int PATIENT_FROM_PRIVATE_DOCTOR = 0; //私人医生发过来的
        public static final int PATIENT_FROM_WX = 1;  //微信绑定过来的
        public static final int PATIENT_FROM_PHONE = 2;  //手机注册过来的
        public static final int DOCTOR = 10;
        public static final int NURSE = 20;
        public static final int PATIENT_TO_MANY = 4;
        public static final int PATIENT = 9;
        public static final int GUANJIA = 104;
        public static final int OPERATOR = 105;
        public static final int GENERAL_PRACTITIONER = 106;
        public static final int PATINET_START = 0;
        public static final int PATINET_END = 9;
        public static final int PATIENT_GROUP = 6;
        public static final int HEALTH_GROUP = 7;
        public static final int DOCTOR_GROUP = 30;
        public static final int NURSE_HELPER = 21;
        public static final int DOCTOR_HELPER = 3;
        public static final int FREE_CONSULT = 8;
        public static final int SALE = 107;
    }

    public class DoctorServerType{
        public static final int SERVER_DOCTOR = 1;
        public static final int SERVER_DOCTOR_GROUP = 2;
    }

    public class MessageState{
        public static final int SENDING = 1;
        public static final int SUCCESS = 2;
        public static final int FAIL = 3;
    }

    public class BusyStatus{
        public static final int BUSY = 0;
        public static final int FREE = 1;
    }

    /**
     * These fields are compile-time constants, which getStringMessageType needs in order to use
     * them as switch case labels.
     */
    public class MessageTypeInt{
        public static final int TEXT = 1;
        public static final int IMAGE = 2;
        public static final int VOICE = 3;
        public static final int SHARE = 4;
        public static final int SYSTEM = 5;
    }

    public class MessageTypeStr {
        public static final String TEXT = "text";
        public static final String PLUS = "plus";
        public static final String SHARE = "share";
        public static final String IMAGE = "image";
        public static final String VOICE = "voice";
        public static final String REFERRAL = "referral";
    }

    /**
     * Server codes 1 to 7; the cases in toAppUserType and the description array both follow this
     * numbering.
     */
    public class PDUserType{
        public static final int PATIENT = 1;
        public static final int DOCTOR = 2;
        public static final int NURSE = 3;
        public static final int GUANJIA = 4;
        public static final int OPERATOR = 5;
        public static final int GENERAL_PRACTITIONER = 6;
        public static final int SALE = 7;
    }

    /**
     * Only FREE_CONSOLE (1) yields FREE_CONSULT; HEALTH_GROUP (2) and every other value yield
     * HEALTH_GROUP.
     */
    public static int toSessionTypeFromPDSessionType(int pdSessionType){
        switch (pdSessionType){
            case PdSessionType.FREE_CONSOLE:
                return UserType.FREE_CONSULT;
            case PdSessionType.HEALTH_GROUP:
                return UserType.HEALTH_GROUP;
            default:
                return UserType.HEALTH_GROUP;
        }
    }

    public class PdSessionType{
        public static final int FREE_CONSOLE = 1;
        public static final int HEALTH_GROUP = 2;
    }
}
