/*
 * Shows the content of a chat message in a single text view inside a frame. setMsg stores the
 * message, sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and copies the content into the text view. The static inflate and bind methods
 * build instances and reject any view whose root lacks the layout's tag.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.ChatMessage;

public class RecyclerItemChatSystemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits are 0x1 for the message and 0x2 for a full refresh; the constructor's call to
     * invalidateAll replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final TextView mTextContent;
    @Nullable
    private ChatMessage mMsg;

    public RecyclerItemChatSystemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Two views in layout order: the frame at index 0 and the text view at index 1, and the
        // indices below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTextContent = (TextView) bindings[1];
        this.mTextContent.setTag(null);
        setRootTag(root);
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
        // Only id 33, the id that setMsg announces, is accepted; every other id returns false
        // without touching the binding.
        if (33 == variableId) {
            setMsg((ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMsg(@Nullable final ChatMessage Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Taking and clearing the flags under the lock means a setMsg racing with this pass
            // sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ChatMessage msg = mMsg;
        String msgContent = null;

        // 0x3 covers a message change or a full refresh, so the text updates on either; a null
        // message leaves the content null, and that null is written to the view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (msg != null) {
                    msgContent = msg.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTextContent, msgContent);
        }
    }
    @NonNull
    public static RecyclerItemChatSystemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatSystemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (RecyclerItemChatSystemBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_item_chat_system, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemChatSystemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatSystemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so nothing is attached, and then lets bind validate the root
        // tag.
        return bind(inflater.inflate(R.layout.recycler_item_chat_system, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemChatSystemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemChatSystemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root whose tag differs from this string, or that has no tag, throws instead of being
        // bound to the wrong layout.
        if (!"layout/recycler_item_chat_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemChatSystemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change here to handle.
        return false;
    }
}
