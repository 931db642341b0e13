/*
 * Binds one case record to a row of six text views under a clickable RelativeLayout. The setters
 * store a value, set a dirty bit and request a rebind; executeBindings later takes a snapshot of
 * the bits and pushes only the affected values into the views. Bit 0x1 covers the click listener,
 * 0x2 the case record and 0x4 a full refresh. Each case yields a formatted or placeholder date,
 * three plain strings, and two views of which exactly one is visible, chosen by whether caseType
 * equals 1. The static inflate and bind methods build the binding, and bind first checks the
 * root's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.CaseInfo;
import com.zenmevo.yppatient.utils.StrUtil;

public class RecyclerItemCaseBinding extends ViewDataBinding {
    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no id-to-index map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // values
    @Nullable
    private View.OnClickListener mListener;
    /**
     * May be null; a null record leaves every text value null and caseType unboxed to 0.
     */
    @Nullable
    private CaseInfo mCaseInfo;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public RecyclerItemCaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array is indexed by binding slot 0 to 6, and the casts below expect the
        // RelativeLayout at slot 0 and TextViews at slots 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can look it up from the
        // view later.
        setRootTag(root);
        // Runs last so that the first rebind sees all the view fields already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial -1. Since 0x4 lies in both masks 0x5 and
                // 0x6, every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 seen before the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 32 selects the listener and 6 the case record. Any other id returns false so the
        // caller knows the variable is not used here, and a value of the wrong type fails the
        // cast.
        if (32 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setCaseInfo((com.zenmevo.yppatient.entity.CaseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x1 is read only through mask 0x5, so only the root's click listener is
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        // The views are not touched here; they change on the rebind that requestRebind schedules.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
    public void setCaseInfo(@Nullable CaseInfo caseInfo) {
        this.mCaseInfo = caseInfo;
        synchronized(this) {
            // Bit 0x2 is read through mask 0x6, so it refreshes the texts and visibilities but not
            // the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public CaseInfo getCaseInfo() {
        return mCaseInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.Integer caseInfoCaseType = null;
        java.lang.String caseInfoCreateDate = null;
        boolean caseInfoCreateDateEmpty = false;
        java.lang.String caseInfoTime = null;
        com.zenmevo.yppatient.entity.CaseInfo caseInfo = mCaseInfo;
        java.lang.String caseInfoDiseaseStatus = null;
        java.lang.String caseInfoDocName = null;
        java.lang.String caseInfoClientName = null;
        int caseInfoCaseTypeInt = 0;
        int caseInfoCaseTypeOneVisibility = 0;
        int caseInfoCaseTypeNotOneVisibility = 0;
        java.lang.String createDateText = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null listener the local stays null, and the root ends up with no click
                // listener.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mListenerOnClickAndroidViewViewOnClickListener)).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record all strings stay null, and safeUnbox turns a null caseType
                // into 0.
                if (caseInfo != null) {
                    // read caseInfo.createDate
                    caseInfoCreateDate = caseInfo.getCreateDate();
                    // read caseInfo.diseaseStatus
                    caseInfoDiseaseStatus = caseInfo.getDiseaseStatus();
                    // read caseInfo.docName
                    caseInfoDocName = caseInfo.getDocName();
                    // read caseInfo.caseType
                    caseInfoCaseType = caseInfo.getCaseType();
                    // read caseInfo.clientName
                    caseInfoClientName = caseInfo.getClientName();
                }


                // read StrUtil.isEmpty(caseInfo.createDate)
                caseInfoCreateDateEmpty = StrUtil.isEmpty(caseInfoCreateDate);
                // read caseInfo.caseType
                caseInfoCaseTypeInt = android.databinding.ViewDataBinding.safeUnbox(caseInfoCaseType);
            // Bits 0x8 to 0x100 are added only to the local copy to record which branch was taken
            // in this pass; of them only 0x80 is read below.
            if((dirtyFlags & 0x6L) != 0) {
                if(caseInfoCreateDateEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(caseInfoCaseTypeInt != 1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // For example, caseType 1 shows mboundView5 and hides mboundView6, while caseType 2 or
            // null (unboxed to 0) does the reverse.
            if((dirtyFlags & 0x6L) != 0) {
                if(caseInfoCaseTypeInt == 1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read caseInfo.caseType == 1 ? View.VISIBLE : View.GONE
                caseInfoCaseTypeOneVisibility = (caseInfoCaseTypeInt == 1) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read caseInfo.caseType != 1 ? View.VISIBLE : View.GONE
                caseInfoCaseTypeNotOneVisibility = (caseInfoCaseTypeInt != 1) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x80 is set only when createDate is not empty, so getTime never runs on an empty date.
        if ((dirtyFlags & 0x80L) != 0) {
                // read StrUtil.getTime(caseInfoCreateDate)
                caseInfoTime = com.zenmevo.yppatient.utils.StrUtil.getTime(caseInfoCreateDate);
        }
        // An empty date shows the no_time string resource and any other date shows the result of
        // getTime, both read from the same pass.
        if ((dirtyFlags & 0x6L) != 0) {
                // read StrUtil.isEmpty(caseInfo.createDate) ? @string/no_time : StrUtil.getTime(caseInfoCreateDate)
                createDateText = ((caseInfoCreateDateEmpty) ? (mboundView1.getResources().getString(R.string.no_time)) : (caseInfoTime));
        }

        // Doctor name, client name and disease status go into views 2 to 4 as they are, null
        // included.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, createDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, caseInfoDocName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, caseInfoClientName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, caseInfoDiseaseStatus);
            this.mboundView5.setVisibility(caseInfoCaseTypeOneVisibility);
            this.mboundView6.setVisibility(caseInfoCaseTypeNotOneVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value so that no listener is installed. The one cached instance
         * is reused and repointed on each rebind.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click to the stored listener, which is non-null whenever this object
            // has been installed.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static RecyclerItemCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding
        // attached to its root.
        return (RecyclerItemCaseBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_case, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.recycler_item_case, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemCaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of recycler_item_case, whose tag is the layout name
        // ending in _0.
        if (!"layout/recycler_item_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemCaseBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change is ever handled
        // here.
        return false;
    }
}
