/*
 * Connects UserDetailActivity to its views. It finds each click target under a root view, stores
 * the birthday view in tvBirthday and routes every click to onViewClicked. Each view is kept in a
 * field so unbind can remove its listener and drop the reference. The listeners are
 * DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.zenmevo.yppatient.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevo.yppatient.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private UserDetailActivity target;

    /**
     * One field per bound view, kept only so unbind can detach its listener.
     */
    private View view2131230828;
    private View view2131230834;
    private View view2131230833;
    private View view2131230831;
    private View view2131230832;
    private View view2131230830;
    private View view2131230829;

    @UiThread
    public UserDetailActivity_ViewBinding(UserDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the birthday view serves
        // both as the tvBirthday field and as a click target.
        view = Utils.findRequiredView(source, R.id.activity_user_detail_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.activity_user_detail_birthday, "field 'tvBirthday'", TextView.class);
        view2131230828 = view;
        // Every listener forwards to the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_user_detail_save_btn, "method 'onViewClicked'");
        view2131230834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_user_detail_rebind, "method 'onViewClicked'");
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_user_detail_head_pic, "method 'onViewClicked'");
        view2131230831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The name editor is bound as well, so tapping it reaches onViewClicked and shows the save
        // control.
        view = Utils.findRequiredView(source, R.id.activity_user_detail_name_editor, "method 'onViewClicked'");
        view2131230832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_user_detail_gender_male, "method 'onViewClicked'");
        view2131230830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_user_detail_gender_female, "method 'onViewClicked'");
        view2131230829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserDetailActivity target = this.target;
        // A second unbind throws here instead of passing without effect.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's field and each listener so the views stop holding references back
        // to the activity.
        target.tvBirthday = null;

        view2131230828.setOnClickListener(null);
        view2131230828 = null;
        view2131230834.setOnClickListener(null);
        view2131230834 = null;
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
        view2131230831.setOnClickListener(null);
        view2131230831 = null;
        view2131230832.setOnClickListener(null);
        view2131230832 = null;
        view2131230830.setOnClickListener(null);
        view2131230830 = null;
        view2131230829.setOnClickListener(null);
        view2131230829 = null;
    }
}
