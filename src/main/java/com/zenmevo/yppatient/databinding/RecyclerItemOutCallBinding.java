/*
 * Binds a row layout to six variables: a click listener, a week string, a background color and
 * three OutCallInfo slots, each slot driving one text view's visibility. Each setter stores its
 * value, ORs its own dirty bit, notifies observers and requests a rebind. executeBindings copies
 * and clears the bits under the lock and updates only views whose mask overlaps a changed bit; bit
 * 0x40, set by invalidateAll, overlaps every mask. A slot's view is VISIBLE only when its
 * OutCallInfo is non-null and active, otherwise INVISIBLE. All three slot views share one reusable
 * listener wrapper.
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

/**
 * Each mask used in executeBindings pairs one variable bit with 0x40: 0x41 listener, 0x42 week,
 * 0x44 outCall2, 0x48 background, 0x50 outCall1, 0x60 outCall3.
 */
public class RecyclerItemOutCallBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView recyclerItemOutCall1;
    @NonNull
    public final android.widget.TextView recyclerItemOutCall2;
    @NonNull
    public final android.widget.TextView recyclerItemOutCall3;
    // variables
    @Nullable
    private Integer mBackground;
    @Nullable
    private com.zenmevo.yppatient.entity.OutCallInfo mOutCall1;
    @Nullable
    private com.zenmevo.yppatient.entity.OutCallInfo mOutCall2;
    @Nullable
    private com.zenmevo.yppatient.entity.OutCallInfo mOutCall3;
    @Nullable
    private java.lang.String mWeek;
    @Nullable
    private android.view.View.OnClickListener mListener;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 listener, 0x2 week, 0x4 outCall2, 0x8 background, 0x10 outCall1, 0x20 outCall3,
     * 0x40 invalidate all. The -1 start keeps hasPendingBindings true until the constructor
     * narrows it.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemOutCallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 5 covers the root layout and four text views. Index 1 shows the week, and
        // indexes 2 to 4 are the three slot views. Tags are cleared once each view is held.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.recyclerItemOutCall1 = ((android.widget.TextView) bindings[2]);
        this.recyclerItemOutCall1.setTag(null);
        this.recyclerItemOutCall2 = ((android.widget.TextView) bindings[3]);
        this.recyclerItemOutCall2.setTag(null);
        this.recyclerItemOutCall3 = ((android.widget.TextView) bindings[4]);
        this.recyclerItemOutCall3.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, so the first pass applies every variable, including null ones, which
        // leave all three slots INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone suffices because every update mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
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
        // Maps each known id to its setter; an unknown id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (32 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (50 == variableId) {
            setWeek((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setOutCall2((com.zenmevo.yppatient.entity.OutCallInfo) variable);
        }
        else if (2 == variableId) {
            setBackground((java.lang.Integer) variable);
        }
        else if (36 == variableId) {
            setOutCall1((com.zenmevo.yppatient.entity.OutCallInfo) variable);
        }
        else if (38 == variableId) {
            setOutCall3((com.zenmevo.yppatient.entity.OutCallInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 meets only mask 0x41, so changing the listener re-applies the click
            // listeners and leaves text, background and visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    public void setWeek(@Nullable java.lang.String Week) {
        this.mWeek = Week;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getWeek() {
        return mWeek;
    }

    public void setOutCall2(@Nullable com.zenmevo.yppatient.entity.OutCallInfo OutCall2) {
        this.mOutCall2 = OutCall2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.zenmevo.yppatient.entity.OutCallInfo getOutCall2() {
        return mOutCall2;
    }

    /**
     * Bit 0x8 meets only mask 0x48, so a new color redraws the root background and nothing else.
     */
    public void setBackground(@Nullable Integer Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Integer getBackground() {
        return mBackground;
    }

    public void setOutCall1(@Nullable com.zenmevo.yppatient.entity.OutCallInfo OutCall1) {
        this.mOutCall1 = OutCall1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public com.zenmevo.yppatient.entity.OutCallInfo getOutCall1() {
        return mOutCall1;
    }

    public void setOutCall3(@Nullable com.zenmevo.yppatient.entity.OutCallInfo OutCall3) {
        this.mOutCall3 = OutCall3;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public com.zenmevo.yppatient.entity.OutCallInfo getOutCall3() {
        return mOutCall3;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setter that runs mid-pass sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        java.lang.String week = mWeek;
        com.zenmevo.yppatient.entity.OutCallInfo outCall2 = mOutCall2;
        java.lang.Integer background = mBackground;
        com.zenmevo.yppatient.entity.OutCallInfo outCall1 = mOutCall1;
        boolean outCall1NotNull = false;
        boolean outCall2NotNull = false;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        com.zenmevo.yppatient.entity.OutCallInfo outCall3 = mOutCall3;
        boolean outCall3NotNull = false;
        java.lang.Boolean outCall3Active = null;
        int outCall1Visibility = 0;
        int outCall2Visibility = 0;
        int outCall3Visibility = 0;
        java.lang.Boolean outCall2Active = null;
        java.lang.Boolean outCall1Active = null;

        if ((dirtyFlags & 0x41L) != 0) {




                // The wrapper is created once and re-pointed on later rebinds. With a null
                // listener the local stays null, so all three views get setOnClickListener(null).
                if (listener != null) {
                    // reuse the listener wrapper, creating it on first use
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // A non-null outCall2 sets 0x40000, which lets its active flag be read below; a null one
        // sets 0x20000 instead.
        if ((dirtyFlags & 0x44L) != 0) {

                    // read outCall2 != null
                    outCall2NotNull = (outCall2) != (null);
                if((dirtyFlags & 0x44L) != 0) {
                    if(outCall2NotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                    // read outCall1 != null
                    outCall1NotNull = (outCall1) != (null);
                if((dirtyFlags & 0x50L) != 0) {
                    if(outCall1NotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                    // read outCall3 != null
                    outCall3NotNull = (outCall3) != (null);
                if((dirtyFlags & 0x60L) != 0) {
                    if(outCall3NotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        // Bits 0x100, 0x4000 and 0x40000 are set only for non-null slots whose mask matched this
        // pass, so active is read only for those.
        if (((dirtyFlags & 0x100L) != 0) && (outCall3 != null)) {
            // read outCall3.active
            outCall3Active = outCall3.getActive();
        }
        if (((dirtyFlags & 0x4000L) != 0) && (outCall1 != null)) {
            // read outCall1.active
            outCall1Active = outCall1.getActive();
        }
        if (((dirtyFlags & 0x40000L) != 0) && (outCall2 != null)) {
            // read outCall2.active
            outCall2Active = outCall2.getActive();
        }
        // Example: a non-null outCall3 whose active is true gives shown true and View.VISIBLE. A
        // null outCall3 gives false and View.INVISIBLE, which hides the view but keeps its space
        // in the row.
        if ((dirtyFlags & 0x60L) != 0) {

                    // read outCall3 != null ? outCall3.active : false
                    boolean outCall3Shown = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((outCall3NotNull) ? (outCall3Active.booleanValue()) : (false)));
                if((dirtyFlags & 0x60L) != 0) {
                    if(outCall3Shown) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read outCall3 shown ? View.VISIBLE : View.INVISIBLE
                    outCall3Visibility = ((outCall3Shown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x50L) != 0) {

                    // read outCall1 != null ? outCall1.active : false
                    boolean outCall1Shown = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((outCall1NotNull) ? (outCall1Active.booleanValue()) : (false)));
                if((dirtyFlags & 0x50L) != 0) {
                    if(outCall1Shown) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read outCall1 shown ? View.VISIBLE : View.INVISIBLE
                    outCall1Visibility = ((outCall1Shown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x44L) != 0) {

                    // read outCall2 != null ? outCall2.active : false
                    boolean outCall2Shown = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((outCall2NotNull) ? (outCall2Active.booleanValue()) : (false)));
                if((dirtyFlags & 0x44L) != 0) {
                    if(outCall2Shown) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read outCall2 shown ? View.VISIBLE : View.INVISIBLE
                    outCall2Visibility = ((outCall2Shown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Converters.convertColorToDrawable wraps the color int in a ColorDrawable, which becomes
        // the root background.
        if ((dirtyFlags & 0x48L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(background));
        }
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, week);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The same wrapper goes to all three views, so one listener handles every slot and can
            // tell them apart by the view passed to onClick.
            this.recyclerItemOutCall1.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.recyclerItemOutCall2.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.recyclerItemOutCall3.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Example: setOutCall1 sets 0x10, so only the 0x50 blocks run, and only the first
            // slot's visibility changes in that pass.
            this.recyclerItemOutCall1.setVisibility(outCall1Visibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.recyclerItemOutCall2.setVisibility(outCall2Visibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.recyclerItemOutCall3.setVisibility(outCall3Visibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the listener that clicks are forwarded to; it is replaced on each setValue.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns this, or null when given null, so executeBindings can pass the result straight
         * to setOnClickListener and clear the listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Delegates to the current value; executeBindings installs the wrapper only after a
            // non-null setValue.
            this.value.onClick(view);
        }
    }

    @NonNull
    public static RecyclerItemOutCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemOutCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the row layout into root, attaching only when
        // attachToRoot is true, and returns the binding for it.
        return (RecyclerItemOutCallBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.recycler_item_out_call, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemOutCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemOutCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params come from a container, and then relies on
        // bind's tag check.
        return bind(inflater.inflate(R.layout.recycler_item_out_call, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemOutCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemOutCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout's tag is accepted; anything else throws
        // RuntimeException before construction.
        if (!"layout/recycler_item_out_call_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemOutCallBinding(bindingComponent, view);
    }
}
