/*
 * Shows the support phone number and email, both read from string resources and pushed into the
 * layout through data binding. Tapping the phone row opens the dialer with that number filled in.
 * The title bar shows only a back button labelled with the page title, and the back button closes
 * the activity.
 */
package com.zenmevo.yppatient.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.databinding.ActivityOnlineServiceBinding;
import com.linsh.utilseverywhere.UnitConverseUtils;

/**
 * 联系客服：客服电话和邮箱，点击电话拨号
 */
public class OnlineServiceActivity extends BaseActivity {

    ActivityOnlineServiceBinding mDataBinding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OnlineServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without attaching to the content view; the binding root is then handed once to
        // setSubContentView.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_online_service, getContentView(), false);
        setSubContentView(mDataBinding.getRoot());
        mDataBinding.setPhoneNum(getString(R.string.online_service_phone));
        mDataBinding.setEmail(getString(R.string.online_service_email));
        mDataBinding.phoneNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call, so no call permission is involved.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.online_service_phone))));
            }
        });
    }

    @Override
    public void initTitleBar() {
        setTitleBarVisibility(View.VISIBLE);
        setRightLayoutVisibility(View.GONE);
        setCenterLayoutVisibility(View.GONE);
        setLeftLayoutVisibility(View.VISIBLE);
        // px2sp turns the text_17 dimension, which getDimension returns in pixels, into sp for the
        // title text size.
        setLeftLayout(R.mipmap.navagation_icon_back, R.string.online_service, UnitConverseUtils.px2sp(getResources().getDimension(R.dimen.text_17)));
        setLeftLayoutOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
