/*
 * Fills one list row from a DoctorBlog: its title, its content, and its creation time as formatted
 * by DateUtils. setDoctorBlog stores the blog, raises a dirty bit under the object's lock and asks
 * for a rebind. executeBindings later takes and clears the bits under the same lock and writes all
 * three texts. Several sets before that pass collapse into one pass that shows the last blog. A
 * binding comes from inflate or bind, and bind refuses any view that lacks this layout's root tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linsh.utilseverywhere.DateUtils;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.DoctorBlog;

/**
 * Shows one blog entry: title, text and creation time. Dirty bits are 0x1 for the blog and 0x2
 * for a full rebind.
 */
public class RecyclerItemDoctorBlogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private DoctorBlog mDoctorBlog;

    public RecyclerItemDoctorBlogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Four bound views at indexes 0 to 3; none is looked up by id, since sViewsWithIds is
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings; each bound view below gets the
        // same.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits rather than adding to them. 0x2 still falls inside the 0x3
            // mask in executeBindings, so the next pass rewrites all three texts even if no blog
            // was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only the id that setDoctorBlog notifies with is accepted; any other id returns false and
        // changes nothing.
        if (17 == variableId) {
            setDoctorBlog((DoctorBlog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoctorBlog(@Nullable final DoctorBlog doctorBlog) {
        // Written before the bit is raised and read only when the pass runs, so the rebind shows
        // the latest blog.
        this.mDoctorBlog = doctorBlog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public DoctorBlog getDoctorBlog() {
        return mDoctorBlog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step means a set that arrives during this pass
            // raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorBlog doctorBlog = mDoctorBlog;
        String doctorBlogTitle = null;
        String doctorBlogContent = null;
        long doctorBlogCreationtimeUnboxed = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null blog the title and content stay null, which empties both TextViews,
                // and the time stays 0.
                if (doctorBlog != null) {
                    doctorBlogTitle = doctorBlog.getTitle();
                    doctorBlogContent = doctorBlog.getContent();
                    // safeUnbox turns a null creation time into 0, so a blog without a time is
                    // formatted like time 0 instead of throwing.
                    doctorBlogCreationtimeUnboxed = ViewDataBinding.safeUnbox(doctorBlog.getCreationtime());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, doctorBlogTitle);
            TextViewBindingAdapter.setText(this.mboundView2, doctorBlogContent);
            TextViewBindingAdapter.setText(this.mboundView3, DateUtils.getDateTimeStr(doctorBlogCreationtimeUnboxed));
        }
    }
    @NonNull
    public static RecyclerItemDoctorBlogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemDoctorBlogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (RecyclerItemDoctorBlogBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_item_doctor_blog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemDoctorBlogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemDoctorBlogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_doctor_blog, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemDoctorBlogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemDoctorBlogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, null included, throws a
        // RuntimeException.
        if (!"layout/recycler_item_doctor_blog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemDoctorBlogBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
