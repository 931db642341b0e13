/*
 * Shows the device monitor history layout under a title bar that holds only a back item and its
 * label, and tapping that item finishes the activity.
 */
package com.zenmevo.yppatient.activities;

import android.os.Bundle;
import android.view.View;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.yppatient.R;
import com.linsh.utilseverywhere.UnitConverseUtils;

/**
 * 设备检测浏览界面
 */
public class DeviceHistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubContentView(R.layout.activity_device_history);
    }

    @Override
    public void initTitleBar() {
        setTitleBarVisibility(View.VISIBLE);
        setCenterLayoutVisibility(View.GONE);
        setRightLayoutVisibility(View.GONE);
        setLeftLayoutVisibility(View.VISIBLE);
        // The dimension resource comes back in pixels, so it is converted to sp before use as the
        // label's text size.
        setLeftLayout(R.drawable.title_back_selector, R.string.my_device_monitor_history, UnitConverseUtils.px2sp(getResources().getDimension(R.dimen.text_17)));
        setLeftLayoutOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceHistoryActivity.this.finish();
            }
        });
    }


}
