/*
 * Dialog fragment that shows one out-call entry. The id passed to newInstance is stored in the
 * arguments, looked up in DoctorModel when the dialog is built, bound into the dialog layout and
 * shown in an AlertDialog whose single confirm button closes it. Keeping the id in the arguments
 * lets the dialog be rebuilt from them whenever onCreateDialog runs again.
 */
package com.zenmevo.yppatient.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.databinding.FragmentOutCallDialogBinding;
import com.zenmevo.yppatient.entity.OutCallInfo;
import com.zenmevo.yppatient.model.DoctorModel;

public class OutCallDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    public static final String OUTCALLID = "OutCallDialogFragment.outcallid";

    /**
     * outCallId must be non-null, since putLong takes a primitive and unboxing a null Long throws
     * NullPointerException.
     */
    public static OutCallDialogFragment newInstance(Long outCallId) {
        Bundle args = new Bundle();
        args.putLong(OUTCALLID, outCallId);
        OutCallDialogFragment fragment = new OutCallDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Reads 0 if the key is missing; the lookup result is bound without a check.
        long outCallId = getArguments().getLong(OUTCALLID);

        OutCallInfo outCallInfo = DoctorModel.getsInstance().getOutCallInfoById(outCallId);
        FragmentOutCallDialogBinding mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_out_call_dialog, null, false);
        mDataBinding.setOutcallInfo(outCallInfo);
        // The confirm label sits on the negative button, with this class as its listener, so
        // onClick dismisses whichever button was pressed.
        return new AlertDialog.Builder(getContext())
                .setView(mDataBinding.getRoot())
                .setCancelable(true)
                .setNegativeButton(R.string.confirm, this)
                .create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismiss();
    }
}
