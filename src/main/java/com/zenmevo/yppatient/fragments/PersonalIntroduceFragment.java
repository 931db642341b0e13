/*
 * Shows one doctor's introduction by binding the DoctorInfo that DoctorModel holds for the id
 * given to newInstance. onDataUpdate repeats the lookup and rebinds on every update, so the page
 * follows changes in the model.
 */
package com.zenmevo.yppatient.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.databinding.FragmentPersonalIntroduceFragmentBinding;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.model.DoctorModel;

public class PersonalIntroduceFragment extends SubFragment {
    private static final String DOCTOR_ID = "PersonalIntroduceFragment.doctor_id";
    FragmentPersonalIntroduceFragmentBinding mDataBinding;

    private Long doctorId;

    public PersonalIntroduceFragment() {
    }
    /**
     * doctorId must be non-null, because putLong unboxes it.
     */
    public static PersonalIntroduceFragment newInstance(Long doctorId) {
        PersonalIntroduceFragment fragment = new PersonalIntroduceFragment();
        Bundle args = new Bundle();
        args.putLong(DOCTOR_ID, doctorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, the id stays null and the lookup receives null.
            doctorId = getArguments().getLong(DOCTOR_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_introduce_fragment, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first bind happens here because onDataUpdate needs mDataBinding, which onCreateView
        // sets.
        onDataUpdate();
    }

    @Override
    protected void onDataUpdate() {
        super.onDataUpdate();
        DoctorInfo doctorInfo = DoctorModel.getsInstance().getDoctorInfo(doctorId);
        mDataBinding.setDoctorInfo(doctorInfo);
    }
}
