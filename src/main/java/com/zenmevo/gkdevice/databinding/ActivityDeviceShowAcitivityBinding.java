/*
 * Data binding for the device display layout: it keeps thirteen views located once by tag, plus
 * three bound variables (a click listener, a device and a scanning flag). Each setter stores its
 * value, sets one dirty bit (1, 2 or 4) under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits, recomputes text only for the dirty groups and
 * pushes it to the views. Device readings become time strings via TimeConvertor or plain numbers,
 * the online and scanning flags pick string resources, and the listener reaches the reset button
 * through a reusable wrapper.
 */
package com.zenmevo.gkdevice.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenmevo.gkdevice.R;
import com.zenmevo.gkdevice.ble.TimeConvertor;
import com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice;

public class ActivityDeviceShowAcitivityBinding extends ViewDataBinding {
    /**
     * Passing null to mapBindings means there are no included layouts and no extra id-only views
     * to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView activityDeviceShowLowHeadOver30Time;
    @NonNull
    public final TextView activityDeviceShowLowHeadTime;
    @NonNull
    public final TextView activityDeviceShowRaiseHeadTime;
    @NonNull
    public final Button activityDeviceShowResetBtn;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @Nullable
    private ZenmeVoDevice mDeviceData;
    @Nullable
    private Boolean mIsScanning;
    /**
     * Created on the first bind with a non-null listener and then reused, so the button keeps the
     * same wrapper object when the listener changes.
     */
    private OnClickListenerImpl mListenerOnClickListener;
    @Nullable
    private View.OnClickListener mListener;
    /**
     * Bits 1, 2 and 4 mark the listener, device and scanning flag, and 8 marks a full
     * invalidation. The field holds -1 until the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeviceShowAcitivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 13 views by index: 0 is the root, 1–3 the low-head, low-head-over-30 and
        // raise-head times, 4 the look-front time, 5–8 the four counts, 9 battery, 10 online text,
        // 11 scanning text and 12 the reset button.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.activityDeviceShowLowHeadOver30Time = (TextView) bindings[2];
        this.activityDeviceShowLowHeadOver30Time.setTag((Object) null);
        this.activityDeviceShowLowHeadTime = (TextView) bindings[1];
        this.activityDeviceShowLowHeadTime.setTag((Object) null);
        this.activityDeviceShowRaiseHeadTime = (TextView) bindings[3];
        this.activityDeviceShowRaiseHeadTime.setTag((Object) null);
        this.activityDeviceShowResetBtn = (Button) bindings[12];
        this.activityDeviceShowResetBtn.setTag((Object) null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.setRootTag(root);
        // Sets bit 8 so that the first executeBindings fills every view even if no variable is
        // ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because bit 8 falls inside all three masks (9, 10, 12)
            // and so covers any earlier bits.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by the same variable IDs the setters pass to notifyPropertyChanged. Any other
        // ID returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (32 == variableId) {
            this.setListener((View.OnClickListener)variable);
        } else if (13 == variableId) {
            this.setDeviceData((ZenmeVoDevice)variable);
        } else if (28 == variableId) {
            this.setIsScanning((Boolean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getListener() {
        return this.mListener;
    }

    /**
     * Only passing an object here marks the device dirty. Changing fields of the same
     * ZenmeVoDevice does not refresh the views, because no field is observed, so the views update
     * only when this is called again.
     */
    public void setDeviceData(@Nullable ZenmeVoDevice DeviceData) {
        this.mDeviceData = DeviceData;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public ZenmeVoDevice getDeviceData() {
        return this.mDeviceData;
    }

    public void setIsScanning(@Nullable Boolean IsScanning) {
        this.mIsScanning = IsScanning;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsScanning() {
        return this.mIsScanning;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a setter running during this
            // pass sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Variables are copied once so the whole pass works from one consistent set even if a
        // setter runs meanwhile.
        View.OnClickListener listener = this.mListener;
        ZenmeVoDevice deviceData = this.mDeviceData;
        Boolean isScanning = this.mIsScanning;
        OnClickListenerImpl listenerOnClick = null;
        // Mask 9 is the listener bit or a full invalidation. With a null listener, listenerOnClick
        // stays null and the button's listener is cleared below.
        if ((dirtyFlags & 9L) != 0L && listener != null) {
            if (this.mListenerOnClickListener == null) {
                this.mListenerOnClickListener = new OnClickListenerImpl();
            }

            listenerOnClick = this.mListenerOnClickListener.setValue(listener);
        }

        String activityDeviceShowLowHeadOver30TimeGetLowHeadTimeDeviceDat = null;
        String activityDeviceShowLowHeadTimeGetLowHeadTimeDeviceData = null;
        String mboundView9GetBatteryDeviceData = null;
        String activityDeviceShowRaiseHeadTimeGetRaiseHeadTimeDeviceData = null;
        String mboundView5GetLowHeadCountDeviceData = null;
        String mboundView7GetRaiseHeadCountDeviceData = null;
        String mboundView8GetLookFrontCountDeviceData = null;
        String mboundView4GetLookFrontTimeDeviceData = null;
        String mboundView10AndroidStringDeviceOnlineMboundView10AndroidStringDeviceOffline = null;
        String mboundView6GetLowHeadOver30CountDeviceDat = null;
        // Mask 10 is the device bit or a full invalidation. For example, after only setDeviceData
        // the flags are 2: 2 & 10 recomputes the device text, while 2 & 9 and 2 & 12 are 0, so the
        // button and scanning text stay as they were.
        if ((dirtyFlags & 10L) != 0L) {
            int lowHeadOver30degree = 0;
            int lowHead = 0;
            int raiseHead = 0;
            int raiseHeadCount = 0;
            int lowHeadCount = 0;
            int lookFrontCount = 0;
            int lookFront = 0;
            int lowHeadOver30degreeCount = 0;
            boolean isOnline = false;
            int battery = 0;
            // A null device leaves every value at 0 and offline, so the views show converted zero
            // times, "0" counts and the offline string.
            if (deviceData != null) {
                lowHead = deviceData.getLowHead();
                raiseHeadCount = deviceData.getRaiseHeadCount();
                raiseHead = deviceData.getRaiseHead();
                lowHeadCount = deviceData.getLowHeadCount();
                lookFrontCount = deviceData.getLookFrontCount();
                lookFront = deviceData.getLookFront();
                isOnline = deviceData.getIsOnline();
                lowHeadOver30degreeCount = deviceData.getLowHeadOver30degreeCount();
                battery = deviceData.getBattery();
                lowHeadOver30degree = deviceData.getLowHeadOver30degree();
            }

            // Bits 64 and 128 are set only in the local copy to record which string branch is
            // taken; mDirtyFlags is not touched here.
            if ((dirtyFlags & 10L) != 0L) {
                if (isOnline) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // Times are formatted by TimeConvertor.timeConvert from the already-divided values,
            // while counts and battery are shown as plain decimal strings.
            activityDeviceShowLowHeadTimeGetLowHeadTimeDeviceData = TimeConvertor.timeConvert(lowHead);
            mboundView7GetRaiseHeadCountDeviceData = String.valueOf(raiseHeadCount);
            activityDeviceShowRaiseHeadTimeGetRaiseHeadTimeDeviceData = TimeConvertor.timeConvert(raiseHead);
            mboundView5GetLowHeadCountDeviceData = String.valueOf(lowHeadCount);
            mboundView8GetLookFrontCountDeviceData = String.valueOf(lookFrontCount);
            mboundView4GetLookFrontTimeDeviceData = TimeConvertor.timeConvert(lookFront);
            // The string is fetched through the target view's own resources.
            mboundView10AndroidStringDeviceOnlineMboundView10AndroidStringDeviceOffline = isOnline ? this.mboundView10.getResources().getString(R.string.device_online) : this.mboundView10.getResources().getString(R.string.device_offline);
            mboundView6GetLowHeadOver30CountDeviceDat = String.valueOf(lowHeadOver30degreeCount);
            mboundView9GetBatteryDeviceData = String.valueOf(battery);
            activityDeviceShowLowHeadOver30TimeGetLowHeadTimeDeviceDat = TimeConvertor.timeConvert(lowHeadOver30degree);
        }

        String androidStringNotScanningAndroidStringScanningMbo = null;
        if ((dirtyFlags & 12L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag shows the not-scanning
            // string.
            boolean isScanningBoolean = ViewDataBinding.safeUnbox(isScanning);
            if ((dirtyFlags & 12L) != 0L) {
                if (isScanningBoolean) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            androidStringNotScanningAndroidStringScanningMbo = isScanningBoolean ? this.mboundView11.getResources().getString(R.string.scanning) : this.mboundView11.getResources().getString(R.string.not_scanning);
        }

        // Views are written only after all values are computed, and mask 10 updates the ten device
        // views together.
        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.activityDeviceShowLowHeadOver30Time, activityDeviceShowLowHeadOver30TimeGetLowHeadTimeDeviceDat);
            TextViewBindingAdapter.setText(this.activityDeviceShowLowHeadTime, activityDeviceShowLowHeadTimeGetLowHeadTimeDeviceData);
            TextViewBindingAdapter.setText(this.activityDeviceShowRaiseHeadTime, activityDeviceShowRaiseHeadTimeGetRaiseHeadTimeDeviceData);
            TextViewBindingAdapter.setText(this.mboundView10, mboundView10AndroidStringDeviceOnlineMboundView10AndroidStringDeviceOffline);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4GetLookFrontTimeDeviceData);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5GetLowHeadCountDeviceData);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6GetLowHeadOver30CountDeviceDat);
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7GetRaiseHeadCountDeviceData);
            TextViewBindingAdapter.setText(this.mboundView8, mboundView8GetLookFrontCountDeviceData);
            TextViewBindingAdapter.setText(this.mboundView9, mboundView9GetBatteryDeviceData);
        }

