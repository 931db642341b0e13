/*
 * Binds a case-detail screen's views to four variables: a click listener, two Boolean flags and a
 * CaseInfo record. It also writes the user's edits back into that record. Each setter stores its
 * value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the groups of views whose bits were set; bit 0x10 forces
 * every group on the first pass. Text watchers on the six edit fields and click callbacks on the
 * two radio buttons copy user input straight into the current CaseInfo without setting any dirty
 * bit here. Instances come from the static inflate and bind methods, which check the root view's
 * layout tag before constructing.
 */
package com.zenmevo.yppatient.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.CaseInfo;

/**
 * Implementing the callback Listener interface lets the two radio-button callbacks created in the
 * constructor route their clicks back into _internalCallbackOnClick with their numeric source id.
 */
public class ActivityCaseDetailBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout pulls in no included bound layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding expression are located by id and get the last two
        // slots, 26 and 27. Slots 0 to 25 hold the views marked for binding, so the array passed
        // to mapBindings needs 28 entries.
        sViewsWithIds.put(R.id.case_activity_layout, 26);
        sViewsWithIds.put(R.id.activity_case_detail_doctor_chose, 27);
    }
    // views
    @NonNull
    public final android.widget.ImageView activityCaseDetailAddPic1;
    /**
     * The four "add" images sit in slots 10, 12, 14 and 16 and show image URLs 0 to 3 of the case.
     * The "del" images in slots 11, 13, 15 and 17 only receive the shared click listener.
     */
    @NonNull
    public final android.widget.ImageView activityCaseDetailAddPic2;
    @NonNull
    public final android.widget.ImageView activityCaseDetailAddPic3;
    @NonNull
    public final android.widget.ImageView activityCaseDetailAddPic4;
    @NonNull
    public final android.widget.ImageView activityCaseDetailDelPic1;
    @NonNull
    public final android.widget.ImageView activityCaseDetailDelPic2;
    @NonNull
    public final android.widget.ImageView activityCaseDetailDelPic3;
    @NonNull
    public final android.widget.ImageView activityCaseDetailDelPic4;
    @NonNull
    public final android.widget.Spinner activityCaseDetailDoctorChose;
    @NonNull
    public final android.widget.ImageView activityCaseDetailSymptom;
    @NonNull
    public final android.widget.EditText activityCaseDetailSymptomEdit;
    @NonNull
    public final android.widget.LinearLayout activityCaseDetailTracksContainer;
    @NonNull
    public final android.widget.LinearLayout caseActivityLayout;
    @NonNull
    public final android.widget.EditText caseActivityNameEditor;
    /**
     * Private views have no id, so this binding is the only handle on them. The number in each
     * name is the view's slot in the bindings array, which is how executeBindings refers to them.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    // variables
    @Nullable
    private android.view.View.OnClickListener mListener;
    /**
     * When true, the tracks container and text views 18 through 24 are hidden; null behaves as
     * false after safeUnbox, so those views stay visible.
     */
    @Nullable
    private Boolean mIsNotHandle;
    /**
     * When true, the edit fields and both radio buttons are disabled, their hints are emptied and
     * their text switches to the light color; null counts as false.
     */
    @Nullable
    private Boolean mIsSolution;
    /**
     * Supplies every displayed case value and receives every edit. While it is null, the inverse
     * listeners and radio callbacks discard input instead of failing.
     */
    @Nullable
    private CaseInfo mCaseDetail;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener activityCaseDetailSymptomEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs whenever the symptom field's text changes. It reads the current text and stores it
        // as the case's disease status, so the record always mirrors what the user typed.
        @Override
        public void onChange() {
            // Inverse of mCaseDetail.diseaseStatus
            //         is mCaseDetail.setDiseaseStatus((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(activityCaseDetailSymptomEdit);
            // localize variables for thread safety
            // mCaseDetail != null
            boolean mCaseDetailJavaLangObjectNull = false;
            // mCaseDetail
            com.zenmevo.yppatient.entity.CaseInfo mCaseDetail = ActivityCaseDetailBinding.this.mCaseDetail;



            mCaseDetailJavaLangObjectNull = (mCaseDetail) != (null);
            if (mCaseDetailJavaLangObjectNull) {


                mCaseDetail.setDiseaseStatus(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener caseActivityNameEditorandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for the name field: each text change is copied into the case's client name,
        // or dropped when no case is set.
        @Override
        public void onChange() {
            // Inverse of mCaseDetail.clientName
            //         is mCaseDetail.setClientName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(caseActivityNameEditor);
            // localize variables for thread safety
            // mCaseDetail != null
            boolean mCaseDetailJavaLangObjectNull = false;
            // mCaseDetail
            com.zenmevo.yppatient.entity.CaseInfo mCaseDetail = ActivityCaseDetailBinding.this.mCaseDetail;



            mCaseDetailJavaLangObjectNull = (mCaseDetail) != (null);
            if (mCaseDetailJavaLangObjectNull) {


                mCaseDetail.setClientName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies each text change in the slot-4 field into the case's phone value.
        @Override
        public void onChange() {
            // Inverse of mCaseDetail.phone
            //         is mCaseDetail.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // mCaseDetail != null
            boolean mCaseDetailJavaLangObjectNull = false;
            // mCaseDetail
            com.zenmevo.yppatient.entity.CaseInfo mCaseDetail = ActivityCaseDetailBinding.this.mCaseDetail;



            mCaseDetailJavaLangObjectNull = (mCaseDetail) != (null);
            if (mCaseDetailJavaLangObjectNull) {


                mCaseDetail.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies each text change in the slot-5 field into the case's email value.
        @Override
        public void onChange() {
            // Inverse of mCaseDetail.email
            //         is mCaseDetail.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // mCaseDetail != null
            boolean mCaseDetailJavaLangObjectNull = false;
            // mCaseDetail
            com.zenmevo.yppatient.entity.CaseInfo mCaseDetail = ActivityCaseDetailBinding.this.mCaseDetail;



            mCaseDetailJavaLangObjectNull = (mCaseDetail) != (null);
            if (mCaseDetailJavaLangObjectNull) {


                mCaseDetail.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies each text change in the slot-6 field into the case's exercise time.
        @Override
        public void onChange() {
            // Inverse of mCaseDetail.exerciseTime
            //         is mCaseDetail.setExerciseTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // mCaseDetail != null
            boolean mCaseDetailJavaLangObjectNull = false;
            // mCaseDetail
            com.zenmevo.yppatient.entity.CaseInfo mCaseDetail = ActivityCaseDetailBinding.this.mCaseDetail;



            mCaseDetailJavaLangObjectNull = (mCaseDetail) != (null);
            if (mCaseDetailJavaLangObjectNull) {


                mCaseDetail.setExerciseTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies each text change in the slot-7 field into the case's work time. The local copy is
        // taken before the null flag here, but the order makes no difference to the result.
        @Override
        public void onChange() {
            // Inverse of mCaseDetail.workTime
            //         is mCaseDetail.setWorkTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // mCaseDetail
            com.zenmevo.yppatient.entity.CaseInfo mCaseDetail = ActivityCaseDetailBinding.this.mCaseDetail;
            // mCaseDetail != null
            boolean mCaseDetailJavaLangObjectNull = false;



            mCaseDetailJavaLangObjectNull = (mCaseDetail) != (null);
            if (mCaseDetailJavaLangObjectNull) {


                mCaseDetail.setWorkTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0x1 marks the listener, 0x2 isNotHandle, 0x4 isSolution, 0x8 caseDetail and 0x10 a full
     * rebind. The starting value of -1 sets every bit until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Click callbacks for the two gender radio buttons. mCallback8 carries source id 1 and
     * mCallback9 carries source id 2; _internalCallbackOnClick uses that id to pick the gender
     * value to store.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityCaseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument is the number of observable fields this binding watches, here zero.
        // As a result, changes made inside a CaseInfo after it is set never reach the views unless
        // setCaseDetail or invalidateAll is called again.
        super(bindingComponent, root, 0);
        // Walks the inflated view tree once and fills a 28-slot array. Tagged views land at the
        // slots encoded in their tags; views listed in sViewsWithIds land at slots 26 and 27.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.activityCaseDetailAddPic1 = (android.widget.ImageView) bindings[10];
        // Clears the marker tag that mapBindings used to find this view, leaving the view's tag
        // free for other code. The same step follows every view found by tag.
        this.activityCaseDetailAddPic1.setTag(null);
        this.activityCaseDetailAddPic2 = (android.widget.ImageView) bindings[12];
        this.activityCaseDetailAddPic2.setTag(null);
        this.activityCaseDetailAddPic3 = (android.widget.ImageView) bindings[14];
        this.activityCaseDetailAddPic3.setTag(null);
        this.activityCaseDetailAddPic4 = (android.widget.ImageView) bindings[16];
        this.activityCaseDetailAddPic4.setTag(null);
        this.activityCaseDetailDelPic1 = (android.widget.ImageView) bindings[11];
        this.activityCaseDetailDelPic1.setTag(null);
        this.activityCaseDetailDelPic2 = (android.widget.ImageView) bindings[13];
        this.activityCaseDetailDelPic2.setTag(null);
        this.activityCaseDetailDelPic3 = (android.widget.ImageView) bindings[15];
        this.activityCaseDetailDelPic3.setTag(null);
        this.activityCaseDetailDelPic4 = (android.widget.ImageView) bindings[17];
        this.activityCaseDetailDelPic4.setTag(null);
        // The spinner and slot-26 layout were found by id, not by tag, so they have no marker tag
        // to clear.
        this.activityCaseDetailDoctorChose = (android.widget.Spinner) bindings[27];
        this.activityCaseDetailSymptom = (android.widget.ImageView) bindings[9];
        this.activityCaseDetailSymptom.setTag(null);
        this.activityCaseDetailSymptomEdit = (android.widget.EditText) bindings[8];
        this.activityCaseDetailSymptomEdit.setTag(null);
        this.activityCaseDetailTracksContainer = (android.widget.LinearLayout) bindings[25];
        this.activityCaseDetailTracksContainer.setTag(null);
        this.caseActivityLayout = (android.widget.LinearLayout) bindings[26];
        this.caseActivityNameEditor = (android.widget.EditText) bindings[1];
        this.caseActivityNameEditor.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Both callbacks must exist before invalidateAll, because the first executeBindings
        // attaches them to the radio buttons under bit 0x10.
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called last so that every view field and callback is assigned before any binding pass
        // can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Each group in executeBindings tests a mask that
                // includes 0x10, so this single bit makes every group run, including the watcher
                // and callback setup that nothing else triggers.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it inline, so several setter calls in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means views still lag behind the variables. For example, a
            // setIsSolution call leaves 0x4 set until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. An unknown id returns false and changes
        // nothing, while a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            if (32 == variableId) {
                setListener((android.view.View.OnClickListener) variable);
            }
            else if (25 == variableId) {
                setIsNotHandle((Boolean) variable);
            }
            else if (31 == variableId) {
                setIsSolution((Boolean) variable);
            }
            else if (5 == variableId) {
                setCaseDetail((CaseInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Each setter follows the same order: store the value, OR in its dirty bit under the lock,
        // notify observers of the binding's own property id, then request a rebind. The bit must
        // be set before the rebind request so the next pass sees it.
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 drives only the listener group, mask 0x11, in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
    /**
     * Bit 0x2 feeds the visibility group, mask 0x12.
     */
    public void setIsNotHandle(@Nullable Boolean IsNotHandle) {
        this.mIsNotHandle = IsNotHandle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsNotHandle() {
        return mIsNotHandle;
    }
    /**
     * Bit 0x4 feeds the enabled-state, hint and color group, mask 0x14.
     */
    public void setIsSolution(@Nullable Boolean IsSolution) {
        this.mIsSolution = IsSolution;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsSolution() {
        return mIsSolution;
    }
    /**
     * Bit 0x8 feeds the group that copies case values into views, mask 0x18. Passing null clears
     * those views rather than leaving old values.
     */
    public void setCaseDetail(@Nullable CaseInfo CaseDetail) {
        this.mCaseDetail = CaseDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public CaseInfo getCaseDetail() {
        return mCaseDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields, so no field change
        // ever needs a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals after the lock, so each pass works from one
        // consistent set of values even if a setter runs meanwhile.
        android.view.View.OnClickListener listener = mListener;
        Boolean isNotHandle = mIsNotHandle;
        Boolean isSolution = mIsSolution;
        com.zenmevo.yppatient.entity.CaseInfo caseDetail = mCaseDetail;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        // mIsNotHandle ? View.GONE : View.VISIBLE
        int mIsNotHandleViewGONEViewVISIBLE = 0;
        // !mIsSolution
        boolean isNotSolution = false;
        // mIsSolution ? "" : view.getResources().getString(R.string.input_please)
        java.lang.String symptomEditHint = null;
        java.lang.String nameEditorHint = null;
        java.lang.String mboundView4Hint = null;
        java.lang.String mboundView5Hint = null;
        java.lang.String mboundView6Hint = null;
        java.lang.String mboundView7Hint = null;
        // mIsSolution ? @color/text_color_light : @color/text_color_dark
        int symptomEditTextColor = 0;
        int nameEditorTextColor = 0;
        int mboundView4TextColor = 0;
        int mboundView5TextColor = 0;
        int mboundView6TextColor = 0;
        int mboundView7TextColor = 0;
        // mCaseDetail.gender == 1
        boolean caseDetailGender1 = false;
        // mCaseDetail.gender == 2
        boolean caseDetailGender2 = false;
        java.lang.Integer caseDetailGender = null;
        java.lang.String caseDetailClientName = null;
        java.lang.String caseDetailSugestionShow = null;
        java.lang.String caseDetailEffectShow = null;
        java.lang.String caseDetailSolutionShow = null;
        java.lang.String caseDetailDiseaseStatus = null;
        java.lang.String caseDetailPhone = null;
        java.lang.String caseDetailEmail = null;
        java.lang.String caseDetailExerciseTime = null;
        java.lang.String caseDetailWorkTime = null;
        java.lang.String caseDetailImageUrl0 = null;
        java.lang.String caseDetailImageUrl1 = null;
        java.lang.String caseDetailImageUrl2 = null;
        java.lang.String caseDetailImageUrl3 = null;

        // Mask 0x11 runs on the first pass or after setListener. One OnClickListenerImpl is
        // created lazily and reused; setValue returns null for a null listener, so the views then
        // get a null click listener.
        if ((dirtyFlags & 0x11L) != 0) {
            // have listener != null
            listenerOnClickAndroidViewViewOnClickListener = (((listener) != (null)) ? (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener)) : (null));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null Boolean into false. For example, isNotHandle = null gives
            // VISIBLE, and true gives GONE.
            boolean safeUnboxIsNotHandle = android.databinding.ViewDataBinding.safeUnbox(isNotHandle);
            // The branch bits ORed here change only the local dirtyFlags copy, not the stored
            // mDirtyFlags.
            if((dirtyFlags & 0x12L) != 0) {
                if(safeUnboxIsNotHandle) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // val mIsNotHandle ? View.GONE : View.VISIBLE
            mIsNotHandleViewGONEViewVISIBLE = ((safeUnboxIsNotHandle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null isSolution unboxes to false, which leaves the fields editable with hints and
            // the dark text color.
            boolean safeUnboxIsSolution = android.databinding.ViewDataBinding.safeUnbox(isSolution);
            if((dirtyFlags & 0x14L) != 0) {
                if(safeUnboxIsSolution) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
            }

            // Each hint is empty while a solution is shown and otherwise comes from the
            // input_please string resource of that field's own resources; the same rule repeats
            // for the other five fields below.
            mboundView4Hint = ((safeUnboxIsSolution) ? ("") : (mboundView4.getResources().getString(R.string.input_please)));
            // Colors are resolved per view from text_color_light when a solution is shown and from
            // text_color_dark otherwise, giving each of the six fields the same two-way choice.
            mboundView7TextColor = ((safeUnboxIsSolution) ? (getColorFromResource(mboundView7, R.color.text_color_light)) : (getColorFromResource(mboundView7, R.color.text_color_dark)));
            nameEditorTextColor = ((safeUnboxIsSolution) ? (getColorFromResource(caseActivityNameEditor, R.color.text_color_light)) : (getColorFromResource(caseActivityNameEditor, R.color.text_color_dark)));
            mboundView6Hint = ((safeUnboxIsSolution) ? ("") : (mboundView6.getResources().getString(R.string.input_please)));
            mboundView5Hint = ((safeUnboxIsSolution) ? ("") : (mboundView5.getResources().getString(R.string.input_please)));
            mboundView4TextColor = ((safeUnboxIsSolution) ? (getColorFromResource(mboundView4, R.color.text_color_light)) : (getColorFromResource(mboundView4, R.color.text_color_dark)));
            symptomEditHint = ((safeUnboxIsSolution) ? ("") : (activityCaseDetailSymptomEdit.getResources().getString(R.string.input_please)));
            mboundView5TextColor = ((safeUnboxIsSolution) ? (getColorFromResource(mboundView5, R.color.text_color_light)) : (getColorFromResource(mboundView5, R.color.text_color_dark)));
            nameEditorHint = ((safeUnboxIsSolution) ? ("") : (caseActivityNameEditor.getResources().getString(R.string.input_please)));
            symptomEditTextColor = ((safeUnboxIsSolution) ? (getColorFromResource(activityCaseDetailSymptomEdit, R.color.text_color_light)) : (getColorFromResource(activityCaseDetailSymptomEdit, R.color.text_color_dark)));
            mboundView6TextColor = ((safeUnboxIsSolution) ? (getColorFromResource(mboundView6, R.color.text_color_light)) : (getColorFromResource(mboundView6, R.color.text_color_dark)));
            mboundView7Hint = ((safeUnboxIsSolution) ? ("") : (mboundView7.getResources().getString(R.string.input_please)));
            // the fields are editable only while no solution is shown
            isNotSolution = !safeUnboxIsSolution;
        }
        // Mask 0x18 runs on the first pass or after setCaseDetail. With a null case every local
        // keeps its null default, so texts and images are bound to null and neither radio button
        // ends up checked.
        if ((dirtyFlags & 0x18L) != 0) {
            if (caseDetail != null) {
                caseDetailGender = caseDetail.getGender();
                caseDetailClientName = caseDetail.getClientName();
                caseDetailSugestionShow = caseDetail.getSugestionShow();
                caseDetailEffectShow = caseDetail.getEffectShow();
                // Image index 0 feeds add-picture 1, index 1 picture 2, and so on up to index 3
                // for picture 4; the call order here does not matter.
                caseDetailImageUrl3 = caseDetail.getImageUrl(3);
                caseDetailExerciseTime = caseDetail.getExerciseTime();
                caseDetailImageUrl0 = caseDetail.getImageUrl(0);
                caseDetailDiseaseStatus = caseDetail.getDiseaseStatus();
                caseDetailImageUrl1 = caseDetail.getImageUrl(1);
                caseDetailEmail = caseDetail.getEmail();
                caseDetailSolutionShow = caseDetail.getSolutionShow();
                caseDetailWorkTime = caseDetail.getWorkTime();
                caseDetailImageUrl2 = caseDetail.getImageUrl(2);
                caseDetailPhone = caseDetail.getPhone();
            }

            // safeUnbox maps a null gender to 0. Gender 1 checks the slot-2 radio button, gender 2
            // checks the slot-3 one, and 0 or any other value leaves both unchecked.
            int safeUnboxCaseDetailGender = android.databinding.ViewDataBinding.safeUnbox(caseDetailGender);
            // read mCaseDetail.gender == 2
            caseDetailGender2 = ((safeUnboxCaseDetailGender) == (2));
            // read mCaseDetail.gender == 1
            caseDetailGender1 = ((safeUnboxCaseDetailGender) == (1));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // All ten views share the one listener wrapper, including the symptom edit field, so
            // the caller's listener must tell them apart by the view passed to onClick.
            this.activityCaseDetailAddPic1.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityCaseDetailAddPic2.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityCaseDetailAddPic3.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityCaseDetailAddPic4.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityCaseDetailDelPic1.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityCaseDetailDelPic2.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityCaseDetailDelPic3.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityCaseDetailDelPic4.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityCaseDetailSymptom.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityCaseDetailSymptomEdit.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each add-picture view is handed its URL, which may be null when the case is absent
            // or the index has no image.
            com.zenmevo.yppatient.adapters.AppBindingAdapter.loadImageCase(this.activityCaseDetailAddPic1, caseDetailImageUrl0);
            com.zenmevo.yppatient.adapters.AppBindingAdapter.loadImageCase(this.activityCaseDetailAddPic2, caseDetailImageUrl1);
            com.zenmevo.yppatient.adapters.AppBindingAdapter.loadImageCase(this.activityCaseDetailAddPic3, caseDetailImageUrl2);
            com.zenmevo.yppatient.adapters.AppBindingAdapter.loadImageCase(this.activityCaseDetailAddPic4, caseDetailImageUrl3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityCaseDetailSymptomEdit, caseDetailDiseaseStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.caseActivityNameEditor, caseDetailClientName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, caseDetailSolutionShow);
            // Both radio buttons are set on every case update, so switching from gender 1 to 2
            // unchecks the first while checking the second.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, caseDetailGender1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, caseDetailSugestionShow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, caseDetailEffectShow);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, caseDetailGender2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, caseDetailPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, caseDetailEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, caseDetailExerciseTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, caseDetailWorkTime);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // isNotSolution is false on any pass where mask 0x14 did not match, but this block
            // only runs when it did, so the value is always freshly computed here.
            this.activityCaseDetailSymptomEdit.setEnabled(isNotSolution);
            this.activityCaseDetailSymptomEdit.setHint(symptomEditHint);
            this.activityCaseDetailSymptomEdit.setTextColor(symptomEditTextColor);
            this.caseActivityNameEditor.setHint(nameEditorHint);
            this.caseActivityNameEditor.setEnabled(isNotSolution);
            this.caseActivityNameEditor.setTextColor(nameEditorTextColor);
            this.mboundView2.setEnabled(isNotSolution);
            this.mboundView3.setEnabled(isNotSolution);
            this.mboundView4.setHint(mboundView4Hint);
            this.mboundView4.setEnabled(isNotSolution);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.mboundView5.setHint(mboundView5Hint);
            this.mboundView5.setEnabled(isNotSolution);
            this.mboundView5.setTextColor(mboundView5TextColor);
            this.mboundView6.setHint(mboundView6Hint);
            this.mboundView6.setTextColor(mboundView6TextColor);
            this.mboundView6.setEnabled(isNotSolution);
            this.mboundView7.setHint(mboundView7Hint);
            this.mboundView7.setEnabled(isNotSolution);
            this.mboundView7.setTextColor(mboundView7TextColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only under bit 0x10, that is on the first pass or after
            // invalidateAll, so normal setter calls never stack extra watchers on the fields.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityCaseDetailSymptomEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activityCaseDetailSymptomEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.caseActivityNameEditor, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, caseActivityNameEditorandroidTextAttrChanged);
            // Callback id 1 goes to the slot-2 button, which sets gender 1, and callback id 2 goes
            // to the slot-3 button, which sets gender 2, matching how the checked states are read.
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // One computed value drives all eight views, so they are always shown or hidden
            // together.
            this.activityCaseDetailTracksContainer.setVisibility(mIsNotHandleViewGONEViewVISIBLE);
            this.mboundView18.setVisibility(mIsNotHandleViewGONEViewVISIBLE);
            this.mboundView19.setVisibility(mIsNotHandleViewGONEViewVISIBLE);
            this.mboundView20.setVisibility(mIsNotHandleViewGONEViewVISIBLE);
            this.mboundView21.setVisibility(mIsNotHandleViewGONEViewVISIBLE);
            this.mboundView22.setVisibility(mIsNotHandleViewGONEViewVISIBLE);
            this.mboundView23.setVisibility(mIsNotHandleViewGONEViewVISIBLE);
            this.mboundView24.setVisibility(mIsNotHandleViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the caller's listener; each onClick is forwarded to it unchanged.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null value lets the caller assign the result directly as "no
         * listener" instead of keeping a wrapper around nothing.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the two callbacks built in the constructor; any other id falls
        // through and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // mCaseDetail
                com.zenmevo.yppatient.entity.CaseInfo mCaseDetail = this.mCaseDetail;
                // mCaseDetail != null
                boolean mCaseDetailJavaLangObjectNull = false;



                mCaseDetailJavaLangObjectNull = (mCaseDetail) != (null);
                if (mCaseDetailJavaLangObjectNull) {


                    // Writes gender 2 into the case without marking any dirty bit, so the radio
                    // states refresh only on a later setCaseDetail or full rebind.
                    mCaseDetail.setGender(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mCaseDetail != null
                boolean mCaseDetailJavaLangObjectNull = false;
                // mCaseDetail
                com.zenmevo.yppatient.entity.CaseInfo mCaseDetail = this.mCaseDetail;



                mCaseDetailJavaLangObjectNull = (mCaseDetail) != (null);
                if (mCaseDetailJavaLangObjectNull) {


                    // Same as the other case but stores gender 1, for the slot-2 button.
                    mCaseDetail.setGender(1);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityCaseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the case-detail layout under the given parent, attaching it only when
        // attachToRoot is true, and returns the binding created for it.
        return android.databinding.DataBindingUtil.<ActivityCaseDetailBinding>inflate(inflater, com.zenmevo.yppatient.R.layout.activity_case_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCaseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs bind on the new root, so that path
        // also goes through the tag check.
        return bind(inflater.inflate(com.zenmevo.yppatient.R.layout.activity_case_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCaseDetailBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaseDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one without that
        // tag, is rejected before any cast to the view types could fail.
        if (!"layout/activity_case_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Constructing the binding also schedules its first full pass through invalidateAll.
        return new ActivityCaseDetailBinding(bindingComponent, view);
    }
}
