/*
 * Binds one string, the about page's content, to a WebView inside a FrameLayout. Setting the
 * content marks a dirty bit and asks for a rebind. The later binding pass takes and clears the
 * bits under the lock and, if either bit was set, passes the string to AppBindingAdapter.loadUrl.
 * Every static inflate and bind path ends in the constructor, which maps the two views and
 * schedules the first full bind.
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
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.adapters.AppBindingAdapter;

/**
 * Shows the HTML text of the about page in a WebView. Dirty bits are 0x1 for the content and 0x2
 * for a full rebind.
 */
public class ActivityAboutAppBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with the
     * full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final WebView mboundView1;
    @Nullable
    private String mContent;

    public ActivityAboutAppBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Collects two views, the root at index 0 and the WebView at index 1, with no included
        // layouts and no views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (WebView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the WebView is loaded even if setContent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only id 8 is known here; any other id returns false so the caller can tell the variable
        // was not taken.
        if (8 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable final String content) {
        this.mContent = content;
        synchronized(this) {
            // OR-ed in, so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public String getContent() {
        return mContent;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together under the lock, so a setContent arriving during the pass
            // sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = mContent;

        // The 0x3 mask covers both bits, so the first pass loads the page even when no content was
        // set, passing null.
        if ((dirtyFlags & 0x3L) != 0) {
            // android:text on a WebView goes to AppBindingAdapter.loadUrl, which loads the text
            // as HTML.
            AppBindingAdapter.loadUrl(this.mboundView1, content);
        }
    }
    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityAboutAppBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about_app, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then lets bind check the tag and map the views.
        return bind(inflater.inflate(R.layout.activity_about_app, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAboutAppBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutAppBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from any other layout throws
        // instead of being mapped wrongly.
        if (!"layout/activity_about_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutAppBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so no field change ever triggers a
        // rebind.
        return false;
    }
}
