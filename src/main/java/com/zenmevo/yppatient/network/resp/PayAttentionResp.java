/*
 * Response returning a single doctor id, boxed so it can be null.
 */
package com.zenmevo.yppatient.network.resp;

public class PayAttentionResp extends BaseResp {
    Long doctorid;

    public Long getDoctorid() {
        return doctorid;
    }
}
