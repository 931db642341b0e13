/*
 * Processes successful user-related responses. A login reply is parsed and its client info is
 * saved as the user. A user-info reply copies the server's profile fields into the current
 * UserInfo and saves it again. The two checks are independent ifs, and any other URL passes
 * through with no action here.
 */
package com.zenmevo.yppatient.controller;

import android.os.Bundle;

import com.zenmevo.abase.Interface.IView;
import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.GetUserInfoResp;
import com.zenmevo.yppatient.network.resp.LoginResp;
import com.zenmevo.yppatient.utils.StrUtil;

import java.text.SimpleDateFormat;

/**
 * 用户: 登录、验证码、用户资料、头像上传、换绑手机
 */
public class UserController extends AppController {
    public UserController(IView view) {
        super(view);
    }

    @Override
    public void handleSuccess(UrlEntity url, Bundle bundle, String responseStr) {
        if (url == ServerUrl.LOGIN) {
            LoginResp resp = JsonUtil.parse(responseStr, LoginResp.class);
            // The URL key is passed along with the data so UserModel knows which request produced
            // it.
            UserModel.getsInstance().saveUserInfo(url.getKey(), resp.getClientinfo());
        }
        if (url == ServerUrl.GET_USER_INFO) {
            GetUserInfoResp.ClientInfo client = JsonUtil.parse(responseStr, GetUserInfoResp.class).getClient();
            // 服务器资料写入当前用户, token 保留
            UserInfo userInfo = UserModel.getsInstance().getUserInfo();
            userInfo.setNickname(client.name);
            userInfo.setPhone(client.phonenum);
            // clientsex arrives as a string and is turned into an int by StrUtil.toInt, given 1 as
            // its second argument.
            userInfo.setGender(StrUtil.toInt(client.clientsex, 1));
            // SimpleDateFormat reads a Number as epoch milliseconds. A zero birthday is skipped,
            // leaving the stored value as it was.
            if (client.birthday != 0) {
                userInfo.setBirthday(new SimpleDateFormat("yyyy-MM-dd").format(client.birthday));
            }
            userInfo.setHeadpic(client.headpic);
            UserModel.getsInstance().saveUserInfo(url.getKey(), userInfo);
        }
    }
}
