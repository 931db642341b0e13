/*
 * Wires the disease selection activity's container field and button click, then undoes both. The
 * one-argument constructor searches the window's decor view. unbind nulls the stored target and
 * the field, detaches the click listener, and throws if called twice.
 */
package com.zenmevo.yppatient.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevo.yppatient.R;

public class DiseaseChooseActivity_ViewBinding implements Unbinder {
  private DiseaseChooseActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View activityDiseaseChooseBtnView;

  @UiThread
  public DiseaseChooseActivity_ViewBinding(DiseaseChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiseaseChooseActivity_ViewBinding(final DiseaseChooseActivity target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.activity_disease_choose_container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_disease_choose_btn, "method 'onViewClicked'");
    activityDiseaseChooseBtnView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs on the main thread, so a quick double tap calls onViewClicked once.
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
    DiseaseChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;

    // Detaching the listener stops later clicks from reaching the activity after the bindings are
    // cleared.
    activityDiseaseChooseBtnView.setOnClickListener(null);
    activityDiseaseChooseBtnView = null;
  }
}
