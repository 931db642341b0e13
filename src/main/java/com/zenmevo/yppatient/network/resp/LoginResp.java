/*
 * Carries a single UserInfo under clientinfo, returned as stored and null until setClientinfo
 * runs.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.UserInfo;

public class LoginResp extends BaseResp {
    UserInfo clientinfo;

    public UserInfo getClientinfo() {
        return clientinfo;
    }

    public void setClientinfo(UserInfo clientinfo) {
        this.clientinfo = clientinfo;
    }
}
