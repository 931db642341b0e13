/*
 * Keeps the two text views of the online-service layout in step with two nullable strings, a phone
 * number and an email. Each setter stores its value, sets a dirty bit under the instance lock,
 * notifies observers and asks for a rebind. executeBindings later takes and clears the dirty mask
 * in one locked step and rewrites only the text views whose bits are set. The static inflate and
 * bind factories build an instance over an inflated or existing root view, and bind first checks
 * the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.yppatient.R;

public class ActivityOnlineServiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the phone number layout's id to slot 3, so mapBindings places that view at bindings[3].
     * Slots 0 to 2 hold the root and the two bound text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone_num_layout, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final LinearLayout phoneNumLayout;
    // variables
    @Nullable
    private String mEmail;
    @Nullable
    private String mPhoneNum;
    /**
     * Bit 0x1 marks an email change, 0x2 a phone change and 0x4 a full refresh. The field starts
     * at -1, so every bit is set until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityOnlineServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 4 views, which the indices below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // This view is found through sViewsWithIds and its tag is left untouched.
        this.phoneNumLayout = (LinearLayout) bindings[3];
        setRootTag(root);
        // Marks everything dirty so that the first pass writes both texts, even null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 meets both masks used in executeBindings (0x4 & 0x6 and 0x4 & 0x5 are non-zero),
            // so both text views refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 19 and 41 are the same ones the setters pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing. A value of the wrong type fails the cast with
        // ClassCastException.
        if (19 == variableId) {
            setEmail((String) variable);
        } else if (41 == variableId) {
            setPhoneNum((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized (this) {
            // The bit is set under the lock because executeBindings reads and clears the mask as
            // one step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // The view is not written here. The rebind runs executeBindings later, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    @Nullable
    public String getEmail() {
        return mEmail;
    }

    public void setPhoneNum(@Nullable String PhoneNum) {
        this.mPhoneNum = PhoneNum;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public String getPhoneNum() {
        return mPhoneNum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so no field change ever needs
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Any setter call after this clear marks its bit for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        String email = mEmail;
        String phoneNum = mPhoneNum;

        // mboundView1 shows the phone number and mboundView2 the email. For example, after only
        // setEmail the flags are 0x1: 0x1 & 0x6 is 0, so the phone view is skipped, while 0x1 &
        // 0x5 is non-zero, so the email view is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, phoneNum);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, email);
        }
    }

    @NonNull
    public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOnlineServiceBinding) DataBindingUtil.<ActivityOnlineServiceBinding>inflate(inflater, R.layout.activity_online_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_online_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOnlineServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout is rejected, and the exception message shows
        // the tag actually found.
        if (!"layout/activity_online_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOnlineServiceBinding(bindingComponent, view);
    }
}
