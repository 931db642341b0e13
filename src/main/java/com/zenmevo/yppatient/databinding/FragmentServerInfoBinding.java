/*
 * Shows an evaluation total string in one TextView of the fragment_server_info layout via Android
 * data binding. It exposes two other views, ivMessage and tvShow, as public fields so other code
 * can drive them directly. The static table maps their resource ids to binding slots, and
 * mapBindings locates them by id. setTotalStr stores the string and sets a dirty bit.
 * executeBindings snapshots and clears the bits under the lock and writes the string unchanged
 * into the TextView.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.yppatient.R;

/**
 * Binds the doctor's service page: the evaluation total is bound, while the consult price and
 * icon are set by ServerInfoFragment through tvShow and ivMessage. Dirty bits are 0x1 for the
 * total and 0x2 for a full rebind.
 */
public class FragmentServerInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no binding expressions; mapBindings puts iv_message in
        // slot 2 and tv_show in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.tv_show, 3);
    }
    /**
     * After this start value every read and write holds synchronized(this); the constructor's
     * invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final TextView tvShow;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private String mTotalStr;

    public FragmentServerInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the LinearLayout root, 1 the bound total TextView, and 2 and 3 the
        // id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivMessage = (ImageView) bindings[2];
        // Only the bound views below get their tags cleared; these two were located through
        // sViewsWithIds.
        this.tvShow = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
            // True until the first pass after construction, and after each setTotalStr until the
            // next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only id 48, which setTotalStr also notifies with, is accepted; others return false.
        if (48 == variableId) {
            setTotalStr((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTotalStr(@Nullable final String totalStr) {
        this.mTotalStr = totalStr;
        synchronized(this) {
            // OR keeps any pending full rebind, so 0x2 plus this bit gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public String getTotalStr() {
        return mTotalStr;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and resetting the bits in one locked step means a setter racing this pass
            // schedules another rather than being lost.
            mDirtyFlags = 0;
        }
        String totalStr = mTotalStr;

        // There is no conversion or null check: the string is written as given, so a null total
        // reaches the TextView as null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, totalStr);
        }
    }
    @NonNull
    public static FragmentServerInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServerInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentServerInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_server_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentServerInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServerInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflation uses no parent and does not attach; bind then checks the tag and builds the
        // binding.
        return bind(inflater.inflate(R.layout.fragment_server_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentServerInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServerInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker; anything else, null included, throws a
        // RuntimeException.
        if (!"layout/fragment_server_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServerInfoBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here (0 fields passed to super), so field changes never cause a
        // rebind.
        return false;
    }
}
