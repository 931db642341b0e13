/*
 * Shared constants grouped in two inner classes. Value holds fixed numbers and settings such as
 * the date pattern, password limits, gender, VIP and order codes. Str holds the string names of
 * request parameters, response fields, a header and extras passed between screens. Every member is
 * a compile-time constant, so it is read as Key.Value.X or Key.Str.X without an instance and is
 * copied into the code that uses it. A value written under one of these names can only be read
 * back by code using the same string.
 */
package com.zenmevo.abase.constant;

/**
 * 请求参数 key 或者 常用变量的 key
 */
public class Key {
    /**
     * 常用参数
     */
    public class Value {
        /**
         * Pattern for date formatting: four-digit year, two-digit month and two-digit day, joined
         * by hyphens.
         */
        public static final String DATE_FORMAT = "yyyy-MM-dd";

        public static final String PLATFORM = "androidApp";
        public static final String APP_NAME = "patient";
        public static final String OS_NAME = "android";

        /**
         * Lower and upper limits on password length, six and sixteen.
         */
        public static final int PASSWORD_MIN_LENGTH = 6;
        public static final int PASSWORD_MAX_LENGTH = 16;


        public static final int GENDER_MALE = 1;        // 男
        public static final int GENDER_FEMALE = 2;      // 女


        public static final int HEADPIC_X = 100; // 头像大小 X
        public static final int HEADPIC_Y = 100; // 头像大小 Y

        // 是否是会员(0表示是，1表示否)
        public static final int VIP_YES = 0;
        /**
         * Together with VIP_YES above, membership flags are inverted against IntBool: zero means a
         * member and one a non-member, so IntBool.YES must not be compared with these.
         */
        public static final int VIP_NO = 1;

        /**
         * 请求请求 添加绑卡 Activity 的 请求码
         */
        public static final int REQUEST_CODE_ADD_CARD = 22;
        /**
         * 添加绑卡 成功
         */
        public static final int RESULT_CODE_ADD_SUCESS = 17;
        /**
         * 订单状态 0 全部 1 未发表评论 2未支付订单 3 已评论 4 已完成 5 已取消
         */
        public static final int ORDER_UN_EVALUATE = 1;
        /**
         * Only statuses 1 and 3 from the order-status list above have constants here.
         */
        public static final int ORDER_EVALUATED = 3;
        /**
         * 快速问诊 4  图文咨询  18 电话咨询  15  会员特权  16   视频会诊 17
         * <p/>
         * 更多 -1 会员特权 -2    咨询 -3  复诊 -5 线下 -7
         */
        public static final long SERVICE_MORE = -1;
        /**
         * Negative ids mark the more, member-rights and consultation entries, keeping them apart
         * from the positive service numbers listed above; they are long, not int.
         */
        public static final long SERVICE_MEMBER_RIGHT = -2;
        public static final long SERVICE_FREE_CONSULT = -3;

        /**
         * Filters for service-order lists: 0 all, 1 unpaid, 2 in service, 3 finished. These differ
         * from the order statuses above, where 1 means awaiting review.
         */
        public static final int SERVICE_ORDER_TYPE_ALL = 0;
        public static final int SERVICE_ORDER_TYPE_NO_PAY = 1;
        public static final int SERVICE_ORDER_TYPE_SERVICING = 2;
        public static final int SERVICE_ORDER_TYPE_FINISH = 3;
        /**
         * As a static final constant this flag is inlined into callers, so a change takes effect
         * only after they are recompiled.
         */
        public static final boolean canImageSlip = true;//图片手指能否滑动

    }

    /**
     * String names used as request parameters, response fields, a header, and intent or bundle
     * extras.
     */
    public class Str {

        /**
         * Names for the success flag, error code, error text, data and result fields.
         */
        public static final String SUCCESS = "success";
        public static final String ERROR_CODE = "errorCode";
        public static final String MESSAGE = "error_message";// 失败时返回的错误信息
        public static final String DATA = "data";
        public static final String RESULT = "result";
        public static final String INTENT = "intent";
        /**
         * SET_COOKIE matches the standard HTTP response header name, while COOKIE is all lower
         * case.
         */
        public static final String SET_COOKIE = "Set-Cookie";
        public static final String COOKIE = "cookie";
        public static final String NEW_VERSION = "newVersion";
        public static final String SESSION_ID = "sessionID";

