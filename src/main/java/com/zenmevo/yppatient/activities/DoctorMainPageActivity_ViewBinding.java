/*
 * ButterKnife binding that fills DoctorMainPageActivity's two @BindView fields, the tab layout and
 * the view pager. They are looked up in the activity's decor view, or in a given root view, and
 * set back to null on unbind.
 */
package com.zenmevo.yppatient.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevo.yppatient.R;

public class DoctorMainPageActivity_ViewBinding implements Unbinder {
  private DoctorMainPageActivity target;

  @UiThread
  public DoctorMainPageActivity_ViewBinding(DoctorMainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorMainPageActivity_ViewBinding(DoctorMainPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.mTabLayoutablayout = Utils.findRequiredViewAsType(source, R.id.activity_doctor_main_page_tablayout, "field 'mTabLayoutablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_doctor_main_page_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorMainPageActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutablayout = null;
    target.mViewPager = null;
  }
}
