package com.zenmevo.abase.constant;

/**
 * 网络请求过程中状态
 */

public class RequestStatus {
    /**
     * Stages of one request. FINISH follows either SUCCESS or FAIL, and OTHER is used only for
     * order polling.
     */
    public static final int START = 1;// 开始
    public static final int DATA_UPDATE = 2;
    public static final int SUCCESS = 3;// 成功
    public static final int FAIL = 4;// 网络状态良好时 请求 逻辑错误
    public static final int FINISH = 5;// 网络请求结束（不管成功或失败）
    public static final int LOCAL_FAIL = 6;// 本地错误
    public static final int OTHER = 7; // 订单轮询专用
}
