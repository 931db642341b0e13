/*
 * Ties the device-status screen layout to its data. Each setter stores a value, sets a bit in a
 * shared dirty mask and asks for a rebind. executeBindings later copies and clears that mask and
 * pushes only the changed values into the views. The constructor finds the 23 views of the
 * inflated layout, caches them in fields and marks everything dirty so the first pass fills every
 * view. The isSearching value is an ObservableBoolean, so changes to it also arrive through
 * onFieldChange, not only through its setter. The static inflate and bind factories are the entry
 * points, and bind refuses a root view whose tag does not match this layout.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.DeviceShowActivity;
import com.zenmevo.yppatient.views.BatteryView;
import com.zenmevo.yppatient.views.DeviceHistorySearchingView;
import com.linsh.utilseverywhere.DateUtils;

public class ActivityDeviceShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 16 to 22 come after slots 0 to 15, which hold the views that carry bound
        // expressions.
        sViewsWithIds.put(R.id.activity_device_battery, 16);
        sViewsWithIds.put(R.id.activity_device_bar_chart_layout, 17);
        sViewsWithIds.put(R.id.activity_device_show_look_forward_img, 18);
        sViewsWithIds.put(R.id.activity_device_show_low_head_img, 19);
        sViewsWithIds.put(R.id.activity_device_show_low_head_heavily_img, 20);
        sViewsWithIds.put(R.id.activity_device_show_raise_head_img, 21);
        sViewsWithIds.put(R.id.activity_device_show_piechart, 22);
    }

    /**
     * Bit 0x1 is isSearching, 0x2 device, 0x4 isOnline, 0x20 patientStatus, 0x40 countsEntity,
     * 0x80 deviceFound, 0x100 isShowOnly and 0x200 a full refresh. It starts at -1, all bits set,
     * until the constructor's invalidateAll replaces it with 0x200. Every read and write happens
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout activityDeviceBarChartLayout;
    @NonNull
    public final BatteryView activityDeviceBattery;
    @NonNull
    public final LinearLayout activityDeviceScanningPage;
    @NonNull
    public final ImageView activityDeviceShowLookForwardImg;
    @NonNull
    public final ImageView activityDeviceShowLowHeadHeavilyImg;
    @NonNull
    public final ImageView activityDeviceShowLowHeadImg;
    @NonNull
    public final PieChart activityDeviceShowPiechart;
    @NonNull
    public final ImageView activityDeviceShowRaiseHeadImg;
    @NonNull
    public final RelativeLayout activityDeviceStatusBar;
    @NonNull
    public final TextView activityDeviceTipsText;
    @NonNull
    public final TextView deviceConnect;
    @NonNull
    public final DeviceHistorySearchingView deviceImgSearch;
    /**
     * The private mboundView fields are views reached only by bound expressions, named by their
     * index in the bindings array.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView7;
    /**
     * The bound variables below may all be null. executeBindings reads each one as a local copy.
     */
    @Nullable
    private ZenmeVoDevice mDevice;
    @Nullable
    private Boolean mIsOnline;
    @Nullable
    private Integer mBatteryPower;
    @Nullable
    private View.OnClickListener mOnClickListener;
    @Nullable
    private DeviceShowActivity.PatientStatusEntity mPatientStatus;
    @Nullable
    private DeviceShowActivity.CountBindingEntity mCountsEntity;
    @Nullable
    private Boolean mDeviceFound;
    @Nullable
    private ObservableBoolean mIsSearching;
    @Nullable
    private Boolean mIsShowOnly;

    public ActivityDeviceShowBinding(@NonNull DataBindingComponent __bindingComponent, @NonNull View root) {
        // The 1 reserves one observable-listener slot, slot 0, which setIsSearching uses.
        super(__bindingComponent, root, 1);
        // mapBindings walks the view tree from root and fills a 23-slot array, using tags for the
        // bound views and sViewsWithIds for the plain ones.
        final Object[] bindings = mapBindings(__bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.activityDeviceBarChartLayout = (LinearLayout) bindings[17];
        this.activityDeviceBattery = (BatteryView) bindings[16];
        this.activityDeviceScanningPage = (LinearLayout) bindings[1];
        // Clears the binding tag that mapBindings used to locate this view. The same step repeats
        // for each bound view below.
        this.activityDeviceScanningPage.setTag(null);
        this.activityDeviceShowLookForwardImg = (ImageView) bindings[18];
        this.activityDeviceShowLowHeadHeavilyImg = (ImageView) bindings[20];
        this.activityDeviceShowLowHeadImg = (ImageView) bindings[19];
        this.activityDeviceShowPiechart = (PieChart) bindings[22];
        this.activityDeviceShowRaiseHeadImg = (ImageView) bindings[21];
        this.activityDeviceStatusBar = (RelativeLayout) bindings[9];
        this.activityDeviceStatusBar.setTag(null);
        this.activityDeviceTipsText = (TextView) bindings[8];
        this.activityDeviceTipsText.setTag(null);
        this.deviceConnect = (TextView) bindings[6];
        this.deviceConnect.setTag(null);
        this.deviceImgSearch = (DeviceHistorySearchingView) bindings[2];
        this.deviceImgSearch.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. Without it, views would keep their
        // layout defaults until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x200, so
            // this one bit makes all seven sections run.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits a setter sets while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setDevice((ZenmeVoDevice) variable);
        } else if (26 == variableId) {
            setIsOnline((Boolean) variable);
        } else if (3 == variableId) {
            setBatteryPower((Integer) variable);
        } else if (35 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (40 == variableId) {
            setPatientStatus((DeviceShowActivity.PatientStatusEntity) variable);
        } else if (9 == variableId) {
            setCountsEntity((DeviceShowActivity.CountBindingEntity) variable);
        } else if (14 == variableId) {
            setDeviceFound((Boolean) variable);
        } else if (29 == variableId) {
            setIsSearching((ObservableBoolean) variable);
        } else if (30 == variableId) {
            setIsShowOnly((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Same pattern as the other tracked setters: store the value, set its bit under the lock,
     * notify observers of property 12, then schedule a rebind. The next pass then rewrites only
     * the last-update text.
     */
    public void setDevice(@Nullable ZenmeVoDevice Device) {
        this.mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public ZenmeVoDevice getDevice() {
        return mDevice;
    }

    public void setIsOnline(@Nullable Boolean IsOnline) {
        this.mIsOnline = IsOnline;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsOnline() {
        return mIsOnline;
    }

    /**
     * Only stores the value. No bit is set and no rebind is requested, and setOnClickListener
     * below behaves the same way.
     */
    public void setBatteryPower(@Nullable Integer BatteryPower) {
        this.mBatteryPower = BatteryPower;
    }

    @Nullable
    public Integer getBatteryPower() {
        return mBatteryPower;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setPatientStatus(@Nullable DeviceShowActivity.PatientStatusEntity PatientStatus) {
        this.mPatientStatus = PatientStatus;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public DeviceShowActivity.PatientStatusEntity getPatientStatus() {
        return mPatientStatus;
    }

    public void setCountsEntity(@Nullable DeviceShowActivity.CountBindingEntity CountsEntity) {
        this.mCountsEntity = CountsEntity;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public DeviceShowActivity.CountBindingEntity getCountsEntity() {
        return mCountsEntity;
    }

    public void setDeviceFound(@Nullable Boolean DeviceFound) {
        this.mDeviceFound = DeviceFound;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public Boolean getDeviceFound() {
        return mDeviceFound;
    }

    public void setIsSearching(@Nullable ObservableBoolean IsSearching) {
        // Moves registration slot 0 to the new ObservableBoolean, replacing the listener on any
        // previous one. Later set() calls on it then reach onFieldChange.
        updateRegistration(0, IsSearching);
        this.mIsSearching = IsSearching;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsSearching() {
        return mIsSearching;
    }

    public void setIsShowOnly(@Nullable Boolean IsShowOnly) {
        this.mIsShowOnly = IsShowOnly;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsShowOnly() {
        return mIsShowOnly;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsSearching((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change id an ObservableBoolean reports when its value is set.
     * Marking bit 0x1 and returning true makes the base class schedule a rebind.
     */
    private boolean onChangeIsSearching(ObservableBoolean IsSearching, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A setter that runs during this pass sets
        // fresh bits in mDirtyFlags, and those are kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass works on local copies, so each section sees one consistent set of values.
        ZenmeVoDevice device = mDevice;
        Boolean isOnline = mIsOnline;
        DeviceShowActivity.PatientStatusEntity patientStatus = mPatientStatus;
        DeviceShowActivity.CountBindingEntity countsEntity = mCountsEntity;
        java.lang.String countsEntityLookFrontCount = null;
        java.lang.String countsEntityLowHeadCount = null;
        Boolean deviceFound = mDeviceFound;
        ObservableBoolean isSearching = mIsSearching;
        Boolean isShowOnly = mIsShowOnly;
        java.lang.String countsEntityLowHeadHeavilyCount = null;
        java.lang.String patientStatusDes = null;
        int isOnlineViewActivityDeviceTipsTextAndroidColorTipsNomalTextViewActivityDeviceTipsTextAndroidColorTipsWarnText = 0;
        java.lang.String stringTypeDeviceShowActivityDeviceConnectSuccessStringTypeDeviceDisconnect = null;
        java.lang.String stringTypeDeviceShowActivityScanningStringNoDevice = null;
        long deviceLastUpdateTime = 0L;
        int isOnlineViewActivityDeviceTipsTextAndroidColorTipsNormalBackgraundViewActivityDeviceTipsTextAndroidColorTipsWarnBackgraund = 0;
        int isSearchingGetViewVISIBLEViewGONE = 0;
        int deviceConnectViewGONEViewVISIBLE = 0;
        int deviceFoundViewGONEViewVISIBLE = 0;
        int isShowOnlyViewGONE = 0;
        int patientStatusColor = 0;
        java.lang.String countsEntityRaiseHeadCount = null;
        int deviceFoundViewVISIBLEViewGONE = 0;
        boolean deviceFoundBoolean = false;
        boolean isSearchingGet = false;
        java.lang.String stringTypeDeviceShowActivityLastUpdateTimejavaLangString = null;

        // For example, setDevice alone leaves 0x2, and 0x2 & 0x202 = 0x2. So only this section and
        // the write at 527 run. With device null the time stays 0L, and 0 is what gets formatted.
        if ((dirtyFlags & 0x202L) != 0) {


            if (device != null) {
                // read device.lastUpdateTime
                deviceLastUpdateTime = device.getLastUpdateTime();
            }


            // read DateUtils.getDateTimeStr(device.lastUpdateTime)
            stringTypeDeviceShowActivityLastUpdateTimejavaLangString = DateUtils.getDateTimeStr(deviceLastUpdateTime);
        }
        // safeUnbox turns a null isOnline into false. That selects the warn colors and the
        // disconnect text.
        if ((dirtyFlags & 0x204L) != 0) {


            // read isOnline, null counts as false
            boolean isOnlineUnboxed = ViewDataBinding.safeUnbox(isOnline);

            // Bits above 0x200 are set only in the local copy and record which branch was taken.
            // mDirtyFlags itself is not changed here.
            if ((dirtyFlags & 0x204L) != 0) {
                if (isOnlineUnboxed) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000L;
                }
            }


            // read isOnline ? @color/tips_nomal_text : @color/tips_warn_text
            isOnlineViewActivityDeviceTipsTextAndroidColorTipsNomalTextViewActivityDeviceTipsTextAndroidColorTipsWarnText = isOnlineUnboxed ? getColorFromResource(activityDeviceTipsText, R.color.tips_nomal_text) : getColorFromResource(activityDeviceTipsText, R.color.tips_warn_text);
            // read isOnline ? @string/device_connect_success : @string/device_disconnect
            stringTypeDeviceShowActivityDeviceConnectSuccessStringTypeDeviceDisconnect = isOnlineUnboxed ? activityDeviceTipsText.getResources().getString(R.string.device_connect_success) : activityDeviceTipsText.getResources().getString(R.string.device_disconnect);
            // read isOnline ? @color/tips_normal_backgraund : @color/tips_warn_backgraund
            isOnlineViewActivityDeviceTipsTextAndroidColorTipsNormalBackgraundViewActivityDeviceTipsTextAndroidColorTipsWarnBackgraund = isOnlineUnboxed ? getColorFromResource(activityDeviceTipsText, R.color.tips_normal_backgraund) : getColorFromResource(activityDeviceTipsText, R.color.tips_warn_backgraund);
        }
        // A null patientStatus leaves des null and color 0, so mboundView11 gets null text and
        // color 0.
        if ((dirtyFlags & 0x220L) != 0) {


            if (patientStatus != null) {
                // read patientStatus.color
                patientStatusColor = patientStatus.getColor();
                // read patientStatus.des
                patientStatusDes = patientStatus.getDes();
            }
        }
        // A null countsEntity leaves all four count strings null, so all four count texts are set
        // to null.
        if ((dirtyFlags & 0x240L) != 0) {


            if (countsEntity != null) {
                // read countsEntity.lowHeadHeavilyCount
                countsEntityLowHeadHeavilyCount = countsEntity.getLowHeadHeavilyCount();
                // read countsEntity.raiseHeadCount
                countsEntityRaiseHeadCount = countsEntity.getRaiseHeadCount();
                // read countsEntity.lookFrontCount
                countsEntityLookFrontCount = countsEntity.getLookFrontCount();
                // read countsEntity.lowHeadCount
                countsEntityLowHeadCount = countsEntity.getLowHeadCount();
            }
        }
        // A null deviceFound counts as false. The scanning page then shows and mboundView7 hides;
        // true swaps the two.
        if ((dirtyFlags & 0x280L) != 0) {


            // read deviceFound != null ? deviceFound ? true : false : false
            deviceFoundBoolean = deviceFound != null ? deviceFound ? true : false : false;

            if ((dirtyFlags & 0x280L) != 0) {
                if (deviceFoundBoolean) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
            }


            // read deviceFound ? View.VISIBLE : View.GONE
            deviceFoundViewVISIBLEViewGONE = deviceFoundBoolean ? View.VISIBLE : View.GONE;
            // read deviceFound ? View.GONE : View.VISIBLE
            deviceFoundViewGONEViewVISIBLE = deviceFoundBoolean ? View.GONE : View.VISIBLE;
        }
        // A null isSearching counts as false. The no_device text then shows, deviceImgSearch and
        // mboundView5 are GONE, and deviceConnect and mboundView3 are VISIBLE; true reverses all
        // of these.
        if ((dirtyFlags & 0x201L) != 0) {


            if (isSearching != null) {
                // read isSearching.get()
                isSearchingGet = isSearching.get();
            }

            if ((dirtyFlags & 0x201L) != 0) {
                if (isSearchingGet) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                }
            }


            // read isSearching.get() ? View.VISIBLE : View.GONE
            isSearchingGetViewVISIBLEViewGONE = isSearchingGet ? View.VISIBLE : View.GONE;
            // read isSearching.get() ? @string/scanning : @string/no_device
            stringTypeDeviceShowActivityScanningStringNoDevice = isSearchingGet ? mboundView4.getResources().getString(R.string.scanning) : mboundView4.getResources().getString(R.string.no_device);
            // read isSearching.get() ? View.GONE : View.VISIBLE
            deviceConnectViewGONEViewVISIBLE = isSearchingGet ? View.GONE : View.VISIBLE;
        }
        // A null isShowOnly counts as false, so the status bar and the tips text stay visible.
        // True hides both.
        if ((dirtyFlags & 0x300L) != 0) {


            // read isShowOnly, null counts as false
            boolean isShowOnlyUnboxed = ViewDataBinding.safeUnbox(isShowOnly);

            if ((dirtyFlags & 0x300L) != 0) {
                if (isShowOnlyUnboxed) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }


            // read isShowOnly ? View.GONE : View.VISIBLE
            isShowOnlyViewGONE = isShowOnlyUnboxed ? View.GONE : View.VISIBLE;
        }

        // View writes start only after every value has been computed. Each group uses the same
        // mask as its compute section, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x280L) != 0) {
            this.activityDeviceScanningPage.setVisibility(deviceFoundViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(deviceFoundViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.activityDeviceStatusBar.setVisibility(isShowOnlyViewGONE);
            this.activityDeviceTipsText.setVisibility(isShowOnlyViewGONE);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The chosen color is wrapped as a drawable for the background. The text and text
            // color come from the same isOnline choice.
            ViewBindingAdapter.setBackground(this.activityDeviceTipsText, Converters.convertColorToDrawable(isOnlineViewActivityDeviceTipsTextAndroidColorTipsNormalBackgraundViewActivityDeviceTipsTextAndroidColorTipsWarnBackgraund));
            TextViewBindingAdapter.setText(this.activityDeviceTipsText, stringTypeDeviceShowActivityDeviceConnectSuccessStringTypeDeviceDisconnect);
            this.activityDeviceTipsText.setTextColor(isOnlineViewActivityDeviceTipsTextAndroidColorTipsNomalTextViewActivityDeviceTipsTextAndroidColorTipsWarnText);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.deviceConnect.setVisibility(deviceConnectViewGONEViewVISIBLE);
            this.deviceImgSearch.setVisibility(isSearchingGetViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(deviceConnectViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView4, stringTypeDeviceShowActivityScanningStringNoDevice);
            this.mboundView5.setVisibility(isSearchingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, stringTypeDeviceShowActivityLastUpdateTimejavaLangString);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, patientStatusDes);
            this.mboundView11.setTextColor(patientStatusColor);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, countsEntityLookFrontCount);
            TextViewBindingAdapter.setText(this.mboundView13, countsEntityLowHeadCount);
            TextViewBindingAdapter.setText(this.mboundView14, countsEntityLowHeadHeavilyCount);
            TextViewBindingAdapter.setText(this.mboundView15, countsEntityRaiseHeadCount);
        }
    }

    @NonNull
    public static ActivityDeviceShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding class for it.
        return DataBindingUtil.<ActivityDeviceShowBinding>inflate(inflater, R.layout.activity_device_show, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeviceShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The detached view then goes through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_device_show, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeviceShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view is rejected before the
        // constructor casts its children.
        if (!"layout/activity_device_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceShowBinding(bindingComponent, view);
    }
}
