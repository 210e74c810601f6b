/*
 * Looks up the content text and the confirm view in the inflated layout and puts a click listener
 * on the confirm view. unbind later clears both, and it can do so only once.
 */
package com.evsanix.crmcaller.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import unnamed.PreviewMsgConfirmListener;

/**
 * Binds the content text and routes the confirm click to onViewClicked.
 */
public class PreviewMsgDialog_ViewBinding implements Unbinder {
  private PreviewMsgDialog target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View confirmView;

  @UiThread
  public PreviewMsgDialog_ViewBinding(PreviewMsgDialog target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.preview_msg_content, "field 'mContent'", TextView.class);
    // Throws at bind time if the layout has no view with the confirm id.
    view = Utils.findRequiredView(source, R.id.preview_msg_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new PreviewMsgConfirmListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewMsgDialog target = this.target;
    // A second unbind throws here, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
