/*
 * Binds the evaluation layout to a DoctorInfo, which is shown read-only, and to an Evaluation,
 * which is edited in both directions. DoctorInfo fills the avatar, name, job title, hospital,
 * department and patient count. Evaluation pushes its text and rating into the edit box and rating
 * bar, and two change listeners write user edits back into the same Evaluation object. Setters
 * mark a dirty bit and schedule executeBindings, which clears the bits under the lock and
 * refreshes only the affected views. The write-back listeners are installed only on a pass that
 * sees the invalidate-all bit.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.Evaluation;

public class ActivityEvaluationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The confirm button has an id but no bound expression, so it gets slot 9 after the bound
        // views in slots 0 to 8 and is not wired by executeBindings.
        sViewsWithIds.put(R.id.activity_evaluation_confirm_btn, 9);
    }
    // views
    @NonNull
    public final TextView activityDoctorMainPageDoctorName;
    @NonNull
    public final Button activityEvaluationConfirmBtn;
    @NonNull
    public final EditText activityEvaluationEdit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.zenmevo.abase.widget.CircularImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final me.zhanghai.android.materialratingbar.MaterialRatingBar mboundView7;
    // variables
    @Nullable
    private Evaluation mEvaluation;
    @Nullable
    private DoctorInfo mDoctorInfo;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener activityEvaluationEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in the edit box and copies the current text into the Evaluation
        // bound at that moment. With no Evaluation set, the typed text is kept only in the view.
        @Override
        public void onChange() {
            // Inverse of evaluation.evaluationContent
            //         is evaluation.setEvaluationContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(activityEvaluationEdit);
            // evaluation != null
            boolean evaluationJavaLangObjectNull = false;
            // Reads the field at change time, so text typed after a later setEvaluation lands in
            // the new object.
            com.zenmevo.yppatient.entity.Evaluation evaluation = mEvaluation;


            evaluationJavaLangObjectNull = (evaluation) != (null);
            if (evaluationJavaLangObjectNull) {




                evaluation.setEvaluationContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Counterpart for the rating bar: each rating change is written to the Evaluation as a float,
     * or dropped if none is bound.
     */
    private InverseBindingListener mboundView7androidRatingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of evaluation.floatSatisfaction
            //         is evaluation.setFloatSatisfaction((float) callbackArg_0)
            float callbackArg_0 = mboundView7.getRating();
            // evaluation != null
            boolean evaluationJavaLangObjectNull = false;
            // evaluation
            com.zenmevo.yppatient.entity.Evaluation evaluation = mEvaluation;


            evaluationJavaLangObjectNull = (evaluation) != (null);
            if (evaluationJavaLangObjectNull) {




                evaluation.setFloatSatisfaction(callbackArg_0);
            }
        }
    };

    public ActivityEvaluationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indices 0 to 9; the confirm button keeps its tag because nothing is bound to
        // it.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activityDoctorMainPageDoctorName = (TextView) bindings[2];
        this.activityDoctorMainPageDoctorName.setTag(null);
        this.activityEvaluationConfirmBtn = (Button) bindings[9];
        this.activityEvaluationEdit = (EditText) bindings[8];
        this.activityEvaluationEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenmevo.abase.widget.CircularImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, which the first pass needs in order to install the two
        // write-back listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 selects the Evaluation and id 18 the DoctorInfo; any other id returns false.
        if (21 == variableId) {
            setEvaluation((Evaluation) variable);
        }
        else if (18 == variableId) {
            setDoctorInfo((DoctorInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvaluation(@Nullable Evaluation evaluation) {
        this.mEvaluation = evaluation;
        synchronized(this) {
            // Bit 0x1 refreshes only the edit box and rating bar, under mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public Evaluation getEvaluation() {
        return mEvaluation;
    }
    public void setDoctorInfo(@Nullable DoctorInfo doctorInfo) {
        this.mDoctorInfo = doctorInfo;
        synchronized(this) {
            // Bit 0x2 refreshes only the doctor views, under mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public DoctorInfo getDoctorInfo() {
        return mDoctorInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound variable is observed, so changing a DoctorInfo or Evaluation field in place
        // shows nothing until its setter is called again. The listeners' own writes into
        // Evaluation therefore cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock keeps a setter that runs during
        // this pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String patientNum = null;
        java.lang.String doctorDepartment = null;
        java.lang.String doctorJobtitle = null;
        java.lang.String evaluationEvaluationContent = null;
        int jobtitleEmptyVisibility = 0;
        com.zenmevo.yppatient.entity.Evaluation evaluation = mEvaluation;
        boolean jobtitleEmpty = false;
        java.lang.String doctorHospital = null;
        float evaluationFloatSatisfaction = 0.0f;
        java.lang.String doctorDoctorname = null;
        com.zenmevo.yppatient.entity.DoctorInfo doctorInfo = mDoctorInfo;
        java.lang.String doctorHeadpic = null;

        // With a null Evaluation, the edit box gets null text and the rating bar gets 0.0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (evaluation != null) {
                    // read evaluation.floatSatisfaction
                    evaluationFloatSatisfaction = evaluation.getFloatSatisfaction();
                    // read evaluation.evaluationContent
                    evaluationEvaluationContent = evaluation.getEvaluationContent();
                }
        }
        // Mask 0x6 is the DoctorInfo bit or the invalidate-all bit.
        if((dirtyFlags & 0x6L) != 0) {
                if (doctorInfo != null) {
                    // read doctorInfo.patientNum
                    patientNum = doctorInfo.getPatientNum();
                    // read doctorInfo.department
                    doctorDepartment = doctorInfo.getDepartment();
                    // read doctorInfo.jobtitle
                    doctorJobtitle = doctorInfo.getJobtitle();
                    // read doctorInfo.hospital
                    doctorHospital = doctorInfo.getHospital();
                    // read doctorInfo.doctorname
                    doctorDoctorname = doctorInfo.getDoctorname();
                    // read doctorInfo.headpic
                    doctorHeadpic = doctorInfo.getHeadpic();
                }


                // read TextUtils.isEmpty(doctorInfo.jobtitle)
                jobtitleEmpty = android.text.TextUtils.isEmpty(doctorJobtitle);
        if((dirtyFlags & 0x6L) != 0) {
            if(jobtitleEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read TextUtils.isEmpty(doctorInfo.jobtitle) ? View.GONE : View.VISIBLE
                jobtitleEmptyVisibility = ((jobtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityDoctorMainPageDoctorName, doctorDoctorname);
            com.zenmevo.yppatient.adapters.AppBindingAdapter.loadImage(this.mboundView1, doctorHeadpic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, doctorJobtitle);
            // Example: a null or empty job title sets mboundView3 to GONE; any other text sets it
            // to VISIBLE.
            this.mboundView3.setVisibility(jobtitleEmptyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, doctorHospital);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, doctorDepartment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, patientNum);
        }
        // Mask 0x5 covers a new Evaluation or a full refresh. Setting a different Evaluation
        // replaces whatever the user had typed with that object's content.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityEvaluationEdit, evaluationEvaluationContent);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView7, evaluationFloatSatisfaction);
        }
        // Only the invalidate-all bit installs the listeners, so they are attached on the first
        // pass and again after any invalidateAll. The setters, which set only 0x1 or 0x2, do not
        // attach them.
        if ((dirtyFlags & 0x4L) != 0) {

            // Passing null for the three plain text callbacks leaves only the inverse listener,
            // which runs on each text change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activityEvaluationEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activityEvaluationEditandroidTextAttrChanged);
            android.databinding.adapters.RatingBarBindingAdapter.setListeners(this.mboundView7, (RatingBar.OnRatingBarChangeListener)null, mboundView7androidRatingAttrChanged);
        }
    }

    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which creates the binding for this layout id.
        return (ActivityEvaluationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_evaluation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_evaluation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException when the view is not the root of this layout.
        if (!"layout/activity_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluationBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
