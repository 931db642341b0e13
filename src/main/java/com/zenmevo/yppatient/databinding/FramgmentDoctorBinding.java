/*
 * Ties the framgment_doctor layout to two variables: the Boolean isEmpty decides whether
 * mboundView1 is visible, and the String emptyText goes into mboundView2. The image and search
 * views have no bindings and only fill public fields for callers. Setters store a value, set a
 * dirty bit under the object lock and request a rebind. executeBindings takes and clears the bits,
 * then updates each view whose bits are set, and bit 4 from invalidateAll covers both views.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevo.yppatient.R;

/**
 * Binds the doctor list page: mboundView1 is shown only in the empty state, with mboundView2
 * holding the empty text; the search bar above the list is reached through its public fields.
 */
public class FramgmentDoctorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView fragmentDoctorEmptyImg;
    @NonNull
    public final EditText fragmentDoctorSearch;
    @NonNull
    public final FrameLayout fragmentDoctorSearchContainer;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private Boolean mIsEmpty;
    @Nullable
    private String mEmptyText;

    static {
        sIncludes = null;
        // The image and the search bar have no binding expression and are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_doctor_empty_img, 3);
        sViewsWithIds.put(R.id.fragment_doctor_search_container, 4);
        sViewsWithIds.put(R.id.fragment_doctor_search, 5);
    }

    public FramgmentDoctorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 2 come from the views' binding tags, and 3 to 5 come from the ids in
        // sViewsWithIds. Only the tagged views get their tag cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fragmentDoctorEmptyImg = (ImageView)bindings[3];
        this.fragmentDoctorSearch = (EditText)bindings[5];
        this.fragmentDoctorSearchContainer = (FrameLayout)bindings[4];
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies outside both setter bits, and both masks (5 and 6) include it, so a full
            // rebind refreshes the visibility and the text.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 routes to isEmpty and 20 to emptyText, matching the ids each setter reports; other
        // ids return false.
        if (24 == variableId) {
            this.setIsEmpty((Boolean)variable);
        } else if (20 == variableId) {
            this.setEmptyText((String)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsEmpty() {
        return this.mIsEmpty;
    }

    public void setEmptyText(@Nullable String EmptyText) {
        this.mEmptyText = EmptyText;
        synchronized(this) {
            // Bit 2 alone leaves the visibility untouched: 2 & 5 is 0, while 2 & 6 is 2, so only
            // the text is set again.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public String getEmptyText() {
        return this.mEmptyText;
    }

    protected void executeBindings() {
        // dirty bits: 1 = isEmpty, 2 = emptyText
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Swapping the flags out under the lock lets a setter that runs during this pass set a
            // new bit and schedule another rebind.
            this.mDirtyFlags = 0L;
        }

        Boolean isEmpty = this.mIsEmpty;
        String emptyText = this.mEmptyText;
        int mboundView1Visibility = 0;

        if ((dirtyFlags & 5L) != 0L) {
            // A null isEmpty unboxes to false and so counts as not empty.
            boolean notEmpty = !ViewDataBinding.safeUnbox(isEmpty);
            if ((dirtyFlags & 5L) != 0L) {
                if (notEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // GONE (8) when not empty and VISIBLE (0) when empty, so isEmpty true shows
            // mboundView1 with mboundView2's message.
            mboundView1Visibility = notEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Runs only for bit 2 or 4; a null emptyText is passed to the adapter as it is.
            TextViewBindingAdapter.setText(this.mboundView2, emptyText);
        }

    }

    @NonNull
    public static FramgmentDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FramgmentDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, inflation goes through DataBindingUtil, which attaches the view
        // to root if attachToRoot is true.
        return (FramgmentDoctorBinding)DataBindingUtil.inflate(inflater, R.layout.framgment_doctor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FramgmentDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FramgmentDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check applies.
        return bind(inflater.inflate(R.layout.framgment_doctor, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FramgmentDoctorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FramgmentDoctorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout and names the tag it carries.
        if(!"layout/framgment_doctor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FramgmentDoctorBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared no observable fields, so this never reports a change.
        return false;
    }
}
