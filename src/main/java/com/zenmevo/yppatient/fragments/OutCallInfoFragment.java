/*
 * Shows a doctor's weekly out-call timetable as seven rows, Monday to Sunday, with three slots per
 * row. onDataUpdate fetches the doctor's entries from DoctorModel into outCallInfoList and redraws
 * the table. The adapter slices that flat list into groups of three by row position, and each view
 * holder binds its three entries, the weekday label and a striped background. Because position
 * alone decides which entries a row gets, the list must be in weekday-then-slot order for the rows
 * to line up. Tapping an active slot re-reads it by id and opens a details dialog.
 */
package com.zenmevo.yppatient.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.YpPatientApp;
import com.zenmevo.yppatient.databinding.FragmentOutCallDialogBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemOutCallBinding;
import com.zenmevo.yppatient.entity.OutCallInfo;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.views.YpLinearLayoutManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OutCallInfoFragment extends SubFragment {
    private static final String DOCTOR_ID = "OutCallInfoFragment.doctor_id";
    @BindView(R.id.recycler_fragment_recycler_view)
    XRecyclerView recyclerView;
    private Long doctorId;


    Unbinder unbinder;
    private OutCallAdapter mOutCallAdapter;
    List<OutCallInfo> outCallInfoList;

    /**
     * doctorId must be non-null, because putLong unboxes it.
     */
    public static OutCallInfoFragment newInstance(Long doctorId) {
        OutCallInfoFragment fragment = new OutCallInfoFragment();
        Bundle args = new Bundle();
        args.putLong(DOCTOR_ID, doctorId);
        fragment.setArguments(args);
        return fragment;
    }

    public OutCallInfoFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, doctorId stays null and is passed to DoctorModel as null.
            doctorId = getArguments().getLong(DOCTOR_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_out_call_info, container, false);
        // The unbinder is kept so the bound views can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new YpLinearLayoutManager(getContext()));
        // Both refresh and load-more are off; the table changes only through onDataUpdate.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The adapter must be in place before onDataUpdate runs, because that method notifies it.
        mOutCallAdapter = new OutCallAdapter();
        recyclerView.setAdapter(mOutCallAdapter);

        // Starts as an empty list so the adapter has something to read before the model data is
        // assigned.
        outCallInfoList = new ArrayList<>();
        onDataUpdate();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public class OutCallAdapter extends RecyclerView.Adapter<OutCallItemViewHolder> {

        @Override
        public OutCallItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerItemOutCallBinding mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_out_call, parent, false);
            return new OutCallItemViewHolder(mDataBinding);
        }

        @Override
        public void onBindViewHolder(OutCallItemViewHolder holder, int position) {
            OutCallInfo outCall1 = null;
            OutCallInfo outCall2 = null;
            OutCallInfo outCall3 = null;
            // Each row takes three consecutive entries. Row 3 uses indices 9, 10 and 11.
            int starIndex = 3 * position;
            // A row past the end of the list binds three nulls. Example: with 5 entries, row 1
            // takes indices 3 and 4 and leaves its third slot null, and rows 2 to 6 are fully
            // empty.
            if (starIndex < outCallInfoList.size()) {
                for (int i = 0; i < 3; i++) {
                    int index = starIndex + i;
                    if (index < outCallInfoList.size()) {
                        switch (i) {
                            case 0:
                                outCall1 = outCallInfoList.get(index);
                                break;
                            case 1:
                                outCall2 = outCallInfoList.get(index);
                                break;
                            case 2:
                                outCall3 = outCallInfoList.get(index);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            holder.bindView(outCall1, outCall2, outCall3, position);
        }

        @Override
        public int getItemCount() {
            // The count is fixed at one row per weekday, whatever the list size. At three entries
            // per row, at most 21 entries are shown.
            return 7;
        }
    }

    @Override
    protected void onDataUpdate() {
        super.onDataUpdate();
        // The field is replaced and the table redrawn from it.
        outCallInfoList = DoctorModel.getsInstance().getOutCallInfos(doctorId);
        mOutCallAdapter.notifyDataSetChanged();
    }

    public class OutCallItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RecyclerItemOutCallBinding mDataBinding;

        public OutCallItemViewHolder(RecyclerItemOutCallBinding mDataBinding) {
            super(mDataBinding.getRoot());
            this.mDataBinding = mDataBinding;
            // The holder handles clicks on all three slots; onClick tells them apart by view id.
            this.mDataBinding.setListener(this);
        }

        public void bindView(OutCallInfo outCall1, OutCallInfo outCall2, OutCallInfo outCall3,int position) {
            mDataBinding.setOutCall1(outCall1);
            mDataBinding.setOutCall2(outCall2);
            mDataBinding.setOutCall3(outCall3);
            // Odd rows (Tuesday, Thursday, Saturday) get the bg_text_view colour and even rows get
            // white. Both branches set a colour because holders are reused across rows.
            if (position % 2 == 1) {
                mDataBinding.setBackground(YpPatientApp.getInstance().getResources().getColor(R.color.bg_text_view));
            }else{
                mDataBinding.setBackground(YpPatientApp.getInstance().getResources().getColor(R.color.white));
            }
            // Position maps straight to the weekday label, with 0 as Monday; getString needs the
            // fragment to be attached.
            switch (position) {
                case 0:
                    mDataBinding.setWeek(getString(R.string.monday));
                    break;
                case 1:
                    mDataBinding.setWeek(getString(R.string.tuesday));
                    break;
                case 2:
                    mDataBinding.setWeek(getString(R.string.wednesday));
                    break;
                case 3:
                    mDataBinding.setWeek(getString(R.string.thursday));
                    break;
                case 4:
                    mDataBinding.setWeek(getString(R.string.friday));
                    break;
                case 5:
                    mDataBinding.setWeek(getString(R.string.saturday));
                    break;
                case 6:
                    mDataBinding.setWeek(getString(R.string.sunday));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            OutCallInfo outCall = null;
            switch (v.getId()) {
                case R.id.recycler_item_out_call_1:
                    outCall = mDataBinding.getOutCall1();
                    break;
                case R.id.recycler_item_out_call_2:
                    outCall = mDataBinding.getOutCall2();
                    break;
                case R.id.recycler_item_out_call_3:
                    outCall = mDataBinding.getOutCall3();
                    break;
                default:
                    break;
            }
            // Only a slot holding an active entry opens a dialog; empty or inactive slots do
            // nothing.
            if (outCall != null && outCall.getIsActive()) {
                // Details are re-read from DoctorModel by id and shown with the same dialog layout
                // that OutCallDialogFragment uses, built inline here; this local binding is
                // separate from the holder's field.
                OutCallInfo outCallInfo = DoctorModel.getsInstance().getOutCallInfoById(outCall.getId());
                FragmentOutCallDialogBinding mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_out_call_dialog, null, false);
                mDataBinding.setOutcallInfo(outCallInfo);
                new AlertDialog.Builder(getContext())
                        .setCancelable(true)
                        .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setView(mDataBinding.getRoot())
                        .create().show();
            }
        }
    }
}
