/*
 * Ties the profile page's views to a click listener and a UserInfo. Each setter stores its value,
 * ORs its own bit and requests a rebind. executeBindings takes and clears the bits under the lock,
 * then reapplies only the groups whose masks match: the listeners, the user data, or both. The
 * logout button is found by id rather than bound, so it is exposed as a field but never given a
 * listener or data here. Every inflate and bind path reaches the constructor, which maps nine
 * views and starts with a full rebind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevo.abase.widget.ButtonView;
import com.zenmevo.abase.widget.CircularImageView;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.adapters.AppBindingAdapter;
import com.zenmevo.yppatient.entity.UserInfo;

/**
 * Binds the "me" page: the user card shows head picture, nickname and phone, and the card and the
 * three menu items pass their clicks to onClickListener. Dirty bits: 0x1 onClickListener,
 * 0x2 userInfo, 0x4 full rebind.
 */
public class FragmentMeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logout button is the one view found by its id, placed at index 8 of the bindings
        // array; indexes 0 to 7 are the bound views.
        sViewsWithIds.put(R.id.fragment_me_logout, 8);
    }
    /**
     * All bits start set, until invalidateAll in the constructor leaves only 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView fragmentMeAboutAppItem;
    @NonNull
    public final TextView fragmentMeCustomerServiceItem;
    @NonNull
    public final TextView fragmentMeDeviceMonitorItem;
    @NonNull
    public final CircularImageView fragmentMeHeadPic;
    @NonNull
    public final ButtonView fragmentMeLogout;
    @NonNull
    public final TextView fragmentMeNickname;
    @NonNull
    public final RelativeLayout fragmentMeUserInfoCard;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private View.OnClickListener mOnClickListener;
    @Nullable
    private UserInfo mUserInfo;

    public FragmentMeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fragmentMeAboutAppItem = (TextView) bindings[7];
        this.fragmentMeAboutAppItem.setTag(null);
        this.fragmentMeCustomerServiceItem = (TextView) bindings[6];
        this.fragmentMeCustomerServiceItem.setTag(null);
        this.fragmentMeDeviceMonitorItem = (TextView) bindings[5];
        this.fragmentMeDeviceMonitorItem.setTag(null);
        this.fragmentMeHeadPic = (CircularImageView) bindings[2];
        this.fragmentMeHeadPic.setTag(null);
        // Its tag is not cleared, as it is listed among the id-found views and nothing here binds
        // it.
        this.fragmentMeLogout = (ButtonView) bindings[8];
        this.fragmentMeNickname = (TextView) bindings[3];
        this.fragmentMeNickname.setTag(null);
        this.fragmentMeUserInfoCard = (RelativeLayout) bindings[1];
        this.fragmentMeUserInfoCard.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound view at index 4 shows the phone number and has no public field.
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        // 35 selects the listener and 49 the user; any other id returns false.
        if (35 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable final View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // OR-ed so the user bit or a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setUserInfo(@Nullable final UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // Sets only the user bit, so the next pass leaves the listeners alone unless a full
            // rebind is pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock; a setter running during the pass sets its
            // bit again and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        UserInfo userInfo = mUserInfo;
        String userInfoHeadpic = null;
        String userInfoNickname = null;
        String userInfoPhone = null;

        // 0x6 is the user bit or the full-rebind bit, so a listener-only change (flags 0x1) skips
        // reading the user.
        if ((dirtyFlags & 0x6L) != 0) {
                if (userInfo != null) {
                    userInfoHeadpic = userInfo.getHeadpic();
                    userInfoNickname = userInfo.getNickname();
                    userInfoPhone = userInfo.getPhone();
                }
        }
        // After setUserInfo alone the flags are 0x2: 0x2 & 0x5 is 0, so the listeners are not set
        // again, while 0x2 & 0x6 is nonzero for the block below.
        if ((dirtyFlags & 0x5L) != 0) {
            // The same listener goes to the three menu items and the card, and a null listener
            // leaves all four with no handler.
            this.fragmentMeAboutAppItem.setOnClickListener(onClickListener);
            this.fragmentMeCustomerServiceItem.setOnClickListener(onClickListener);
            this.fragmentMeDeviceMonitorItem.setOnClickListener(onClickListener);
            this.fragmentMeUserInfoCard.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null userInfo passes nulls here, which clears the nickname and phone text.
            AppBindingAdapter.loadImage(this.fragmentMeHeadPic, userInfoHeadpic);
            TextViewBindingAdapter.setText(this.fragmentMeNickname, userInfoNickname);
            TextViewBindingAdapter.setText(this.mboundView4, userInfoPhone);
        }
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentMeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and maps the views through bind.
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_me carries this tag; anything else throws instead of
        // being mapped.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change that needs a rebind.
        return false;
    }
}
