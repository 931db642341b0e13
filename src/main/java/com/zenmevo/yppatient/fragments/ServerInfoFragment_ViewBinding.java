/*
 * Connects ServerInfoFragment to its view. The constructor finds the recycler view and the doctor
 * session button in the given root, and each lookup throws if the view is missing. Button clicks
 * pass through a DebouncingOnClickListener to the fragment's onViewClicked. unbind clears the
 * recycler field and the button's listener.
 */
package com.zenmevo.yppatient.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevo.yppatient.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ServerInfoFragment_ViewBinding implements Unbinder {
  private ServerInfoFragment target;

  private View doctorSessionBtnView;

  @UiThread
  public ServerInfoFragment_ViewBinding(final ServerInfoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_recycler_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_server_info_doctor_session_btn, "method 'onViewClicked'");
    doctorSessionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerInfoFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    doctorSessionBtnView.setOnClickListener(null);
    doctorSessionBtnView = null;
  }
}
