/*
 * Binds MoreDialog's layout: it finds the seven clickable rows, fills the two TextView fields and
 * gives each row its own click listener, and unbind later undoes all of this.
 * ButterKnife.bind(this, rootView) in MoreDialog locates this class by its name and constructs it.
 * The description strings appear only in the errors thrown when a view is missing or has the wrong
 * type.
 */
package com.evsanix.crmcaller.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import unnamed.MoreDialogAbandonClickListener;
import unnamed.MoreDialogContactSignClickListener;
import unnamed.MoreDialogSubtotalClickListener;
import unnamed.MoreDialogContactListClickListener;
import unnamed.MoreDialogDetailClickListener;
import unnamed.MoreDialogCancelClickListener;
import unnamed.MoreDialogCallClickListener;

public class MoreDialog_ViewBinding implements Unbinder {
  private MoreDialog target;

  /**
   * Each bound row is held here so that unbind can remove the listener it installed.
   */
  private View abandonView;
  private View contactSignView;
  private View subtotalView;
  private View contactListView;
  private View detailView;
  private View cancelView;
  private View callView;

  @UiThread
  public MoreDialog_ViewBinding(final MoreDialog target, View source) {
    this.target = target;

    View view;
    abandonView = Utils.findRequiredView(source, R.id.more_abandon, "field 'mMoreAbandon' and method 'onViewClicked'");
    target.mMoreAbandon = Utils.castView(abandonView, R.id.more_abandon, "field 'mMoreAbandon'", TextView.class);
    view = abandonView;
    // Every row gets a separate listener instance, each one built with this binding and the target
    // dialog.
    view.setOnClickListener(new MoreDialogAbandonClickListener(this, target));
    contactSignView = Utils.findRequiredView(source, R.id.more_contact_sign, "field 'mMoreContactSign' and method 'onViewClicked'");
    target.mMoreContactSign = Utils.castView(contactSignView, R.id.more_contact_sign, "field 'mMoreContactSign'", TextView.class);
    view = contactSignView;
    view.setOnClickListener(new MoreDialogContactSignClickListener(this, target));
    subtotalView = Utils.findRequiredView(source, R.id.more_contact_subtotal, "method 'onViewClicked'");
    view = subtotalView;
    view.setOnClickListener(new MoreDialogSubtotalClickListener(this, target));
    contactListView = Utils.findRequiredView(source, R.id.more_contact_list, "method 'onViewClicked'");
    view = contactListView;
    view.setOnClickListener(new MoreDialogContactListClickListener(this, target));
    detailView = Utils.findRequiredView(source, R.id.more_detail, "method 'onViewClicked'");
    view = detailView;
    view.setOnClickListener(new MoreDialogDetailClickListener(this, target));
    cancelView = Utils.findRequiredView(source, R.id.more_cancel, "method 'onViewClicked'");
    view = cancelView;
    view.setOnClickListener(new MoreDialogCancelClickListener(this, target));
    callView = Utils.findRequiredView(source, R.id.more_call, "method 'onViewClicked'");
    view = callView;
    view.setOnClickListener(new MoreDialogCallClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then cleared first, so a second unbind throws IllegalStateException
    // instead of touching the views twice.
    MoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, any later use of mMoreAbandon or mMoreContactSign in the
    // dialog sees null.
    target.mMoreAbandon = null;
    target.mMoreContactSign = null;

    // Listeners are removed from the views before the references are dropped, so the views stop
    // calling back into the dialog.
    abandonView.setOnClickListener(null);
    abandonView = null;
    contactSignView.setOnClickListener(null);
    contactSignView = null;
    subtotalView.setOnClickListener(null);
    subtotalView = null;
    contactListView.setOnClickListener(null);
    contactListView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
