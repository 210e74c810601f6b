/*
 * Binds CalenderDialog's four fields and three clickable views for ButterKnife. The constructor
 * looks up each required view in the inflated layout and assigns the dialog's fields. It also sets
 * a listener on the back, unlimited and close views, each built with this binding and the dialog.
 * unbind clears the fields and removes the three listeners once; calling it again throws
 * IllegalStateException because target is already null.
 */
package com.evsanix.crmcaller.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import unnamed.CalenderBackClickListener;
import unnamed.CalenderUnlimitedClickListener;
import unnamed.CalenderCloseClickListener;

public class CalenderDialog_ViewBinding implements Unbinder {
  private CalenderDialog target;

  /**
   * These three references are kept only so unbind can remove their click listeners.
   */
  private View backView;

  private View unlimitedView;

  private View closeView;

  @UiThread
  public CalenderDialog_ViewBinding(CalenderDialog target, View source) {
    this.target = target;

    View view;
    target.mYear = Utils.findRequiredViewAsType(source, R.id.calender_year, "field 'mYear'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.calender_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    // mBack needs both a typed field and a listener, so it is found as a plain view first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.calender_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.calender_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new CalenderBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.calender_unlimited, "field 'mUnlimited' and method 'onClick'");
    target.mUnlimited = Utils.castView(view, R.id.calender_unlimited, "field 'mUnlimited'", TextView.class);
    unlimitedView = view;
    view.setOnClickListener(new CalenderUnlimitedClickListener(this, target));
    // The close view is only a click target; no dialog field holds it.
    view = Utils.findRequiredView(source, R.id.calender_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new CalenderCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderDialog target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYear = null;
    target.mViewPager = null;
    target.mBack = null;
    target.mUnlimited = null;

    backView.setOnClickListener(null);
    backView = null;
    unlimitedView.setOnClickListener(null);
    unlimitedView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