        if ((dirtyFlags & 9L) != 0L) {
            // Called even when listenerOnClick is null, which removes any earlier listener from
            // the reset button.
            this.activityDeviceShowResetBtn.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, androidStringNotScanningAndroidStringScanningMbo);
        }

    }

    @NonNull
    public static ActivityDeviceShowAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceShowAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDeviceShowAcitivityBinding>inflate(inflater, com.zenmevo.yppatient.R.layout.activity_device_show_acitivity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeviceShowAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceShowAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then binds through
        // the tag check.
        return bind(inflater.inflate(com.zenmevo.yppatient.R.layout.activity_device_show_acitivity, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeviceShowAcitivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceShowAcitivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this exact string throws a RuntimeException naming the tag
        // found, so a view from another layout cannot be bound.
        if (!"layout/activity_device_show_acitivity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityDeviceShowAcitivityBinding(bindingComponent, view);
        }
    }

    /**
     * Returning false means no observed field ever triggers a rebind; only the setters and
     * invalidateAll schedule one.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks to whichever listener was last set, so the button keeps one object while its
     * target changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl() {
        }

        public ActivityDeviceShowAcitivityBinding.OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value so the caller can pass the result straight to
            // setOnClickListener and clear it.
            return this.value == null ? null : this;
        }

        public void onClick(View view) {
            // value is non-null whenever this wrapper is on the button, since setValue returns the
            // wrapper only for a non-null value.
            this.value.onClick(view);
        }
    }
}
