/*
 * Butter Knife binding for LoginScanActivity: it finds the capture_back view, stores it in the
 * activity's captureBack field and attaches a LoginScanClickListener, and unbind later clears both
 * the field and the listener.
 */
package com.evsanix.crmcaller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import unnamed.LoginScanClickListener;

public class LoginScanActivity_ViewBinding implements Unbinder {
  private LoginScanActivity target;

  @UiThread
  public LoginScanActivity_ViewBinding(LoginScanActivity target) {
    // Uses the window's decor view as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginScanActivity_ViewBinding(final LoginScanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.capture_back, "field 'captureBack' and method 'clickView'");
    target.captureBack = Utils.castView(view, R.id.capture_back, "field 'captureBack'", ImageView.class);
    captureBackView = view;
    view.setOnClickListener(new LoginScanClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginScanActivity target = this.target;
    // A second unbind call fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captureBack = null;

    this.captureBackView.setOnClickListener(null);
    this.captureBackView = null;
  }

  private View captureBackView;
}
