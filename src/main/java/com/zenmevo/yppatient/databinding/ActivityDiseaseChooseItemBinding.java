/*
 * Binds one row of the disease list: a status TextView, a CheckBox and a click handler. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock and writes only the affected views. A click on the CheckBox goes
 * through a listener that holds this binding and calls _internalCallbackOnClick, which reads the
 * current handler and disease at click time. Rows come from the static inflate and bind methods,
 * which require the layout's root tag.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import com.zenmevo.yppatient.activities.DiseaseChooseActivity;
import com.zenmevo.yppatient.entity.DiseaseInfo;

public class ActivityDiseaseChooseItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all three are found by their tags.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout relativeLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView textView;
    @android.support.annotation.NonNull
    private final android.widget.CheckBox checkBox;
    // variables
    @android.support.annotation.Nullable
    private DiseaseInfo mDisease;
    @android.support.annotation.Nullable
    private Boolean mIsChecked;
    @android.support.annotation.Nullable
    private DiseaseChooseActivity.OnDiseaseItemClick mOnClick;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Maps the three tagged views (0 root RelativeLayout, 1 status TextView, 2 CheckBox) and
     * clears their tags. It then creates the click listener once with source id 1. That listener
     * calls back into this binding instead of holding the handler, so a later setOnClick needs no
     * new registration.
     */
    public ActivityDiseaseChooseItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Bits: 0x1 disease, 0x2 isChecked, 0x4 onClick, 0x8 full refresh. invalidateAll in the
     * constructor replaces this all-ones start with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16, 22 and 34 route to disease, isChecked and onClick, and any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (16 == variableId) {
            setDisease((DiseaseInfo) variable);
        }
        else if (22 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else if (34 == variableId) {
            setOnClick((DiseaseChooseActivity.OnDiseaseItemClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDisease(@android.support.annotation.Nullable DiseaseInfo Disease) {
        this.mDisease = Disease;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public DiseaseInfo getDisease() {
        return mDisease;
    }
    public void setIsChecked(@android.support.annotation.Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public Boolean getIsChecked() {
        return mIsChecked;
    }
    public void setOnClick(@android.support.annotation.Nullable DiseaseChooseActivity.OnDiseaseItemClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings, so changing the handler writes no view.
            // The click callback picks up the new handler on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public DiseaseChooseActivity.OnDiseaseItemClick getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so setter calls made during the
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiseaseInfo disease = mDisease;
        java.lang.String diseaseDiseaseStatus = null;
        Boolean isChecked = mIsChecked;
        DiseaseChooseActivity.OnDiseaseItemClick onClick = mOnClick;
        boolean isCheckedBooleanUnboxBooleanFalse = false;

        // Mask 0x9 means disease changed or a full refresh is due. A null disease leaves the
        // status null, so the TextView gets null text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (disease != null) {
                    // read disease.diseaseStatus
                    diseaseDiseaseStatus = disease.getDiseaseStatus();
                }
        }
        // Mask 0xa: safeUnbox maps a null isChecked to false, so the box stays unchecked until
        // TRUE is set.
        if ((dirtyFlags & 0xaL) != 0) {



                // read isChecked
                isCheckedBooleanUnboxBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(isChecked);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, diseaseDiseaseStatus);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheckedBooleanUnboxBooleanFalse);
        }
        // Only a full refresh (0x8, as after the constructor's invalidateAll) attaches the click
        // listener; after that it stays on the CheckBox.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkBox.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        DiseaseChooseActivity.OnDiseaseItemClick onClick = mOnClick;
        // disease
        DiseaseInfo disease = mDisease;



        // With no handler set, the click is dropped. Otherwise the handler gets the clicked view
        // and the disease as it stands at click time, which may be null.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {




            onClick.onItemClick(callbackArg_0, disease);
        }
    }
    @NonNull
    public static ActivityDiseaseChooseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component delegate to those that take a DataBindingComponent,
        // passing DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiseaseChooseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDiseaseChooseItemBinding>inflate(inflater, com.zenmevo.yppatient.R.layout.activity_disease_choose_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDiseaseChooseItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiseaseChooseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the caller attaches the row itself.
        return bind(inflater.inflate(com.zenmevo.yppatient.R.layout.activity_disease_choose_item, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDiseaseChooseItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiseaseChooseItemBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's tag marker, and shows
        // the tag it found.
        if (!"layout/activity_disease_choose_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiseaseChooseItemBinding(bindingComponent, view);
    }
}
