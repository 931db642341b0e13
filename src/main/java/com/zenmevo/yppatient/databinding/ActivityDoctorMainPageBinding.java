/*
 * Binds the doctor main-page layout to two variables: a click listener and a DoctorInfo. The
 * constructor looks up the layout's views once, and invalidateAll then marks everything dirty and
 * schedules a pass. Each setter sets its own dirty bit and schedules another pass. executeBindings
 * takes and clears the bits under the object's lock and refreshes only the views that depend on a
 * changed variable: text, avatar and show/hide state from DoctorInfo, and one shared click handler
 * on four views. The static inflate and bind methods are the ways to obtain an instance.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.DoctorInfo;

public class ActivityDoctorMainPageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no bound expression are listed here with their slot in the
        // bindings array. The tab layout and the pager take slots 17 and 18, after the bound views
        // in slots 0 to 16.
        sViewsWithIds.put(R.id.activity_doctor_main_page_tablayout, 17);
        sViewsWithIds.put(R.id.activity_doctor_main_page_view_pager, 18);
    }
    // views
    @NonNull
    public final RelativeLayout activityDoctorMainPageAttentionBtn;
    @NonNull
    public final ImageView activityDoctorMainPageBackBtn;
    @NonNull
    public final TextView activityDoctorMainPageDoctorName;
    @NonNull
    public final TextView activityDoctorMainPageEvaluation;
    @NonNull
    public final RelativeLayout activityDoctorMainPagePraiseBtn;
    @NonNull
    public final TabLayout activityDoctorMainPageTablayout;
    @NonNull
    public final ViewPager activityDoctorMainPageViewPager;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final com.zenmevo.abase.widget.CircularImageView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    // variables
    @Nullable
    private View.OnClickListener mListener;
    @Nullable
    private DoctorInfo mDoctorInfo;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings fills a 19-slot array, one slot per indexed view, so each cast index below must
     * match the layout's index. Views with bound expressions get their tag cleared; the tab layout
     * and pager, which have none, keep theirs.
     */
    public ActivityDoctorMainPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.activityDoctorMainPageAttentionBtn = (RelativeLayout) bindings[13];
        this.activityDoctorMainPageAttentionBtn.setTag(null);
        this.activityDoctorMainPageBackBtn = (ImageView) bindings[1];
        this.activityDoctorMainPageBackBtn.setTag(null);
        this.activityDoctorMainPageDoctorName = (TextView) bindings[4];
        this.activityDoctorMainPageDoctorName.setTag(null);
        this.activityDoctorMainPageEvaluation = (TextView) bindings[2];
        this.activityDoctorMainPageEvaluation.setTag(null);
        this.activityDoctorMainPagePraiseBtn = (RelativeLayout) bindings[9];
        this.activityDoctorMainPagePraiseBtn.setTag(null);
        this.activityDoctorMainPageTablayout = (TabLayout) bindings[17];
        this.activityDoctorMainPageViewPager = (ViewPager) bindings[18];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (com.zenmevo.abase.widget.CircularImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // invalidateAll runs last so that the first pass sees every field assigned. It leaves only
        // bit 0x4 set, which makes the first executeBindings refresh every view even if no
        // variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone passes both the 0x5
                // and 0x6 tests in executeBindings, so every view group is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a refresh is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 32 and 18 select the listener and the DoctorInfo. Any other id returns false so the
        // caller can tell this binding has no such variable. A value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (32 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setDoctorInfo((DoctorInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x1 marks the listener dirty; only the click-listener block, under mask 0x5,
            // reacts to it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        // Schedules a later executeBindings pass rather than updating views here.
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
    public void setDoctorInfo(@Nullable DoctorInfo doctorInfo) {
        this.mDoctorInfo = doctorInfo;
        synchronized(this) {
            // Bit 0x2 marks DoctorInfo dirty; it drives the mask-0x6 block that sets all text,
            // image and visibility.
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
        // The binding was built with no observed fields, so changing a field inside DoctorInfo
        // triggers no refresh. Callers must call setDoctorInfo again after changing it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isAttentionUnattentionVisibility = 0;
        java.lang.Boolean isAttention = null;
        int jobtitleIsEmptyVisibility = 0;
        int isAttentionAttentionVisibility = 0;
        java.lang.String patientNum = null;
        java.lang.String department = null;
        boolean jobtitleIsEmpty = false;
        int isPraiseAttentionVisibility = 0;
        android.view.View.OnClickListener listener = mListener;
        int isPraiseUnattentionVisibility = 0;
        java.lang.String hospital = null;
        java.lang.String bindnumStr = null;
        java.lang.String doctorname = null;
        java.lang.Boolean isPraise = null;
        java.lang.String headpic = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String praisenumStr = null;
        com.zenmevo.yppatient.entity.DoctorInfo doctorInfo = mDoctorInfo;
        java.lang.String jobtitle = null;
        boolean isAttentionUnattention = false;
        boolean isPraiseUnattention = false;

        // Mask 0x5 is the listener bit or the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null listener leaves the local null, so the four views below lose their click
                // handler. Otherwise the one cached wrapper is reused and pointed at the new
                // listener.
                if (listener != null) {
                    // read listener::onClick(android.view.View)
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // Mask 0x6 is the DoctorInfo bit or the invalidate-all bit; all DoctorInfo reads and the
        // view updates below stay inside this block.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null DoctorInfo every string stays null and both Booleans stay null,
                // which safeUnbox then turns into false.
                if (doctorInfo != null) {
                    // read doctorInfo::praisenumStr
                    praisenumStr = doctorInfo.getPraisenumStr();
                    // read doctorInfo::patientNum
                    patientNum = doctorInfo.getPatientNum();
                    // read doctorInfo::department
                    department = doctorInfo.getDepartment();
                    // read doctorInfo::payAttention
                    isAttention = doctorInfo.isPayAttention();
                    // read doctorInfo::jobtitle
                    jobtitle = doctorInfo.getJobtitle();
                    // read doctorInfo::hospital
                    hospital = doctorInfo.getHospital();
                    // read doctorInfo::bindnumStr
                    bindnumStr = doctorInfo.getBindnumStr();
                    // read doctorInfo::doctorname
                    doctorname = doctorInfo.getDoctorname();
                    // read doctorInfo::isPraise
                    isPraise = doctorInfo.getIsPraise();
                    // read doctorInfo::headpic
                    headpic = doctorInfo.getHeadpic();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(doctorInfo.isPayAttention())
                isAttention = android.databinding.ViewDataBinding.safeUnbox(isAttention);
                // Example: payAttention true makes the evaluation view and mboundView14 VISIBLE
                // and mboundView15 GONE. False or null does the reverse, so exactly one side of
                // the pair is shown.
                isAttentionAttentionVisibility = ((isAttention) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                isAttentionUnattentionVisibility = ((isAttention) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(doctorInfo.jobtitle)
                jobtitleIsEmpty = android.text.TextUtils.isEmpty(jobtitle);
                // read android.databinding.ViewDataBinding.safeUnbox(doctorInfo.isPraise)
                isPraise = android.databinding.ViewDataBinding.safeUnbox(isPraise);
        if((dirtyFlags & 0x6L) != 0) {
            if(isAttention) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(jobtitleIsEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(isPraise) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
                // An empty or null job title hides mboundView5 as GONE, so it takes no space; any
                // other value shows it.
                jobtitleIsEmptyVisibility = ((jobtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Example: isPraise true shows mboundView10 and hides mboundView11; false or null
                // shows only mboundView11.
                isPraiseAttentionVisibility = ((isPraise) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                 isPraiseUnattentionVisibility = ((isPraise) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read !(doctorInfo.isPayAttention())
        isAttentionUnattention = !isAttention;
        // read !(android.databinding.ViewDataBinding.safeUnbox(doctorInfo.isPraise))
        isPraiseUnattention = !isPraise;
        if((dirtyFlags & 0x6L) != 0) {
            if(isAttentionUnattention) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(isPraiseUnattention) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        android.databinding.adapters.TextViewBindingAdapter.setText(this.activityDoctorMainPageDoctorName, doctorname);
            this.activityDoctorMainPageEvaluation.setVisibility(isAttentionAttentionVisibility);
            this.mboundView10.setVisibility(isPraiseAttentionVisibility);
            this.mboundView11.setVisibility(isPraiseUnattentionVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, praisenumStr);
            this.mboundView14.setVisibility(isAttentionAttentionVisibility);
            this.mboundView15.setVisibility(isAttentionUnattentionVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, bindnumStr);
            // loadImage is the app's own binding adapter for the circular avatar; it receives
            // headpic unchanged, null included.
            com.zenmevo.yppatient.adapters.AppBindingAdapter.loadImage(this.mboundView3, headpic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, jobtitle);
            this.mboundView5.setVisibility(jobtitleIsEmptyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, hospital);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, department);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, patientNum);
        }
        // All four clickable views share one handler, so the listener must tell them apart by the
        // View passed to onClick.
        if ((dirtyFlags & 0x5L) != 0) {
            this.activityDoctorMainPageAttentionBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityDoctorMainPageBackBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityDoctorMainPageEvaluation.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.activityDoctorMainPagePraiseBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityDoctorMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component; the overloads differ only in whether a
        // parent and an attach flag are given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDoctorMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDoctorMainPageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_doctor_main_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDoctorMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDoctorMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_doctor_main_page, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDoctorMainPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDoctorMainPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that this layout's inflation gives its root view. Any other
        // view, such as the root of a different layout, throws here before any cast.
        if (!"layout/activity_doctor_main_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDoctorMainPageBinding(bindingComponent, view);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the caller attaches no listener rather than a wrapper
         * that would forward to null.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the listener last set. executeBindings calls setValue only with a
            // non-null listener, so an attached wrapper always has a target.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