        /**
         * Keys for version checking: the last version, whether it is new, and the latest version
         * details.
         */
        public static final String LAST_VERSION = "lastVersion";
        public static final String IS_NEW_VERSION = "isNewVersion";
        public static final String APP_VERSION_INFO = "latestVersionInfo";

        /**
         * 参数
         */
        public static final String REQUEST_STATUS = "request_status";
        public static final String REQUEST_KEY = "requestKey";
        public static final String MD5 = "md5";
        public static final String NAME = "name";
        public static final String ID = "id";
        public static final String LOGIN_ID = "loginId";
        public static final String PHONE = "phone";
        public static final String PASSWORD = "password";
        public static final String VERIFY_CODE = "verifyCode";
        public static final String ORDER_ID = "orderId";
        public static final String COUPON_ID = "couponId";
        public static final String CITY_ID = "cityId";
        public static final String TO_MY_SERVICE = "toMyService";
        public static final String FILE_PREFIX = "file_";
        public static final String MEMBER_PRICE = "memberPrice";
        public static final String NO_MEMBER_PRICE = "noMemberPrice";
        public static final String CAN_BE_EMPTY = "canBeEmpty";
        public static final String HOSPITAL_ID = "hospitalId";

        /**
         * 分享
         */
        public static final String SHARE_TYPE = "shareType";
        /**
         * Sharing extras. The constant IMAGE_URI holds the string shareImageUrl.
         */
        public static final String SHARE_TITLE = "shareTitle";
        public static final String SHARE_MSG = "shareMsg";
        public static final String IMAGE_URI = "shareImageUrl";
        public static final String SUMMARY = "shareSummary";

        public static final String URL = "url";
        public static final String IMAGE = "image_path";
        public static final String IMAGE_PATH_URLS = "urls";

        public static final String VERSION_NAME = "versionName";
        public static final String APP_NAME = "appName";

        public static final String LIST = "list";
        public static final String IS_VIP = "isVip";

        /**
         * 是否是首次登陆
         */
        public static final String IS_FIRST_LOGIN = "isFrist";
        /**
         * The notice-display flag is stored under the string privacy, not under a name matching
         * the constant.
         */
        public final static String IS_SHOW_NOTICE = "privacy";

        public static final String MESSAGE_ID = "msgId";

        public static final String CHANGE_TYPE = "change_type";

        public static final String ORDER_INFO = "OrderInfoEntity";
        public static final String CURRENT_IMAGE_PATH = "current_image_path";

        /* Fragment 传值 相关 */
        public static final String TAB = "tab";
        /**
         * TAB and SUB_TAB select the outer and inner tab when values are passed to a Fragment.
         */
        public static final String SUB_TAB = "subTab";

        public static final String COUNT = "count";

        public static final String CONTENT = "content";
        public static final String DESCRIPTION = "description";

        // 个人中心
        public static final String HEAD_PIC = "headpic";

        public static final String ACTION_BIND_MEMBER_CARD = "BIND_MEMBER_CARD";

        public static final String TAG = "tag";
        public static final String PROJECT_ID = "projectId";
        public static final String CURRENT_FREE_CONSULT_SESSION_INFO = "currentFreeConsultSessionInfo";

        /**
         * NONE_PRICE holds nonPrice, a string that differs from the constant's name.
         */
        public static final String NONE_PRICE = "nonPrice";
        public static final String PAY_AMOUNT = "payAmount";
        public static final String DISCOUNT_AMOUNT = "discountAmount";

        public final static String DOCTOR_GENDER = "gender";
        public final static String DOCTOR_BIRTHDAY = "birthday";


        public static final String EDIT_TEXT_INPUT_TYPE = "edit_text_input_type";
        public static final String TITLE = "title";
        public static final String COMMIT = "commit";

        public static final String SMALL_TITLE = "smallTitle";
        public static final String CONTENT_TYPE = "contentType";

        public static final String ACTIVITY_NAME = "activityName";
        // 服务下单
        public static final String PRODUCT_ID = "productId";
        // 服务下单
        public static final String PRODUCT_TYPE = "productType";
        // 服务下单
        public static final String PLATFORM = "platform";
        // 服务下单
        public static final String TYPE = "type";
        /**
         * SERVICE_ORDER_TYPE and TYPE share the string type, so they name the same entry, and one
         * overwrites the other if both are put into one bundle.
         */
        public static final String SERVICE_ORDER_TYPE = "type";
        public static final String PROVINCE_ID = "provinceId";
        //会员
        public static final String MEMBER = "member";

        public static final String PARAM = "param";
    }

}
