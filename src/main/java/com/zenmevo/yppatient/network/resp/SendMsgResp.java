/*
 * Adds one public long messageId to BaseResp, which stays zero until assigned.
 */
package com.zenmevo.yppatient.network.resp;

public class SendMsgResp extends BaseResp {
    /**
     * 预约图文消息的消息记录流水id
     */
    public long messageId;
}
