/*
 * Connects a chat input bar to one ASessionFragment.BottomWidgetBindData through Android data
 * binding. The constructor maps five views, creates the click and text callbacks and requests a
 * full pass. The first executeBindings copies msg into the edit box, sets the send and photo
 * visibilities from isSendMode, and attaches the listeners and text watcher. From then on, typing
 * flows back into the data through an inverse listener and an after-text callback. Clicks are
 * routed by source id in _internalCallbackOnClick, and setData reruns only the text and visibility
 * part. The data object is not observed, so its own changes show up only after setData or
 * invalidateAll.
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
import android.databinding.InverseBindingListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.sessions.ASessionFragment;

/**
 * Binds the chat input bar to an ASessionFragment.BottomWidgetBindData: the edit box holds msg in
 * both directions and reports each edit to onTextChange; the camera, photo and send buttons call
 * the matching methods. The send button shows only in send mode, the photo button only outside it.
 * Dirty bits: 0x1 data, 0x2 full rebind.
 */
public class FragmentSessionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Shared between the setters and executeBindings; after this start value every change holds
     * synchronized(this), and invalidateAll in the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText fragmentSessionEdit;
    @NonNull
    public final TextView fragmentSessionSend;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private ASessionFragment.BottomWidgetBindData mData;
    /**
     * Source ids: 1 camera, 2 photo, 3 send, 4 the edit box. Each callback reads mData when it
     * fires, so a later setData needs no re-attach.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback4;
    /**
     * Inverse of data.msg: every edit of the box is written back through setMsg.
     */
    private InverseBindingListener fragmentSessionEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(fragmentSessionEdit);
            ASessionFragment.BottomWidgetBindData data = mData;
            // Without data the typed text is not stored anywhere; it stays only in the edit box.
            if (data != null) {
                data.setMsg(callbackArg_0);
            }
        }
    };

    public FragmentSessionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 the camera ImageView, 2 the edit box, 3 the photo ImageView
        // and 4 the send TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragmentSessionEdit = (EditText) bindings[2];
        this.fragmentSessionEdit.setTag(null);
        this.fragmentSessionSend = (TextView) bindings[4];
        this.fragmentSessionSend.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.AfterTextChanged(this, 4);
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
        // Id 10 is the id setData notifies with; any other id returns false and leaves mData
        // alone.
        if (10 == variableId) {
            setData((ASessionFragment.BottomWidgetBindData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable final ASessionFragment.BottomWidgetBindData data) {
        this.mData = data;
        synchronized(this) {
            // Sets only 0x1, so the pass that follows rewrites text and visibility but skips
            // reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public ASessionFragment.BottomWidgetBindData getData() {
        return mData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock lets a setData that arrives mid-pass queue its own
            // pass.
            mDirtyFlags = 0;
        }
        ASessionFragment.BottomWidgetBindData data = mData;
        String dataMsg = null;
        // These defaults apply when data is null: no message and not in send mode.
        boolean dataSendMode = false;
        int sendVisibility = 0;
        int photoVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataMsg = data.getMsg();
                    dataSendMode = data.isSendMode();
                }
            // Exactly one of the two buttons is shown: send mode true gives send VISIBLE and photo
            // GONE, while false (or null data) gives the reverse.
            sendVisibility = dataSendMode ? View.VISIBLE : View.GONE;
            photoVisibility = dataSendMode ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The edit box text is replaced with msg on every such pass, including a null msg when
            // data is null.
            TextViewBindingAdapter.setText(this.fragmentSessionEdit, dataMsg);
            this.fragmentSessionSend.setVisibility(sendVisibility);
            this.mboundView3.setVisibility(photoVisibility);
        }
        // Runs only for 0x2, that is after construction or invalidateAll; a plain setData leaves
        // the existing listeners and watcher in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // The adapter wraps mCallback4 and the inverse listener in one TextWatcher on the edit
            // box; the before and on-text-changed callbacks are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.fragmentSessionEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback4, fragmentSessionEditandroidTextAttrChanged);
            this.fragmentSessionSend.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ASessionFragment.BottomWidgetBindData data = mData;
        // With no data every click is ignored.
        if (data == null) {
            return;
        }
        // Ids 1 to 3 come from the three click callbacks; any other id matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                data.onCameraBtnClick();
                break;
            }
            case 2: {
                data.onPhotoBtnClick();
                break;
            }
            case 3: {
                data.onSendBtnClick();
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        ASessionFragment.BottomWidgetBindData data = mData;
        if (data != null) {
            data.onTextChange();
        }
    }
    @NonNull
    public static FragmentSessionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSessionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentSessionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_session, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSessionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSessionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_session, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSessionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSessionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout binds; any other tag, null included, throws.
        if (!"layout/fragment_session_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSessionBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 in the super call), which is why changes inside
        // the data object do not refresh the views.
        return false;
    }
}
