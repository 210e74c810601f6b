/*
 * ButterKnife view binding for CustomerTypeDialog. The constructor finds the ok button and the
 * wheel in the given root view, stores them in the dialog's package-private fields and attaches
 * click listeners for ok and cancel, and unbind() reverses all of it. The ok and cancel views are
 * kept so their listeners can be detached later.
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

import unnamed.CustomerTypeConfirmListener;
import unnamed.CustomerTypeCancelListener;

public class CustomerTypeDialog_ViewBinding implements Unbinder {
  private CustomerTypeDialog target;

  private View okView;

  private View cancelView;

  @UiThread
  public CustomerTypeDialog_ViewBinding(CustomerTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout without
    // the ok view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.customer_type_ok, "field 'mCustomerTypeOk' and method 'onClick'");
    target.mCustomerTypeOk = Utils.castView(view, R.id.customer_type_ok, "field 'mCustomerTypeOk'", TextView.class);
    okView = view;
    // The listener object receives both this binding and the dialog.
    view.setOnClickListener(new CustomerTypeConfirmListener(this, target));
    target.mCustomerType = Utils.findRequiredViewAsType(source, R.id.customer_type, "field 'mCustomerType'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.customer_type_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new CustomerTypeCancelListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerTypeDialog target = this.target;
    // A second unbind() throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerTypeOk = null;
    target.mCustomerType = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
