/*
 * Binds CalenderFragment's RecyclerView to the calender_day_view id in a view tree and clears it
 * again on unbind.
 */
package com.evsanix.crmcaller.ui.fragment.calender;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

public class CalenderFragment_ViewBinding implements Unbinder {
  private CalenderFragment target;

  @UiThread
  public CalenderFragment_ViewBinding(CalenderFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing from the source view or the view is not a
    // RecyclerView.
    target.mDayView = Utils.findRequiredViewAsType(source, R.id.calender_day_view, "field 'mDayView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayView = null;
  }
}
