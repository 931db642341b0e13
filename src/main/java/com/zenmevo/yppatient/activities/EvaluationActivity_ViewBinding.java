/*
 * ButterKnife binding that attaches EvaluationActivity.onViewClicked to the confirm button found
 * in the given root view, and detaches it on unbind.
 */
package com.zenmevo.yppatient.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevo.yppatient.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  private View view2131230818;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the confirm button id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.activity_evaluation_confirm_btn, "method 'onViewClicked'");
    view2131230818 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap normally
    // sends only one evaluation request.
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
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
