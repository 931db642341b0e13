/*
 * Binds one doctor list row. Three nullable variables (a click listener, a show-attention flag and
 * a DoctorInfo) are stored by setters; each setter sets one dirty bit and requests a rebind.
 * executeBindings then copies and clears the bits under the lock and writes only the affected
 * values into the ten cached views. DoctorInfo fills the name, avatar, job title, department and
 * introduction views, and its status picks the follow button's background and which of three
 * status views are shown. One cached wrapper listener is set on both the follow button and the row
 * root, and instances come from the static inflate and bind methods.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevo.abase.widget.CircularImageView;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.adapters.AppBindingAdapter;
import com.zenmevo.yppatient.entity.DoctorInfo;

public class DoctorRecyclerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached wrapper reused across rebinds, so a new listener only swaps the wrapper's target
     * instead of a new object being created each time.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the start. The constructor's
     * invalidateAll then narrows it to 8, the bit that stands for all variables.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout doctorItemAtentionBtn;
    @NonNull
    public final TextView doctorItemDoctorName;
    @Nullable
    private View.OnClickListener mListener;
    @Nullable
    private Boolean mShowAttention;
    @Nullable
    private DoctorInfo mDoctorInfo;
    @NonNull
    private final CircularImageView mboundView1;
    @NonNull
    public final RelativeLayout doctorItemRootView;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final TextView mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DoctorRecyclerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills ten slots, 0 to 9, one per view of the layout. With no includes and no id map,
        // each view below is found by its binding tag, and that tag is then cleared with
        // setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.doctorItemAtentionBtn = (LinearLayout)bindings[6];
        this.doctorItemAtentionBtn.setTag((Object)null);
        this.doctorItemDoctorName = (TextView)bindings[2];
        this.doctorItemDoctorName.setTag((Object)null);
        this.doctorItemRootView = (RelativeLayout)bindings[0];
        this.doctorItemRootView.setTag((Object)null);
        this.mboundView1 = (CircularImageView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag((Object)null);
        this.mboundView8 = (ImageView)bindings[8];
        this.mboundView8.setTag((Object)null);
        this.mboundView9 = (TextView)bindings[9];
        this.mboundView9.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 8. Every mask in executeBindings (9, 10 and 12) contains 8, so the
            // next pass rewrites all three groups of views.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generic variable id to its typed setter. A value of the wrong type makes the
        // cast throw ClassCastException, and an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (32 == variableId) {
            this.setListener((View.OnClickListener)variable);
        } else if (43 == variableId) {
            this.setShowAttention((Boolean)variable);
        } else if (18 == variableId) {
            this.setDoctorInfo((DoctorInfo)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener Listener) {
        // The field is written outside the lock and only the dirty bit is set inside it. Bit 1
        // selects the listener group (mask 9) in executeBindings.
        this.mListener = Listener;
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

    public void setShowAttention(@Nullable Boolean ShowAttention) {
        // Bit 2 selects the follow-button visibility group (mask 10).
        this.mShowAttention = ShowAttention;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public Boolean getShowAttention() {
        return this.mShowAttention;
    }

    public void setDoctorInfo(@Nullable DoctorInfo DoctorInfo) {
        // Bit 4 selects every view driven by DoctorInfo (mask 12).
        this.mDoctorInfo = DoctorInfo;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public DoctorInfo getDoctorInfo() {
        return this.mDoctorInfo;
    }

    protected void executeBindings() {
        // dirty bits: 1 = listener, 2 = showAttention, 4 = doctorInfo
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs while the
            // views are being written sets its bit again and causes another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener listener = this.mListener;
        Boolean showAttention = this.mShowAttention;
        DoctorInfo doctorInfo = this.mDoctorInfo;
        Drawable attentionBtnBackground = null;
        Integer doctorInfoStatus = null;
        OnClickListenerImpl listenerImpl = null;
        // Mask 9 is listener bit 1 plus the all-bit 8. With a null listener the wrapper is left
        // alone and listenerImpl stays null, so both views below get a null click listener.
        if ((dirtyFlags & 9L) != 0L && listener != null) {
            if (this.mListenerOnClickAndroidViewViewOnClickListener == null) {
                this.mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }

            // Reached only with a non-null listener, so setValue returns the cached wrapper
            // itself.
            listenerImpl = this.mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
        }

        int attentionBtnVisibility = 0;
        if ((dirtyFlags & 10L) != 0L) {
            // A null ShowAttention unboxes to false, which hides the button.
            boolean showAttentionValue = ViewDataBinding.safeUnbox(showAttention);
            if ((dirtyFlags & 10L) != 0L) {
                if (showAttentionValue) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE. True shows the follow button; false or null
            // removes it from the layout.
            attentionBtnVisibility = showAttentionValue ? 0 : 8;
        }

        String doctorInfoIntroduction = null;
        String doctorInfoDoctorname = null;
        String doctorInfoDepartment = null;
        String doctorInfoHeadpic = null;
        String doctorInfoJobtitle = null;
        int followedVisibility = 0;
        int jobtitleVisibility = 0;
        int notFollowedVisibility = 0;
        // Mask 12 is doctorInfo bit 4 plus the all-bit 8. When doctorInfo is null every text stays
        // null and the status unboxes to 0.
        if ((dirtyFlags & 12L) != 0L) {
            if (doctorInfo != null) {
                doctorInfoDepartment = doctorInfo.getDepartment();
                doctorInfoStatus = doctorInfo.getStatus();
                doctorInfoJobtitle = doctorInfo.getJobtitle();
                doctorInfoDoctorname = doctorInfo.getDoctorname();
                doctorInfoIntroduction = doctorInfo.getIntroduction();
                doctorInfoHeadpic = doctorInfo.getHeadpic();
            }

            int status = ViewDataBinding.safeUnbox(doctorInfoStatus);
            // A null or empty job title hides its view; for example, "" gives jobtitleVisibility
            // 8.
            boolean jobtitleIsEmpty = TextUtils.isEmpty(doctorInfoJobtitle);
            if ((dirtyFlags & 12L) != 0L) {
                if (jobtitleIsEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // status 1 means the doctor is already followed
            boolean notFollowed = status != 1;
            boolean followed = status == 1;
            jobtitleVisibility = jobtitleIsEmpty ? 8 : 0;
            if ((dirtyFlags & 12L) != 0L) {
                if (notFollowed) {
                    dirtyFlags = dirtyFlags | 128L | 8192L;
                } else {
                    dirtyFlags = dirtyFlags | 64L | 4096L;
                }
            }

            if ((dirtyFlags & 12L) != 0L) {
                dirtyFlags = followed ? dirtyFlags | 512L : dirtyFlags | 256L;
            }

            // Example: status 1 gives the gray background, shows mboundView7 and hides mboundView8
            // and mboundView9. Status 0, 2 or null gives the green background and the opposite
            // visibilities.
            attentionBtnBackground = notFollowed ? getDrawableFromResource(this.doctorItemAtentionBtn, R.drawable.background_green_rect) : getDrawableFromResource(this.doctorItemAtentionBtn, R.drawable.bg_gray_btn);
            notFollowedVisibility = notFollowed ? 0 : 8;
            followedVisibility = followed ? 0 : 8;
        }

        // All DoctorInfo views are written together, null texts included, so a row rebound with
        // another or a null DoctorInfo does not keep text from its previous item.
        if ((dirtyFlags & 12L) != 0L) {
            ViewBindingAdapter.setBackground(this.doctorItemAtentionBtn, attentionBtnBackground);
            TextViewBindingAdapter.setText(this.doctorItemDoctorName, doctorInfoDoctorname);
            AppBindingAdapter.loadImage(this.mboundView1, doctorInfoHeadpic);
            TextViewBindingAdapter.setText(this.mboundView3, doctorInfoJobtitle);
            this.mboundView3.setVisibility(jobtitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, doctorInfoDepartment);
            TextViewBindingAdapter.setText(this.mboundView5, doctorInfoIntroduction);
            this.mboundView7.setVisibility(followedVisibility);
            this.mboundView8.setVisibility(notFollowedVisibility);
            this.mboundView9.setVisibility(notFollowedVisibility);
        }

        if ((dirtyFlags & 9L) != 0L) {
            // The same wrapper handles clicks on the follow button and on the whole row. The
            // target listener receives the clicked view and can use it to tell the two apart.
            this.doctorItemAtentionBtn.setOnClickListener(listenerImpl);
            this.doctorItemRootView.setOnClickListener(listenerImpl);
        }

        if ((dirtyFlags & 10L) != 0L) {
            // The follow button's visibility depends only on ShowAttention, separate from the
            // background chosen from status.
            this.doctorItemAtentionBtn.setVisibility(attentionBtnVisibility);
        }

    }

    @NonNull
    public static DoctorRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoctorRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding; root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return (DoctorRecyclerItemBinding)DataBindingUtil.inflate(inflater, R.layout.doctor_recycler_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DoctorRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoctorRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind, which checks the root tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.doctor_recycler_item, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static DoctorRecyclerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoctorRecyclerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from doctor_recycler_item carries this tag. Any other view makes
        // this throw instead of returning a binding.
        if(!"layout/doctor_recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DoctorRecyclerItemBinding(bindingComponent, view);
        }
    }

    /**
     * The constructor registers 0 observed fields with super, so there is no field change to
     * handle and this always returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks to a replaceable target, so the views keep one listener object while the
     * bound listener changes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl() {
        }

        public void onClick(View view) {
            this.value.onClick(view);
        }

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null target yields null, so a view given this result gets no listener rather than
            // a wrapper with nothing to call.
            return value == null?null:this;
        }
    }
}
