/*
 * Plain screen that shows the activity_case layout and finishes when its back view is tapped.
 * initTitleBar is left empty, so the base activity's title bar gets no setup here.
 */
package com.zenmevo.yppatient.activities;

import android.os.Bundle;
import android.view.View;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.yppatient.R;

public class CaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case);
        findViewById(R.id.activity_case_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initTitleBar() {

    }


}
