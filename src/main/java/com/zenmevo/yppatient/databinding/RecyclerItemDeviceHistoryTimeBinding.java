/*
 * Puts a single string into a text view inside a frame. setTime stores the string, sets a dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * writes the string to the view. The static inflate and bind methods create instances and reject
 * views whose root lacks the layout's tag.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenmevo.yppatient.R;

public class RecyclerItemDeviceHistoryTimeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits are 0x1 for the time and 0x2 for a full refresh; the constructor's invalidateAll
     * replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final TextView mTimeText;
    @Nullable
    private String mTime;

    public RecyclerItemDeviceHistoryTimeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Two views in layout order: the frame at 0 and the text view at 1, which the casts below
        // rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTimeText = (TextView) bindings[1];
        this.mTimeText.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only id 46, the id that setTime announces, is accepted; any other id returns false.
        if (46 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTime(@Nullable final String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Clearing the flags inside the lock means a setTime that arrives mid-pass sets a
            // fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }

        String time = mTime;

        // 0x3 covers a time change or a full refresh; a null time is written to the view as null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTimeText, time);
        }
    }
    @NonNull
    public static RecyclerItemDeviceHistoryTimeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemDeviceHistoryTimeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the view and its binding together, attaching it to root
        // only when attachToRoot is true.
        return (RecyclerItemDeviceHistoryTimeBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_item_device_history_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemDeviceHistoryTimeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemDeviceHistoryTimeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.recycler_item_device_history_time, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemDeviceHistoryTimeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemDeviceHistoryTimeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any other tag on the root, or none at all, throws instead of binding a view from a
        // different layout.
        if (!"layout/recycler_item_device_history_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemDeviceHistoryTimeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never has a change to handle.
        return false;
    }
}
