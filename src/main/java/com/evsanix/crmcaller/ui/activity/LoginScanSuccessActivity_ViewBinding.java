/*
 * Butter Knife binding for LoginScanSuccessActivity: it finds the login_scan_ok and
 * login_scan_cancel views and gives each its own click listener class. It keeps both views so that
 * unbind can detach the listeners. No activity fields are bound, so unbind only clears the
 * listeners and its own references.
 */
package com.evsanix.crmcaller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import unnamed.LoginScanSuccessCancelClickListener;
import unnamed.LoginScanSuccessOkClickListener;

public class LoginScanSuccessActivity_ViewBinding implements Unbinder {
  private LoginScanSuccessActivity target;

  @UiThread
  public LoginScanSuccessActivity_ViewBinding(LoginScanSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginScanSuccessActivity_ViewBinding(final LoginScanSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if their view is missing, so the layout must contain both ids.
    view = Utils.findRequiredView(source, R.id.login_scan_ok, "method 'clickView'");
    okButtonView = view;
    view.setOnClickListener(new LoginScanSuccessOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login_scan_cancel, "method 'clickView'");
    cancelButtonView = view;
    view.setOnClickListener(new LoginScanSuccessCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }

  private View okButtonView;

  private View cancelButtonView;
}
