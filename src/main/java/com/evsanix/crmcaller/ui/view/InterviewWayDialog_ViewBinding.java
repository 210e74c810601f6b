/*
 * ButterKnife binding for InterviewWayDialog. It locates the ok view and the wheel in the root
 * view, writes them into the dialog's mOk and mWheelView fields, and attaches confirm and cancel
 * listeners built from this binding and the dialog. unbind() clears those fields, removes both
 * click listeners and can run only once.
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

import unnamed.InterviewWayConfirmListener;
import unnamed.InterviewWayCancelListener;

public class InterviewWayDialog_ViewBinding implements Unbinder {
  private InterviewWayDialog target;

  private View okView;

  private View cancelView;

  @UiThread
  public InterviewWayDialog_ViewBinding(InterviewWayDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, which names the field and
    // method the view serves.
    view = Utils.findRequiredView(source, R.id.interview_way_ok, "field 'mOk' and method 'onClick'");
    target.mOk = Utils.castView(view, R.id.interview_way_ok, "field 'mOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new InterviewWayConfirmListener(this, target));
    // The wheel gets no listener, so only its typed reference is stored.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.interview_way, "field 'mWheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.interview_way_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new InterviewWayCancelListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewWayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind() hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.mOk = null;
    target.mWheelView = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
