/*
 * Looks up each view field of a message row holder by its resource id, then later clears those
 * fields again. The constructor keeps the holder as its target and fills the fields from the given
 * row view. unbind hands the fields back as null. rootView is never touched here, since the holder
 * sets it itself.
 */
package com.evsanix.crmcaller.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. A missing
    // view or a wrong type fails here, and the quoted field name identifies which field failed.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.messageName = Utils.findRequiredViewAsType(source, R.id.message_name, "field 'messageName'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.messageHint = Utils.findRequiredViewAsType(source, R.id.message_hint, "field 'messageHint'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.itemSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'itemSex'", ImageView.class);
    target.itemVip = Utils.findRequiredViewAsType(source, R.id.item_vip, "field 'itemVip'", ImageView.class);
    target.itemUid = Utils.findRequiredViewAsType(source, R.id.item_uid, "field 'itemUid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // unbind works only once: target is nulled before the fields are cleared, so a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.messageName = null;
    target.messageTime = null;
    target.message = null;
    target.messageHint = null;
    target.ivHead = null;
    target.itemSex = null;
    target.itemVip = null;
    target.itemUid = null;
  }
}
