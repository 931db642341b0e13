/*
 * Binds the user-detail screen to two variables: an ObservableBoolean that sets the save button's
 * visibility, and a UserInfo whose birthday, head picture, gender, nickname and phone fill the
 * views. The setters mark dirty bits and request a rebind. The ObservableBoolean is also
 * registered as observed field 0, so later changes to its value arrive through onFieldChange and
 * mark its bit again. executeBindings snapshots and clears the flags, reads values only for the
 * groups whose bits are set, then writes the views. Text typed into the name editor flows back
 * into UserInfo through an inverse listener, which is attached only on a full refresh. The static
 * factories inflate or bind a root after checking its layout tag.
 */
package com.zenmevo.yppatient.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevo.abase.widget.CircularImageView;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.adapters.AppBindingAdapter;
import com.zenmevo.yppatient.entity.UserInfo;

public class ActivityUserDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views carry no bound expressions and are only exposed as fields, in slots 8
        // to 10. Their tags are not cleared.
        sViewsWithIds.put(R.id.activity_user_detail_title, 8);
        sViewsWithIds.put(R.id.activity_user_detail_back_icon, 9);
        sViewsWithIds.put(R.id.activity_user_detail_rebind, 10);
    }
    // views
    @NonNull
    public final ImageView activityUserDetailBackIcon;
    @NonNull
    public final TextView activityUserDetailBirthday;
    @NonNull
    public final RadioButton activityUserDetailGenderFemale;
    @NonNull
    public final RadioButton activityUserDetailGenderMale;
    @NonNull
    public final CircularImageView activityUserDetailHeadPic;
    @NonNull
    public final EditText activityUserDetailNameEditor;
    @NonNull
    public final TextView activityUserDetailRebind;
    @NonNull
    public final TextView activityUserDetailSaveBtn;
    @NonNull
    public final LinearLayout activityUserDetailTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private ObservableBoolean mIsSaveShow;
    @Nullable
    private UserInfo mUserInfo;
    // Inverse Binding Event Handlers
    private InverseBindingListener activityUserDetailNameEditorandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUserInfo.nickname
            //         is mUserInfo.setNickname((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(activityUserDetailNameEditor);
            // localize variables for thread safety
            UserInfo userInfo = mUserInfo;
            // mUserInfo != null
            boolean userInfoJavaLangObjectNull = false;

            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {
                userInfo.setNickname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0x1 marks a change to isSaveShow, 0x2 a change to userInfo and 0x4 a full refresh. Bits
     * 0x8 and 0x10 are set only on the local copy inside executeBindings. The field starts at -1
     * with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which setIsSaveShow fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Fills an array of 11 views; the indices below depend on this layout's slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.activityUserDetailBackIcon = (ImageView) bindings[9];
        this.activityUserDetailBirthday = (TextView) bindings[4];
        this.activityUserDetailBirthday.setTag(null);
        this.activityUserDetailGenderFemale = (RadioButton) bindings[6];
        this.activityUserDetailGenderFemale.setTag(null);
        this.activityUserDetailGenderMale = (RadioButton) bindings[5];
        this.activityUserDetailGenderMale.setTag(null);
        this.activityUserDetailHeadPic = (CircularImageView) bindings[1];
        this.activityUserDetailHeadPic.setTag(null);
        this.activityUserDetailNameEditor = (EditText) bindings[3];
        this.activityUserDetailNameEditor.setTag(null);
        this.activityUserDetailRebind = (TextView) bindings[10];
        this.activityUserDetailSaveBtn = (TextView) bindings[7];
        this.activityUserDetailSaveBtn.setTag(null);
        this.activityUserDetailTitle = (LinearLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 meets both value masks (0x5 and 0x6) and also the 0x4 test that attaches the
            // text watcher, so one call refreshes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type fails its cast.
        if (27 == variableId) {
            setIsSaveShow((ObservableBoolean) variable);
        } else if (49 == variableId) {
            setUserInfo((UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsSaveShow(@Nullable ObservableBoolean IsSaveShow) {
        // Swaps the observed object in slot 0 to the new value before storing it. After that,
        // set() calls on the new ObservableBoolean reach onFieldChange.
        updateRegistration(0, IsSaveShow);
        this.mIsSaveShow = IsSaveShow;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsSaveShow() {
        return mIsSaveShow;
    }

    public void setUserInfo(@Nullable UserInfo UserInfo) {
        // UserInfo is not registered as an observed field. Changes made inside it after this call
        // reach the views only through another setUserInfo or an invalidateAll.
        this.mUserInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the save-visibility flag, is observed. Any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsSaveShow((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsSaveShow(ObservableBoolean IsSaveShow, int fieldId) {
        // fieldId 0 is the id under which the ObservableBoolean reports a change of its value.
        // Returning true makes the base class schedule a rebind with bit 0x1 set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Setter or observer calls made after this clear mark bits for the next pass.
            mDirtyFlags = 0;
        }
        ObservableBoolean isSaveShow = mIsSaveShow;
        UserInfo userInfo = mUserInfo;
        java.lang.String userInfoBirthday = null;
        java.lang.String userInfoHeadpic = null;
        java.lang.Integer userInfoGender = null;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoPhone = null;
        boolean androidDatabindingLibaryViewDataBindingSafeUnboxUserInfoGenderInt2 = false;
        boolean androidDatabindingLibaryViewDataBindingSafeUnboxUserInfoGenderInt1 = false;
        boolean isSaveShowBoolean = false;
        int androidVisibilityVISIBLEAndroidVisibilityINVISIBLE = 0;

        // Runs for bit 0x1 or the full-refresh bit. A null isSaveShow leaves the flag false, which
        // yields INVISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (isSaveShow != null) {
                    // read isSaveShow.get()
                    isSaveShowBoolean = isSaveShow.get();
                }
                // Notes the branch taken in the local mask: 0x10 for visible, 0x8 for invisible.
                if((dirtyFlags & 0x5L) != 0) {
                    if(isSaveShowBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read isSaveShow.get() ? View.VISIBLE : View.INVISIBLE
                    androidVisibilityVISIBLEAndroidVisibilityINVISIBLE = ((isSaveShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Runs for bit 0x2 or the full-refresh bit. With a null userInfo all five values stay
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (userInfo != null) {
                    // read userInfo.birthday
                    userInfoBirthday = userInfo.getBirthday();
                    // read userInfo.headpic
                    userInfoHeadpic = userInfo.getHeadpic();
                    // read userInfo.gender
                    userInfoGender = userInfo.getGender();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.phone
                    userInfoPhone = userInfo.getPhone();
                }


                    // read safeUnbox(userInfo.gender) == 2
                    androidDatabindingLibaryViewDataBindingSafeUnboxUserInfoGenderInt2 = (ViewDataBinding.safeUnbox(userInfoGender)) == (2);
                    // read safeUnbox(userInfo.gender) == 1
                    androidDatabindingLibaryViewDataBindingSafeUnboxUserInfoGenderInt1 = (ViewDataBinding.safeUnbox(userInfoGender)) == (1);
        }

        // safeUnbox turns a null gender into 0. So gender 1 checks the male button, 2 checks the
        // female button, and null or any other value leaves both unchecked.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.activityUserDetailBirthday, userInfoBirthday);
            CompoundButtonBindingAdapter.setChecked(this.activityUserDetailGenderFemale, androidDatabindingLibaryViewDataBindingSafeUnboxUserInfoGenderInt2);
            CompoundButtonBindingAdapter.setChecked(this.activityUserDetailGenderMale, androidDatabindingLibaryViewDataBindingSafeUnboxUserInfoGenderInt1);
            AppBindingAdapter.loadImage(this.activityUserDetailHeadPic, userInfoHeadpic);
            TextViewBindingAdapter.setText(this.activityUserDetailNameEditor, userInfoNickname);
            TextViewBindingAdapter.setText(this.mboundView2, userInfoPhone);
        }
        // The inverse listener is attached only when the full-refresh bit is set, that is from the
        // constructor or from invalidateAll. Variable changes alone do not attach it again.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.activityUserDetailNameEditor, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityUserDetailNameEditorandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // INVISIBLE hides the save button but keeps its space in the layout.
            this.activityUserDetailSaveBtn.setVisibility(androidVisibilityVISIBLEAndroidVisibilityINVISIBLE);
        }
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserDetailBinding) DataBindingUtil.<ActivityUserDetailBinding>inflate(inflater, R.layout.activity_user_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_user_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout is rejected, and the exception message shows
        // the tag actually found.
        if (!"layout/activity_user_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserDetailBinding(bindingComponent, view);
    }
}
