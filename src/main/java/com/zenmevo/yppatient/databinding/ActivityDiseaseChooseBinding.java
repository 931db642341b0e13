/*
 * Binds the disease-choice screen's views to three values: a text watcher, the edited text and an
 * edit flag. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the object's lock and pushes only the affected values into
 * the views. The EditText is two-way: user edits flow back through an inverse listener into
 * setDisStr, and the button label switches between two string resources on the edit flag.
 * Instances come from the static inflate and bind methods, which require the root view to carry
 * this layout's tag.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import com.zenmevo.yppatient.R;

public class ActivityDiseaseChooseBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The container is found by id rather than by tag, and mapBindings stores it at index 3 of
        // the array it fills.
        sViewsWithIds.put(R.id.activity_disease_choose_container, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView activityDiseaseChooseBtn;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout activityDiseaseChooseContainer;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout frameLayout;
    @android.support.annotation.NonNull
    private final android.widget.EditText editText;
    // variables
    @android.support.annotation.Nullable
    private android.text.TextWatcher mListener;
    @android.support.annotation.Nullable
    private String mDisStr;
    @android.support.annotation.Nullable
    private Boolean mIsEdit;
    /**
     * Adapter kept across binding passes, so the EditText always holds the same wrapper around
     * whichever TextWatcher is current.
     */
    private com.zenmevo.yppatient.databinding.ActivityDiseaseChooseBinding.AfterTextChangedImpl mListenerAfterTextChanged;
    /**
     * Inverse listener for the EditText: on each text change it reads the current text and stores
     * it through setDisStr. That marks bit 0x2 and schedules a rebind, which writes the same text
     * back into the EditText.
     */
    private android.databinding.InverseBindingListener editTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of disStr
            //         is setDisStr((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // disStr
            String disStr = mDisStr;

            setDisStr(((String) (callbackArg_0)));
        }
    };

    public ActivityDiseaseChooseBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root FrameLayout, 1 the EditText, 2 the button TextView and 3 the
        // container from sViewsWithIds. The tags used to find the tagged views are then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityDiseaseChooseBtn = (android.widget.TextView) bindings[2];
        this.activityDiseaseChooseBtn.setTag(null);
        this.activityDiseaseChooseContainer = (android.widget.LinearLayout) bindings[3];
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.editText = (android.widget.EditText) bindings[1];
        this.editText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set; every mask in executeBindings includes it, so the first pass
        // writes every bound view.
        invalidateAll();
    }
    /**
     * Bits: 0x1 listener, 0x2 disStr, 0x4 isEdit, 0x8 full refresh. This all-ones start is
     * overwritten, because field initializers run before the constructor body calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter after the last pass began, means a rebind
            // is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 32, 15 and 23 route to listener, disStr and isEdit. Any other id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException at the cast.
        if (32 == variableId) {
            setListener((android.text.TextWatcher) variable);
        }
        else if (15 == variableId) {
            setDisStr((String) variable);
        }
        else if (23 == variableId) {
            setIsEdit((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@android.support.annotation.Nullable android.text.TextWatcher Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks only the listener-dependent writes (mask 0x9) for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.text.TextWatcher getListener() {
        return mListener;
    }
    public void setDisStr(@android.support.annotation.Nullable String DisStr) {
        this.mDisStr = DisStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public String getDisStr() {
        return mDisStr;
    }
    public void setIsEdit(@android.support.annotation.Nullable Boolean IsEdit) {
        this.mIsEdit = IsEdit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public Boolean getIsEdit() {
        return mIsEdit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a setter called during the pass
            // marks new work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher listener = mListener;
        String disStr = mDisStr;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged listenerAfterTextChanged = null;
        java.lang.String activityDiseaseChooseBtnAndroidStringAddActivityDiseaseChooseBtnAndroidStringCommit = null;
        Boolean isEdit = mIsEdit;
        boolean isEditBooleanUnboxBooleanFalse;

        // Mask 0xc means isEdit changed or a full refresh is due. safeUnbox turns a null isEdit
        // into false, so null and FALSE both pick R.string.commit, and only TRUE picks
        // R.string.add.
        if (((dirtyFlags & 0xcL) != 0)) {
                isEditBooleanUnboxBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(isEdit);
            if ((dirtyFlags & 0xcL) != 0) {
                if (isEditBooleanUnboxBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (isEditBooleanUnboxBooleanFalse) {
                    activityDiseaseChooseBtnAndroidStringAddActivityDiseaseChooseBtnAndroidStringCommit = activityDiseaseChooseBtn.getResources().getString(R.string.add);
            }
            else {
                    activityDiseaseChooseBtnAndroidStringAddActivityDiseaseChooseBtnAndroidStringCommit = activityDiseaseChooseBtn.getResources().getString(R.string.commit);
            }
        }
        // Mask 0x9: a non-null listener is wrapped in the cached AfterTextChangedImpl. A null
        // listener leaves the after-text callback null, so setTextWatcher forwards nothing to user
        // code.
        if ((dirtyFlags & 0x9L) != 0) {
            // java.lang.Object listener != null
            boolean listenerJavaLangObjectNull = false;


            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                if (mListenerAfterTextChanged == null) {
                    mListenerAfterTextChanged = new com.zenmevo.yppatient.databinding.ActivityDiseaseChooseBinding.AfterTextChangedImpl();
                }
                mListenerAfterTextChanged.setValue(listener);
                listenerAfterTextChanged = mListenerAfterTextChanged;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityDiseaseChooseBtn, activityDiseaseChooseBtnAndroidStringAddActivityDiseaseChooseBtnAndroidStringCommit);
        }
        // Mask 0xa pushes disStr into the EditText; a change that came from the inverse listener
        // also arrives here as bit 0x2.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, disStr);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The inverse listener is passed on every run of this branch, so two-way updates stay
            // attached even when the user listener is null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, listenerAfterTextChanged, editTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private android.text.TextWatcher value;
        /**
         * Returns this only for a non-null watcher. executeBindings ignores the return value and
         * calls this only with a non-null listener.
         */
        public com.zenmevo.yppatient.databinding.ActivityDiseaseChooseBinding.AfterTextChangedImpl setValue(android.text.TextWatcher value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards the edited text to the wrapped watcher; setValue must have been given a
            // non-null watcher first.
            this.value.afterTextChanged(arg0);
        }
    }
    @NonNull
    public static ActivityDiseaseChooseBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiseaseChooseBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDiseaseChooseBinding>inflate(inflater, com.zenmevo.yppatient.R.layout.activity_disease_choose, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDiseaseChooseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiseaseChooseBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the caller must attach the returned root view
        // itself.
        return bind(inflater.inflate(com.zenmevo.yppatient.R.layout.activity_disease_choose, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDiseaseChooseBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiseaseChooseBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string and throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_disease_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiseaseChooseBinding(bindingComponent, view);
    }
}
