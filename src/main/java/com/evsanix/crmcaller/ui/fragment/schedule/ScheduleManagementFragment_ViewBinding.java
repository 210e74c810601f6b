/*
 * Connects the schedule fragment to its layout. The constructor finds the search text, list,
 * pull-to-refresh layout and back container in `source` and stores them in the fragment. It
 * attaches click listeners to the search and back views. `unbind` must run at most once. It nulls
 * the four fragment fields and removes both listeners.
 */
package com.evsanix.crmcaller.ui.fragment.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.ScheduleManagementSearchClickListener;
import unnamed.ScheduleManagementBackClickListener;

public class ScheduleManagementFragment_ViewBinding implements Unbinder {
  private ScheduleManagementFragment target;

  /**
   * Only the two clickable views are kept, so `unbind` can detach their listeners.
   */
  private View viewScheduleSearch;

  private View viewBack;

  @UiThread
  public ScheduleManagementFragment_ViewBinding(final ScheduleManagementFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class; the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.schedule_search, "field 'scheduleSearch' and method 'onClick'");
    target.scheduleSearch = Utils.castView(view, R.id.schedule_search, "field 'scheduleSearch'", TextView.class);
    viewScheduleSearch = view;
    view.setOnClickListener(new ScheduleManagementSearchClickListener(this, target));
    target.scheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'scheduleList'", RecyclerView.class);
    target.schedulePtr = Utils.findRequiredViewAsType(source, R.id.schedule_ptr, "field 'schedulePtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new ScheduleManagementBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleManagementFragment target = this.target;
    // A second `unbind` fails here instead of clearing already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleSearch = null;
    target.scheduleList = null;
    target.schedulePtr = null;
    target.back = null;

    // Detaching the listeners means the retained views no longer reference this binding or the
    // fragment.
    viewScheduleSearch.setOnClickListener(null);
    viewScheduleSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
