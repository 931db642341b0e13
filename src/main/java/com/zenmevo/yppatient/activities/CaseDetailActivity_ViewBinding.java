/*
 * Looks up three views of CaseDetailActivity (a doctor spinner, a symptom image and a tracks
 * container) and stores them in the activity's fields. Each id must exist and have the expected
 * type. unbind nulls those fields so the activity no longer holds the views, and a second unbind
 * throws.
 */
package com.zenmevo.yppatient.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevo.yppatient.R;

public class CaseDetailActivity_ViewBinding implements Unbinder {
  private CaseDetailActivity target;

  @UiThread
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or is not of the given class. The string
    // names the target field in that error.
    target.mDoctorChoose = Utils.findRequiredViewAsType(source, R.id.activity_case_detail_doctor_chose, "field 'mDoctorChoose'", Spinner.class);
    target.activityCaseDetailSymptom = Utils.findRequiredViewAsType(source, R.id.activity_case_detail_symptom, "field 'activityCaseDetailSymptom'", ImageView.class);
    target.mTracksContainer = Utils.findRequiredViewAsType(source, R.id.activity_case_detail_tracks_container, "field 'mTracksContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before this.target is cleared, so the fields can still be nulled
    // after the binding is marked as cleared.
    CaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorChoose = null;
    target.activityCaseDetailSymptom = null;
    target.mTracksContainer = null;
  }
}
