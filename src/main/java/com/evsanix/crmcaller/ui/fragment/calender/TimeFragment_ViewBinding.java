/*
 * Binds TimeFragment to its view: it finds the two wheels and the OK TextView, attaches a click
 * listener to the OK view and loads the hour and minute string arrays into the fragment. unbind
 * clears all of these, including the listener.
 */
package com.evsanix.crmcaller.ui.fragment.calender;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

import unnamed.TimeFragmentClickListener;

public class TimeFragment_ViewBinding implements Unbinder {
  private TimeFragment target;

  private View calenderOkView;

  @UiThread
  public TimeFragment_ViewBinding(final TimeFragment target, View source) {
    this.target = target;

    View view;
    target.mCalenderHour = Utils.findRequiredViewAsType(source, R.id.calender_hour, "field 'mCalenderHour'", WheelView.class);
    target.mCalenderMinute = Utils.findRequiredViewAsType(source, R.id.calender_minute, "field 'mCalenderMinute'", WheelView.class);
    // Looked up once as a plain View so it can take the listener and also be cast for the field.
    view = Utils.findRequiredView(source, R.id.calender_ok, "field 'mCalenderOk' and method 'onViewClicked'");
    target.mCalenderOk = Utils.castView(view, R.id.calender_ok, "field 'mCalenderOk'", TextView.class);
    // Kept so unbind can detach the click listener after the fragment's fields are cleared.
    calenderOkView = view;
    view.setOnClickListener(new TimeFragmentClickListener(this, target));
    Context context = source.getContext();
    Resources res = context.getResources();
    // The arrays are filled here, before BaseFragment calls initViews, which depends on them.
    target.hourStr = res.getStringArray(R.array.hour_data);
    target.minutesStr = res.getStringArray(R.array.minutes_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalenderHour = null;
    target.mCalenderMinute = null;
    target.mCalenderOk = null;

    // Removing the listener drops its reference to this binding and the fragment.
    calenderOkView.setOnClickListener(null);
    calenderOkView = null;
  }
}
