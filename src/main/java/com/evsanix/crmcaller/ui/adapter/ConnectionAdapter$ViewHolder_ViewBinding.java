/*
 * Looks up each row view by id and assigns it to the matching ViewHolder field; unbind clears
 * those fields again. ButterKnife.bind in the ViewHolder constructor runs this binding
 * constructor.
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

/**
 * Fills the holder's fields from the inflated row view.
 */
public class ConnectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConnectionAdapter.ViewHolder target;

  @UiThread
  public ConnectionAdapter$ViewHolder_ViewBinding(ConnectionAdapter.ViewHolder target, View source) {
    // Kept so that unbind can clear the same holder later.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming this field if the id is missing
    // from the row view or the view has another type. The quoted text is used only in that
    // message.
    target.connectionAvatar = Utils.findRequiredViewAsType(source, R.id.item_connection_avatar, "field 'connectionAvatar'", ImageView.class);
    target.connectionName = Utils.findRequiredViewAsType(source, R.id.item_connection_name, "field 'connectionName'", TextView.class);
    target.connectionGender = Utils.findRequiredViewAsType(source, R.id.item_connection_gender, "field 'connectionGender'", ImageView.class);
    target.connectionVip = Utils.findRequiredViewAsType(source, R.id.item_connection_vip, "field 'connectionVip'", ImageView.class);
    target.connectionUid = Utils.findRequiredViewAsType(source, R.id.item_connection_uid, "field 'connectionUid'", TextView.class);
    target.connectionTime = Utils.findRequiredViewAsType(source, R.id.item_connection_time, "field 'connectionTime'", TextView.class);
    target.connectionCall = Utils.findRequiredViewAsType(source, R.id.item_connection_call, "field 'connectionCall'", TextView.class);
    target.connectionMore = Utils.findRequiredViewAsType(source, R.id.item_connection_more, "field 'connectionMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind fails here rather than clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the views means the holder no longer points at the row it was bound to.
    target.connectionAvatar = null;
    target.connectionName = null;
    target.connectionGender = null;
    target.connectionVip = null;
    target.connectionUid = null;
    target.connectionTime = null;
    target.connectionCall = null;
    target.connectionMore = null;
  }
}
