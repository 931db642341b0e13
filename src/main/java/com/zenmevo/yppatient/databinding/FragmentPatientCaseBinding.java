/*
 * Ties the fragment_patient_case layout to one Boolean variable, isEmpty, which decides whether
 * mboundView1 is visible. Setters store the value, set a dirty bit under the object lock and
 * request a rebind. executeBindings later takes and clears the bits under the same lock and
 * updates only the views those bits touch. The constructor maps the two tagged views and ends with
 * invalidateAll, so the first pass applies everything.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenmevo.yppatient.R;

/**
 * Binds a case list page whose mboundView1 is shown only in the empty state.
 */
public class FragmentPatientCaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    @Nullable
    private Boolean mIsEmpty;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentPatientCaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the views by their binding tags into an array of size 2: index 0 is the root
        // FrameLayout and 1 is the RelativeLayout. No view is looked up by id, since sViewsWithIds
        // is null.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending isEmpty bit 1 is folded into the full-rebind
            // bit 2, which executeBindings handles the same way through its mask of 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 is isEmpty, the same id setIsEmpty reports to observers; any other id returns
        // false so the caller knows it was not taken.
        if (24 == variableId) {
            this.setIsEmpty((Boolean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        // The value is stored before the dirty bit is set, so a rebind that sees bit 1 reads the
        // new value.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsEmpty() {
        return this.mIsEmpty;
    }

    protected void executeBindings() {
        // dirty bits: 1 = isEmpty, 2 = full rebind
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are taken and zeroed under the lock, so a setter that runs while the views
            // update sets a fresh bit and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        Boolean isEmpty = this.mIsEmpty;
        int mboundView1Visibility = 0;

        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox treats null as false, so a null isEmpty counts as not empty.
            boolean notEmpty = !ViewDataBinding.safeUnbox(isEmpty);
            if ((dirtyFlags & 3L) != 0L) {
                if (notEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE: isEmpty true gives notEmpty false and shows
            // mboundView1, while false or null hides it.
            mboundView1Visibility = notEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
    }

    @NonNull
    public static FragmentPatientCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPatientCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPatientCaseBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_patient_case, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPatientCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPatientCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_patient_case, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPatientCaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPatientCaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout with a RuntimeException that names the tag it
        // carries.
        if(!"layout/fragment_patient_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentPatientCaseBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared 0 observable fields, so no field change can mark this binding
        // dirty.
        return false;
    }
}
