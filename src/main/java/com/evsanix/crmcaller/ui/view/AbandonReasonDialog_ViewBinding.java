/*
 * Binds AbandonReasonDialog's views and click handlers for ButterKnife. The constructor looks up
 * each required view in the inflated layout and assigns the dialog's three fields. It also sets
 * listeners, each built with this binding and the dialog, on the confirm and cancel views. unbind
 * reverses this exactly once: it clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.evsanix.crmcaller.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

import unnamed.AbandonReasonCancelListener;
import unnamed.AbandonReasonConfirmListener;

public class AbandonReasonDialog_ViewBinding implements Unbinder {
  private AbandonReasonDialog target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View confirmView;

  private View cancelView;

  @UiThread
  public AbandonReasonDialog_ViewBinding(AbandonReasonDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.customer_type_ok, "field 'mCustomerTypeOk' and method 'onClick'");
    target.mCustomerTypeOk = Utils.castView(view, R.id.customer_type_ok, "field 'mCustomerTypeOk'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new AbandonReasonConfirmListener(this, target));
    target.mCustomerType = Utils.findRequiredViewAsType(source, R.id.customer_type, "field 'mCustomerType'", WheelView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.customer_type_title, "field 'mTitle'", TextView.class);
    // The cancel view is only a click target; no dialog field holds it.
    view = Utils.findRequiredView(source, R.id.customer_type_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new AbandonReasonCancelListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AbandonReasonDialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerTypeOk = null;
    target.mCustomerType = null;
    target.mTitle = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
