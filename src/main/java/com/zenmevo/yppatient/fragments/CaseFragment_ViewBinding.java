/*
 * Binds CaseFragment's tab strip, pager and floating button by view id and routes button clicks to
 * onViewClicked. unbind clears those fields and the click listener so the fragment no longer
 * refers to the destroyed views.
 */
package com.zenmevo.yppatient.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevo.yppatient.R;

public class CaseFragment_ViewBinding implements Unbinder {
  private CaseFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View floatingButtonView;

  @UiThread
  public CaseFragment_ViewBinding(final CaseFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_case_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_case_viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_patient_case_floating_button, "field 'mFloatingButton' and method 'onViewClicked'");
    target.mFloatingButton = Utils.castView(view, R.id.fragment_patient_case_floating_button, "field 'mFloatingButton'", ImageButton.class);
    floatingButtonView = view;
    // The debouncing listener drops repeated clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mFloatingButton = null;

    floatingButtonView.setOnClickListener(null);
    floatingButtonView = null;
  }
}
