/*
 * Butter Knife binding for WebActivity: it finds the web view and the text view by id, checks
 * their types and stores them in the activity's fields, and unbind nulls them again.
 */
package com.evsanix.crmcaller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.ProgressWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Throws if either id is absent or if its view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'webView'", ProgressWebView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A repeated unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mainContent = null;
  }
}
