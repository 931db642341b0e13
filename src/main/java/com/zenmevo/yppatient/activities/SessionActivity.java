/*
 * Hosts the chat with one doctor. startActivity puts the doctor id in the intent under
 * ASessionFragment.DOCTOR_ID, and onCreate shows an ASessionFragment in the content area. The
 * title bar shows that doctor's name next to a back button that closes the activity.
 */
package com.zenmevo.yppatient.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.sessions.ASessionFragment;
import com.linsh.utilseverywhere.UnitConverseUtils;

/**
 * Chat with one doctor; the chat itself is ASessionFragment, which reads the doctor id from this
 * activity's intent.
 */
public class SessionActivity extends BaseActivity {

    public static void startActivity(Context context, Long doctorId) {
        Intent intent = new Intent(context, SessionActivity.class);
        // The id goes in under the same key that the fragment and initTitleBar read back.
        intent.putExtra(ASessionFragment.DOCTOR_ID, doctorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(getContendId(), new ASessionFragment());
    }

    @Override
    public void initTitleBar() {
        setTitleBarVisibility(View.VISIBLE);
        setLeftLayoutVisibility(View.VISIBLE);
        setRightLayoutVisibility(View.GONE);
        setCenterLayoutVisibility(View.GONE);
        // -1 is used when the extra is missing. If DoctorModel has no entry for the id, the result
        // is null and the title is left empty.
        DoctorInfo doctorInfo = DoctorModel.getsInstance().getDoctorInfo(getIntent().getLongExtra(ASessionFragment.DOCTOR_ID, -1));
        setLeftLayout(R.mipmap.navagation_icon_back, doctorInfo == null ? "" : doctorInfo.getDoctorname(),
                UnitConverseUtils.px2sp(getResources().getDimension(R.dimen.text_17)));
        setLeftLayoutOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
