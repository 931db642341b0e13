/*
 * Binds one list row's three text views to a BaseHomeSubFragment.ViewBinder, showing its title,
 * author and time, and falls back to string resources when a value is null or empty. setData
 * stores the object, ORs a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the dirty bits under the object lock. If the data bit or the full-invalidate bit is set, it
 * reads the three values and pushes them to the views. The static inflate and bind methods build
 * an instance from the row layout, and bind refuses a view whose tag is not this layout's tag.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.fragments.BaseHomeSubFragment;

public class RecyclerItemHomeSubFragmentBinding extends ViewDataBinding {

    /**
     * Both null, so mapBindings has no included layouts and no id-only views to collect and
     * locates the views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView recyclerItemHomeSubFragmentTitleText;
    // variables
    @Nullable
    private BaseHomeSubFragment.ViewBinder mData;
    /**
     * Bit 0x1 marks a new data object and bit 0x2 marks a full invalidation. Starting at -1 (all
     * bits set) makes hasPendingBindings true until the constructor's invalidateAll narrows the
     * value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemHomeSubFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the tagged views of root in an array of size 4: the root layout and
        // three text views. Index 1 is the title, index 2 gets the author text and index 3 gets
        // the time text. Each setTag(null) clears the lookup tag once the view is held.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.recyclerItemHomeSubFragmentTitleText = ((android.widget.TextView) bindings[1]);
        this.recyclerItemHomeSubFragmentTitleText.setTag(null);
        // setRootTag links this binding to root so it can be found again from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which is enough because every update in
                // executeBindings tests mask 0x3, and 0x3 includes 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is handled; any other id returns false so the caller learns this layout has
        // no such variable. A value of the wrong type throws ClassCastException at the cast.
        if (10 == variableId) {
            setData((BaseHomeSubFragment.ViewBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable BaseHomeSubFragment.ViewBinder Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x3, so the next pass refreshes all three texts.
            // notifyPropertyChanged reports id 10 to observers, and requestRebind schedules that
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public BaseHomeSubFragment.ViewBinder getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = null;
        boolean titleIsEmpty = false;
        java.lang.String timeText = null;
        boolean timeIsEmpty = false;
        java.lang.String dataReadTime = null;
        com.zenmevo.yppatient.fragments.BaseHomeSubFragment.ViewBinder data = mData;
        java.lang.String dataReadTitle = null;
        boolean authorIsEmpty = false;
        java.lang.String dataReadAuthor = null;
        java.lang.String authorText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the three reads stay null; TextUtils.isEmpty(null) is true, so
                // every view gets its fallback string.
                if (data != null) {
                    // read data.time
                    dataReadTime = data.getTime();
                    // read data.title
                    dataReadTitle = data.getTitle();
                    // read data.author
                    dataReadAuthor = data.getAuthor();
                }


                // read TextUtils.isEmpty(data.time)
                timeIsEmpty = android.text.TextUtils.isEmpty(dataReadTime);
                // read TextUtils.isEmpty(data.title)
                titleIsEmpty = android.text.TextUtils.isEmpty(dataReadTitle);
                // read TextUtils.isEmpty(data.author)
                authorIsEmpty = android.text.TextUtils.isEmpty(dataReadAuthor);
            if((dirtyFlags & 0x3L) != 0) {
                if(timeIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(titleIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(authorIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.time empty ? no_title : data.time
                timeText = ((timeIsEmpty) ? (mboundView3.getResources().getString(R.string.no_title)) : (dataReadTime));
                // read data.title empty ? no_title : data.title
                titleText = ((titleIsEmpty) ? (recyclerItemHomeSubFragmentTitleText.getResources().getString(R.string.no_title)) : (dataReadTitle));
                // read data.author empty ? no_author : data.author
                authorText = ((authorIsEmpty) ? (mboundView2.getResources().getString(R.string.no_author)) : (dataReadAuthor));
        }
        // Example: title "", author "A" and time null give the title and time views the no_title
        // string and the author view "A". The views are touched only when bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, authorText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timeText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.recyclerItemHomeSubFragmentTitleText, titleText);
        }
    }

    @NonNull
    public static RecyclerItemHomeSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemHomeSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemHomeSubFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.recycler_item_home_sub_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemHomeSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemHomeSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.recycler_item_home_sub_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemHomeSubFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemHomeSubFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, or none, throws
        // RuntimeException before a binding is built.
        if (!"layout/recycler_item_home_sub_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemHomeSubFragmentBinding(bindingComponent, view);
    }
}
