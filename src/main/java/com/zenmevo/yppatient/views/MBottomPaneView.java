/*
 * Intercepts bottom-tab clicks so that the consult and case tabs open the login screen while the
 * current user is the guest user; every other click goes to the base pane's own handling.
 */
package com.zenmevo.yppatient.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.zenmevo.abase.widget.BottomPaneView;
import com.zenmevo.yppatient.activities.LoginActivity;
import com.zenmevo.yppatient.activities.MainActivity;
import com.zenmevo.yppatient.model.UserModel;

public class MBottomPaneView extends BottomPaneView {

    public MBottomPaneView(Context context) {
        super(context);
    }

    public MBottomPaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // Each tab view must carry a String tag; a null tag makes the equals call below throw.
        String tabKey = (String) v.getTag();
        UserModel userModel = UserModel.getsInstance();
        if ((tabKey.equals(MainActivity.BottomTabKey.TAB_CONSULT) /* 未登录情况下点击问诊标签（问诊是登录后的）,需要进行登录地操作*/
                || tabKey.equals(MainActivity.BottomTabKey.TAB_CASE))/* 登录后的病例管理需要进行登录后的操作 */
                && userModel.getUserInfo().getUserId() == userModel.guestUserInfo().getUserId()) {
            // The tab is not switched here; the login screen opens on top and the pane keeps its
            // current tab.
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
        } else {
            super.onClick(v);
        }
    }
}
