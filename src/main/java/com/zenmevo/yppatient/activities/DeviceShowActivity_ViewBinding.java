/*
 * Binds the views of the device display activity into its fields and clears them again. The lookup
 * uses the given root view, or the window's decor view when only the activity is passed. unbind
 * drops the stored target first and then nulls each field, so a second call throws.
 */
package com.zenmevo.yppatient.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.views.BatteryView;

public class DeviceShowActivity_ViewBinding implements Unbinder {
  private DeviceShowActivity target;

  @UiThread
  public DeviceShowActivity_ViewBinding(DeviceShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceShowActivity_ViewBinding(DeviceShowActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted text
    // names the field in that message.
    target.mBarChartLayout = Utils.findRequiredViewAsType(source, R.id.activity_device_bar_chart_layout, "field 'mBarChartLayout'", LinearLayout.class);
    target.mLookForwardImg = Utils.findRequiredViewAsType(source, R.id.activity_device_show_look_forward_img, "field 'mLookForwardImg'", ImageView.class);
    target.mLowHeadImg = Utils.findRequiredViewAsType(source, R.id.activity_device_show_low_head_img, "field 'mLowHeadImg'", ImageView.class);
    target.mLowHeadheavilyImg = Utils.findRequiredViewAsType(source, R.id.activity_device_show_low_head_heavily_img, "field 'mLowHeadheavilyImg'", ImageView.class);
    target.mRaiseHeadImg = Utils.findRequiredViewAsType(source, R.id.activity_device_show_raise_head_img, "field 'mRaiseHeadImg'", ImageView.class);
    target.mBatterView = Utils.findRequiredViewAsType(source, R.id.activity_device_battery, "field 'mBatterView'", BatteryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.mBarChartLayout = null;
    target.mLookForwardImg = null;
    target.mLowHeadImg = null;
    target.mLowHeadheavilyImg = null;
    target.mRaiseHeadImg = null;
    target.mBatterView = null;
  }
}
