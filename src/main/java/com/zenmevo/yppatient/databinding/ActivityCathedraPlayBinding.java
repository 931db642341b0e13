/*
 * Binds a lecture playback screen to four variables: a Cathedra entity, a total, a secondary seek
 * position and a CathedraPlayActivity.Bindingdata holder. Each setter ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the object lock
 * and pushes only the affected values into the title, date and time texts, the seek bar and two
 * image buttons. The holder's status ObservableInt is watched through registration slot 0, so
 * changing it alone re-runs the button visibility. Clicks and seek-bar touches come back through
 * numbered callbacks and reach the current Bindingdata only when it is non-null.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.CathedraPlayActivity;
import com.zenmevo.yppatient.entity.Cathedra;
import com.linsh.utilseverywhere.DateUtils;

/**
 * Implements the three callback listener interfaces so each wrapper object made in the constructor
 * can call back here with its own source id.
 */
public class ActivityCathedraPlayBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnStopTrackingTouch.Listener, android.databinding.generated.callback.OnStartTrackingTouch.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The back icon is the only view listed by resource id (slot 8); every other view is found
        // through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_cathedra_back_icon, 8);
    }

    @NonNull
    public final ImageView activityCathedraBackIcon;
    @NonNull
    public final TextView activityCathedraPalyTitle;
    @NonNull
    public final SeekBar lectureSeekBar;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageButton mboundView6;
    @NonNull
    private final ImageButton mboundView7;
    /**
     * Bound variables; their dirty bits are cathedra 0x2, total 0x4, seekSecondaryPosition 0x8 and
     * bindingData 0x10.
     */
    @Nullable
    private Cathedra mCathedra;
    @Nullable
    private Integer mTotal;
    @Nullable
    private Integer mSeekSecondaryPosition;
    @Nullable
    private CathedraPlayActivity.Bindingdata mBindingData;
    /**
     * Bit 0x1 marks a change inside the status observable and 0x20 marks everything. The starting
     * value of -1 is replaced by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1;
    /**
     * Listener wrappers are final and built once, so they only need to be attached to the views on
     * a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch mCallback10;

    public ActivityCathedraPlayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, used for the Bindingdata status field.
        super(bindingComponent, root, 1);
        // Collects the 9 views of the layout into slots 0 to 8; the casts below rely on that slot
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityCathedraBackIcon = (ImageView) bindings[8];
        this.activityCathedraPalyTitle = (TextView) bindings[1];
        // Clearing each binding tag after lookup leaves the view tags free; setRootTag then ties
        // the root view back to this binding.
        this.activityCathedraPalyTitle.setTag(null);
        this.lectureSeekBar = (SeekBar) bindings[4];
        this.lectureSeekBar.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback11 = new android.databinding.generated.callback.OnStopTrackingTouch(this, 2);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback10 = new android.databinding.generated.callback.OnStartTrackingTouch(this, 1);
        // Forces the first executeBindings to fill every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group mask in executeBindings includes 0x20, for example 0x22 for
                // cathedra, so this single bit refreshes all groups. Only this bit attaches the
                // listeners.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 47, 42 and 4 select the variable; any other id leaves the state alone and returns
        // false. A value of the wrong type would fail in the cast.
        if (7 == variableId) {
            setCathedra((Cathedra) variable);
        }
        else if (47 == variableId) {
            setTotal((Integer) variable);
        }
        else if (42 == variableId) {
            setSeekSecondaryPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setBindingData((CathedraPlayActivity.Bindingdata) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the next executeBindings reads the new value.
     */
    public void setCathedra(@Nullable Cathedra Cathedra) {
        this.mCathedra = Cathedra;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public Cathedra getCathedra() {
        return mCathedra;
    }

    public void setTotal(@Nullable Integer Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public Integer getTotal() {
        return mTotal;
    }

    public void setSeekSecondaryPosition(@Nullable Integer SeekSecondaryPosition) {
        this.mSeekSecondaryPosition = SeekSecondaryPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public Integer getSeekSecondaryPosition() {
        return mSeekSecondaryPosition;
    }

    public void setBindingData(@Nullable CathedraPlayActivity.Bindingdata BindingData) {
        this.mBindingData = BindingData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public CathedraPlayActivity.Bindingdata getBindingData() {
        return mBindingData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the status ObservableInt registered in executeBindings; changes from
                // any other slot are ignored.
                return onChangeBindingDataStatus((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingDataStatus(ObservableInt BindingDataStatus, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind for the 0x1 bit just set.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long cathedraUpdateDate = null;
        java.lang.String cathedraTitle = null;
        long cathedraUpdateDateUnboxed = 0;
        int total = 0;
        int seekSecondaryPosition = 0;
        int bindingDataCurrentPosition = 0;
        java.lang.String bindingDataCurrentTime = null;
        java.lang.String bindingDataMaxTime = null;
        ObservableInt bindingDataStatus = null;
        int bindingDataStatusGet = 0;
        boolean bindingDataStatusEQUAL3 = false;
        boolean bindingDataStatusNOTEQUAL3 = false;
        int bindingDataStatusEQUAL3VIEWVISIBLEVIEWGONE = 0;
        int bindingDataStatusNOTEQUAL3VIEWVISIBLEVIEWGONE = 0;
        com.zenmevo.yppatient.entity.Cathedra cathedra = mCathedra;
        java.lang.Integer totalBoxed = mTotal;
        java.lang.Integer seekSecondaryPositionBoxed = mSeekSecondaryPosition;
        CathedraPlayActivity.Bindingdata bindingData = mBindingData;

        // Runs when cathedra changed or on a full rebind. With a null cathedra the title stays
        // null and safeUnbox turns the null date into 0.
        if ((dirtyFlags & 0x22L) != 0) {

                if (cathedra != null) {
                    // read cathedra.updateDate
                    cathedraUpdateDate = cathedra.getUpdateDate();
                    // read cathedra.title
                    cathedraTitle = cathedra.getTitle();
                }

                // read ViewDataBinding.safeUnbox(cathedra.updateDate)
                cathedraUpdateDateUnboxed = ViewDataBinding.safeUnbox(cathedraUpdateDate);
        }
        // A null total unboxes to 0, which later becomes the seek bar maximum.
        if ((dirtyFlags & 0x24L) != 0) {

                // read ViewDataBinding.safeUnbox(total)
                total = ViewDataBinding.safeUnbox(totalBoxed);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // read ViewDataBinding.safeUnbox(seekSecondaryPosition)
                seekSecondaryPosition = ViewDataBinding.safeUnbox(seekSecondaryPositionBoxed);
        }
        // 0x31 covers a status change, a new bindingData or a full rebind. The inner 0x30 check
        // leaves out a status-only change, so position and time strings are read only when the
        // holder itself was replaced.
        if ((dirtyFlags & 0x31L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {

                if (bindingData != null) {
                    // read bindingData.currentPosition
                    bindingDataCurrentPosition = bindingData.currentPosition;
                    // read bindingData.getCurrentTime()
                    bindingDataCurrentTime = bindingData.getCurrentTime();
                    // read bindingData.getMaxTime()
                    bindingDataMaxTime = bindingData.getMaxTime();
                }
            }

                if (bindingData != null) {
                    // read bindingData.status
                    bindingDataStatus = bindingData.status;
                }
                // Points slot 0 at the current status object, so a replaced Bindingdata stops
                // feeding changes from its old status; a null holder passes null here.
                updateRegistration(0, bindingDataStatus);

                // A missing status reads as 0, which counts as not equal to 3.
                if (bindingDataStatus != null) {
                    // read bindingData.status.get()
                    bindingDataStatusGet = bindingDataStatus.get();
                }

                // read bindingData.status.get() != 3
                bindingDataStatusNOTEQUAL3 = (bindingDataStatusGet) != (3);
                // read bindingData.status.get() == 3
                bindingDataStatusEQUAL3 = (bindingDataStatusGet) == (3);
            if((dirtyFlags & 0x31L) != 0) {
                if(bindingDataStatusNOTEQUAL3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(bindingDataStatusEQUAL3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read bindingData.status.get() != 3 ? View.VISIBLE : View.GONE
                bindingDataStatusNOTEQUAL3VIEWVISIBLEVIEWGONE = ((bindingDataStatusNOTEQUAL3) ? (View.VISIBLE) : (View.GONE));
                // read bindingData.status.get() == 3 ? View.VISIBLE : View.GONE
                bindingDataStatusEQUAL3VIEWVISIBLEVIEWGONE = ((bindingDataStatusEQUAL3) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x22L) != 0) {

            // The title view and the date view update together from one cathedra read. The date is
            // formatted by DateUtils from the epoch-millis value, 0 when absent.
            TextViewBindingAdapter.setText(this.activityCathedraPalyTitle, cathedraTitle);
            TextViewBindingAdapter.setText(this.mboundView2, DateUtils.getDateTimeStr(cathedraUpdateDateUnboxed));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Set from the separate total variable, not from Bindingdata, so the range can change
            // without replacing the holder.
            this.lectureSeekBar.setMax(total);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Progress and the two time labels are written only when bindingData changed, not on
            // each status change.
            SeekBarBindingAdapter.setProgress(this.lectureSeekBar, bindingDataCurrentPosition);
            TextViewBindingAdapter.setText(this.mboundView3, bindingDataCurrentTime);
            TextViewBindingAdapter.setText(this.mboundView5, bindingDataMaxTime);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Secondary progress comes from its own variable and dirty bit, independent of the
            // main progress.
            this.lectureSeekBar.setSecondaryProgress(seekSecondaryPosition);
        }
        // Runs only on a full rebind. The callbacks never change, so attaching them again on each
        // rebind would have no effect.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only start and stop of touch tracking are wired; the null progress handler and
            // inverse listener mean dragging is neither reported nor written back to a variable.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.lectureSeekBar, mCallback10, mCallback11, (SeekBarBindingAdapter.OnProgressChanged)null, (InverseBindingListener)null);
            this.mboundView6.setOnClickListener(mCallback12);
            this.mboundView7.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both visibilities are written from the same status read, so exactly one of the two
            // buttons is shown.
            this.mboundView6.setVisibility(bindingDataStatusNOTEQUAL3VIEWVISIBLEVIEWGONE);
            this.mboundView7.setVisibility(bindingDataStatusEQUAL3VIEWVISIBLEVIEWGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bindingData != null
        boolean bindingDataJavaLangObjectNull = false;
        // bindingData
        com.zenmevo.yppatient.activities.CathedraPlayActivity.Bindingdata bindingData = mBindingData;
        // cathedra
        com.zenmevo.yppatient.entity.Cathedra cathedra = mCathedra;
        // bindingData != null
        bindingDataJavaLangObjectNull = (bindingData) != (null);
        // cathedra != null
        boolean cathedraJavaLangObjectNull = false;
        // The variables are copied to locals first, so a setter called on another thread cannot
        // swap them between the null check and the call.
        cathedraJavaLangObjectNull = (cathedra) != (null);







        // Source id 4 is the pause button and 3 the start button; other ids do nothing.
        switch(sourceId) {
            case 4: {

                if (bindingDataJavaLangObjectNull) {


                    bindingData.onPauseClick();
                }
                break;
            }
            case 3: {

                if (bindingDataJavaLangObjectNull) {
                    // Starting needs both the holder and the cathedra, because the cathedra
                    // supplies the file path passed to onStartClick; if either is null the click
                    // is dropped.
                    if (cathedraJavaLangObjectNull) {

                        // cathedra.filePath
                        java.lang.String cathedraFilePath = cathedra.getFilePath();

                        bindingData.onStartClick(cathedraFilePath);
                    }
                }
                break;
            }
        }
    }
    /**
     * Seek-bar release (source id 2) is forwarded with the SeekBar so the holder can read its
     * progress; nothing happens without a holder.
     */
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        // bindingData
        com.zenmevo.yppatient.activities.CathedraPlayActivity.Bindingdata bindingData = mBindingData;
        // bindingData != null
        boolean bindingDataJavaLangObjectNull = false;



        bindingDataJavaLangObjectNull = (bindingData) != (null);
        if (bindingDataJavaLangObjectNull) {


            bindingData.onStopTrackingTouch(callbackArg_0);
        }
    }
    /**
     * Seek-bar touch start (source id 1), forwarded the same way as the release.
     */
    public final void _internalCallbackOnStartTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        // bindingData
        com.zenmevo.yppatient.activities.CathedraPlayActivity.Bindingdata bindingData = mBindingData;
        // bindingData != null
        boolean bindingDataJavaLangObjectNull = false;



        bindingDataJavaLangObjectNull = (bindingData) != (null);
        if (bindingDataJavaLangObjectNull) {


            bindingData.onStartTrackingTouch(callbackArg_0);
        }
    }
    @NonNull
    public static ActivityCathedraPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCathedraPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, optionally attaching it to
        // root.
        return (ActivityCathedraPlayBinding)android.databinding.DataBindingUtil.<ActivityCathedraPlayBinding>inflate(inflater, com.zenmevo.yppatient.R.layout.activity_cathedra_play, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCathedraPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCathedraPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below
        // applies.
        return bind(inflater.inflate(com.zenmevo.yppatient.R.layout.activity_cathedra_play, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCathedraPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCathedraPlayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag of this layout's first variant; a view from any other
        // layout fails here rather than on a later cast.
        if (!"layout/activity_cathedra_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCathedraPlayBinding(bindingComponent, view);
    }
}
