/*
 * Binds one chat message to a row with an avatar, a text view and an image view, and sends clicks
 * on the image to a session fragment. setMsg sets bit 0x2, and executeBindings then loads the
 * avatar URL, feeds the content to both the text view and the image loader, and uses msgType to
 * pick which of the two is visible. The click callback is made once in the constructor and
 * installed only on a full refresh (bit 0x4). At click time it reads the current listener and
 * message and calls OnItemClick.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevo.abase.widget.CircularImageView;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.ChatMessage;
import com.zenmevo.yppatient.sessions.ASessionFragment;

/**
 * Implementing the callback Listener lets the click object built in the constructor call back into
 * _internalCallbackOnClick.
 */
public class RecyclerItemChatLeftBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircularImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    /**
     * Built once and never replaced, so it only needs installing on the full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // values
    @Nullable
    private ASessionFragment mListener;
    @Nullable
    private com.zenmevo.yppatient.entity.ChatMessage mMsg;
    // runtime
    private long mDirtyFlags = -1L;

    public RecyclerItemChatLeftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four bound views: the LinearLayout, the avatar, the text view and the image view, at
        // slots 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircularImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback6 is built, so the first pass (bit 0x4) installs the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x6 and 0x4, so a full refresh updates every view and the
                // click handler.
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
        // Id 32 selects the fragment listener and 33 the message; other ids return false, and a
        // value of the wrong type fails the cast.
        if (32 == variableId) {
            setListener((com.zenmevo.yppatient.sessions.ASessionFragment) variable);
        }
        else if (33 == variableId) {
            setMsg((com.zenmevo.yppatient.entity.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ASessionFragment listener) {
        this.mListener = listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a new listener changes no view; the
            // click handler reads mListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public ASessionFragment getListener() {
        return mListener;
    }
    public void setMsg(@Nullable ChatMessage msg) {
        this.mMsg = msg;
        synchronized(this) {
            // Bit 0x2 is covered by mask 0x6, refreshing the avatar, both content views and their
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public ChatMessage getMsg() {
        return mMsg;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock so that setters running during
            // binding schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmevo.yppatient.sessions.ASessionFragment listener = mListener;
        com.zenmevo.yppatient.entity.ChatMessage msg = mMsg;
        java.lang.String msgHeadpic = null;
        int msgMsgTypeTextMsgContentMsgContentInt = 0;
        java.lang.String msgContent = null;
        boolean msgMsgTypeImage = false;
        boolean msgMsgTypeText = false;
        int msgMsgTypeImageMsgContentInt = 0;
        java.lang.String msgMsgType = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null message leaves the content, avatar and type all null.
                if (msg != null) {
                    // read msg.content
                    msgContent = msg.getContent();
                    // read msg.headpic
                    msgHeadpic = msg.getHeadpic();
                    // read msg.msgType
                    msgMsgType = msg.getMsgType();
                }


                // The comparison is case-sensitive. A null or unknown type leaves both flags
                // false, so both the text and image views end up GONE.
                if (msgMsgType != null) {
                    // read msg.msgType.equals("image")
                    msgMsgTypeImage = msgMsgType.equals("image");
                    // read msg.msgType.equals("text")
                    msgMsgTypeText = msgMsgType.equals("text");
                }
            // The bits added here only record the branch taken in this pass; nothing reads them
            // afterwards.
            if((dirtyFlags & 0x6L) != 0) {
                if(msgMsgTypeImage) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(msgMsgTypeText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read msg.msgType.equals("image") ? View.VISIBLE : View.GONE
                msgMsgTypeImageMsgContentInt = ((msgMsgTypeImage) ? (true) : false) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read msg.msgType.equals("text") ? View.VISIBLE : View.GONE
                msgMsgTypeTextMsgContentMsgContentInt = ((msgMsgTypeText) ? (true) : false) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // For example, type "text" shows the text view and hides the image, "image" does the
        // reverse, and "Image" hides both. The same content string always reaches both setText and
        // loadImage.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zenmevo.yppatient.adapters.AppBindingAdapter.loadImage(this.mboundView1, msgHeadpic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, msgContent);
            this.mboundView2.setVisibility(msgMsgTypeTextMsgContentMsgContentInt);
            com.zenmevo.yppatient.adapters.AppBindingAdapter.loadImage(this.mboundView3, msgContent);
            this.mboundView3.setVisibility(msgMsgTypeImageMsgContentInt);
        }
        // Only a full refresh installs the click handler, since it depends on no variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback6);
        }
    }
    /**
     * The id is not checked because this binding builds a single callback. Reading the fields at
     * click time means the latest listener and message are used even before a pending rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.zenmevo.yppatient.sessions.ASessionFragment listener = mListener;
        // msg
        com.zenmevo.yppatient.entity.ChatMessage msg = mMsg;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the click is ignored. The message is passed on as read, even if it is
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.OnItemClick(msg);
        }
    }
    @NonNull
    public static RecyclerItemChatLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemChatLeftBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_chat_left, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_chat_left, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemChatLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of the recycler_item_chat_left layout.
        if (!"layout/recycler_item_chat_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemChatLeftBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a field change to
        // handle.
        return false;
    }
}
