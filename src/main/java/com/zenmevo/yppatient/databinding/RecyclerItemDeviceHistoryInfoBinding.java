/*
 * Shows one status entry as a description text and a time text, both colored from the status.
 * setStatus and setTime each store a value, set their own dirty bit and request a rebind.
 * executeBindings then updates only the views whose input changed. The time text takes its color
 * from the status, so its color changes only when the status is rebound. Instances come from the
 * static inflate and bind methods, which check the root's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.DeviceShowActivity.PatientStatusEntity;

public class RecyclerItemDeviceHistoryInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits are 0x1 for the status, 0x2 for the time and 0x4 for a full refresh;
     * invalidateAll in the constructor replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mContainer;
    @NonNull
    private final TextView mStatusText;
    @Nullable
    private PatientStatusEntity mStatus;
    @Nullable
    private String mTime;
    @NonNull
    public final TextView recyclerItemDeviceHistoryInfoTimeText;

    public RecyclerItemDeviceHistoryInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Three views in layout order: the container at 0, the time text at 1 and the status text
        // at 2, so the indices below must keep that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mStatusText = (TextView) bindings[2];
        this.mStatusText.setTag(null);
        this.recyclerItemDeviceHistoryInfoTimeText = (TextView) bindings[1];
        this.recyclerItemDeviceHistoryInfoTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // 45 and 46 are the ids that setStatus and setTime announce through notifyPropertyChanged;
        // any other id returns false.
        if (45 == variableId) {
            setStatus((PatientStatusEntity) variable);
        }
        else if (46 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable final PatientStatusEntity Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public PatientStatusEntity getStatus() {
        return mStatus;
    }
    public void setTime(@Nullable final String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getTime() {
        return mTime;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter that runs after this
            // point sets a new bit and requests another pass.
            mDirtyFlags = 0;
        }

        PatientStatusEntity status = mStatus;
        String time = mTime;
        String statusDes = null;
        // Stays 0 when the status is null, and a color int of 0 is fully transparent, so both
        // texts become invisible in that case.
        int statusColor = 0;

        // 0x5 matches a status change or a full refresh. Example: after setTime alone the flags
        // are 0x2, so this branch is skipped and the time text keeps the color from the last
        // status.
        if ((dirtyFlags & 0x5L) != 0) {
                if (status != null) {
                    statusDes = status.getDes();
                    statusColor = status.getColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mStatusText, statusDes);
            this.mStatusText.setTextColor(statusColor);
            // The time text is recolored here, so clearing the status also hides the time.
            this.recyclerItemDeviceHistoryInfoTimeText.setTextColor(statusColor);
        }
        // 0x6 matches a time change or a full refresh, so a status change alone leaves the time
        // text as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.recyclerItemDeviceHistoryInfoTimeText, time);
        }
    }
    @NonNull
    public static RecyclerItemDeviceHistoryInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemDeviceHistoryInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (RecyclerItemDeviceHistoryInfoBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_item_device_history_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemDeviceHistoryInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemDeviceHistoryInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_device_history_info, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemDeviceHistoryInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemDeviceHistoryInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/recycler_item_device_history_info_0".equals(view.getTag())) {
            // The root must carry exactly this tag; otherwise, including a missing tag, this
            // throws instead of binding.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemDeviceHistoryInfoBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is nothing to report here.
        return false;
    }
}
