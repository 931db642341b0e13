/*
 * Adds nothing to BaseResp except the ERR_CODE_ALREADY_PRAISE constant.
 */
package com.zenmevo.yppatient.network.resp;

public class PraiseResp extends BaseResp {

    public static final int ERR_CODE_ALREADY_PRAISE = 1015;

}
