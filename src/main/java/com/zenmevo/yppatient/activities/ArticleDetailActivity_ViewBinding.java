/*
 * Connects ArticleDetailActivity's top button to onViewClicked and removes that connection on
 * unbind. The one-argument constructor searches from the window's decor view.
 * ButterKnife.bind(this, root) in the activity uses the two-argument form with the binding root.
 * DebouncingOnClickListener drops rapid repeat taps. unbind may run only once, and a second call
 * throws.
 */
package com.zenmevo.yppatient.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevo.yppatient.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  private View activityArticleDetailTopBtn;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.activity_article_detail_top_btn, "method 'onViewClicked'");
    activityArticleDetailTopBtn = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    activityArticleDetailTopBtn.setOnClickListener(null);
    activityArticleDetailTopBtn = null;
  }
}
