/*
 * Shows a doctor's introduction text in a TextView inside a ScrollView root through Android data
 * binding. The inflate and bind factories produce the view from
 * fragment_personal_introduce_fragment, verify its root tag and construct the binding; the
 * constructor maps both views and schedules a full pass. setDoctorInfo stores the DoctorInfo and
 * sets a dirty bit under the lock. executeBindings then snapshots and clears the bits and copies
 * getIntroduction() into the TextView. No observable fields are tracked, so a change inside
 * DoctorInfo reaches the view only after another setDoctorInfo or invalidateAll.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.DoctorInfo;

/**
 * Shows the doctor's introduction. Dirty bits are 0x1 for the doctor and 0x2 for a full rebind.
 */
public class FragmentPersonalIntroduceFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The all-ones value lasts only until invalidateAll in the constructor sets it to 0x2; later
     * reads and writes hold the instance lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private DoctorInfo mDoctorInfo;

    public FragmentPersonalIntroduceFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Slot 0 receives the ScrollView root and slot 1 the introduction TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The plain view tags are cleared once the views are mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a rebind, so the first pass fills the text even if setDoctorInfo
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Id 18 matches the id setDoctorInfo notifies with; any other id yields false.
        if (18 == variableId) {
            setDoctorInfo((DoctorInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoctorInfo(@Nullable final DoctorInfo doctorInfo) {
        this.mDoctorInfo = doctorInfo;
        synchronized(this) {
            // ORing keeps a pending full rebind: 0x2 becomes 0x3, which the pass handles exactly
            // like 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public DoctorInfo getDoctorInfo() {
        return mDoctorInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen in one locked step, so no bit set by a concurrent setter
            // is dropped.
            mDirtyFlags = 0;
        }
        DoctorInfo doctorInfo = mDoctorInfo;
        String doctorInfoIntroduction = null;

        // Either bit selects the text update; a null DoctorInfo passes a null introduction to the
        // TextView.
        if ((dirtyFlags & 0x3L) != 0) {
                if (doctorInfo != null) {
                    doctorInfoIntroduction = doctorInfo.getIntroduction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, doctorInfoIntroduction);
        }
    }
    @NonNull
    public static FragmentPersonalIntroduceFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalIntroduceFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentPersonalIntroduceFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_personal_introduce_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalIntroduceFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalIntroduceFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the new root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_personal_introduce_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPersonalIntroduceFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalIntroduceFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/fragment_personal_introduce_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalIntroduceFragmentBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observable fields registered, no field change can request a
        // rebind.
        return false;
    }
}
