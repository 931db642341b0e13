/*
 * Binds one chat message to a row holding an avatar, a text body, an image body, a progress bar
 * and a failure icon, and passes clicks on the image to a listener. setMsg and setListener store
 * their value, set a dirty bit and request a rebind. executeBindings later takes the bits, clears
 * them under the lock and pushes only the affected values into the views. Instances come from the
 * static inflate and bind methods, which require the root view to carry the layout's tag. The
 * click callback reads the current fields at the moment the click happens.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenmevo.abase.widget.CircularImageView;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.adapters.AppBindingAdapter;
import com.zenmevo.yppatient.entity.ChatMessage;
import com.zenmevo.yppatient.sessions.ASessionFragment;

public class RecyclerItemChatRightBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits are 0x1 for the listener, 0x2 for the message and 0x4 for a full refresh; the
     * starting -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final CircularImageView mAvatar;
    @NonNull
    private final TextView mTextContent;
    @NonNull
    private final ImageView mImageContent;
    @NonNull
    private final ProgressBar mProgress;
    @NonNull
    private final ImageView mFailIcon;
    @Nullable
    private final View.OnClickListener mCallback;
    @Nullable
    private ASessionFragment mListener;
    @Nullable
    private ChatMessage mMsg;

    public RecyclerItemChatRightBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the six views of the layout into an array in a fixed order, so the
        // indices 0 to 5 below must match that layout; each tag is cleared once its view has been
        // captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mAvatar = (CircularImageView) bindings[1];
        this.mAvatar.setTag(null);
        this.mTextContent = (TextView) bindings[2];
        this.mTextContent.setTag(null);
        this.mImageContent = (ImageView) bindings[3];
        this.mImageContent.setTag(null);
        this.mProgress = (ProgressBar) bindings[4];
        this.mProgress.setTag(null);
        this.mFailIcon = (ImageView) bindings[5];
        this.mFailIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, leaving only the full-refresh bit, which
            // executeBindings treats as covering both the message views and attaching the click
            // callback.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, since it clears all bits in
            // one step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // 32 and 33 are the ids that setListener and setMsg announce through
        // notifyPropertyChanged; any other id is ignored and reported as false, and a value of the
        // wrong type fails at the cast.
        if (32 == variableId) {
            setListener((ASessionFragment) variable);
        }
        else if (33 == variableId) {
            setMsg((ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable final ASessionFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings updates nothing for it alone; the new
            // listener still takes effect because the click callback reads mListener when the
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public ASessionFragment getListener() {
        return mListener;
    }
    public void setMsg(@Nullable final ChatMessage Msg) {
        this.mMsg = Msg;
        synchronized(this) {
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
            // Copying and zeroing the flags under the lock means a setter running after this point
            // sets a fresh bit and requests another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final ASessionFragment listener = mListener;
        final ChatMessage msg = mMsg;
        String msgContent = null;
        String msgHeadpic = null;
        Integer msgStatus = null;
        String msgMsgType = null;
        int textVisibility = 0;
        int imageVisibility = 0;
        int progressVisibility = 0;
        int failVisibility = 0;
        // 0x6 matches a message change or a full refresh; with a null message every value stays
        // null, so both bodies, the progress bar and the icon end up hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            if (msg != null) {
                msgContent = msg.getContent();
                msgHeadpic = msg.getHeadpic();
                msgStatus = msg.getStatus();
                msgMsgType = msg.getMsgType();
            }

            // safeUnbox turns a null status into 0, which matches neither 2 nor 3, so both
            // indicators are hidden.
            final int status = ViewDataBinding.safeUnbox(msgStatus);
            // The type is matched exactly, so any other value, such as "Text" or null, hides both
            // bodies. Example: type "image" with status 3 shows the image and the failure icon and
            // hides the text and the progress bar.
            final boolean isImage = msgMsgType != null && msgMsgType.equals("image");
            final boolean isText = msgMsgType != null && msgMsgType.equals("text");

            // status 2 shows the progress bar, status 3 the failure icon
            textVisibility = isText ? View.VISIBLE : View.GONE;
            imageVisibility = isImage ? View.VISIBLE : View.GONE;
            progressVisibility = status == 2 ? View.VISIBLE : View.GONE;
            failVisibility = status == 3 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
                AppBindingAdapter.loadImage(this.mAvatar, msgHeadpic);
                TextViewBindingAdapter.setText(this.mTextContent, msgContent);
                this.mTextContent.setVisibility(textVisibility);
                // The same content string feeds both the text view and the image loader; the
                // visibility set for each decides which one the user sees.
                AppBindingAdapter.loadImage(this.mImageContent, msgContent);
                this.mImageContent.setVisibility(imageVisibility);
                this.mProgress.setVisibility(progressVisibility);
                this.mFailIcon.setVisibility(failVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback object never changes, so it is attached only on a full refresh, which
            // the constructor always triggers.
            this.mImageContent.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        final ASessionFragment listener = mListener;
        final ChatMessage msg = mMsg;
        // With no listener the click is dropped; the message passed on may be null if none was
        // set.
        final boolean listenerJavaLangObjectNull = listener != null;
        // listener.OnItemClick(msg)
        if (listenerJavaLangObjectNull) {
            listener.OnItemClick(msg);
        }
    }
    @NonNull
    public static RecyclerItemChatRightBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatRightBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (RecyclerItemChatRightBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_item_chat_right, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemChatRightBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatRightBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then lets bind check the tag.
        return bind(inflater.inflate(R.layout.recycler_item_chat_right, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemChatRightBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatRightBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other tag, or none, throws instead of binding
        // a view from another layout.
        if (!"layout/recycler_item_chat_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemChatRightBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is never a field change to
        // react to.
        return false;
    }
}
