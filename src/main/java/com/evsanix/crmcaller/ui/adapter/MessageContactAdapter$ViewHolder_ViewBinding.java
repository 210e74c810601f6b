/*
 * Fills the nine view fields of a contact row holder from an inflated row and clears them on
 * unbind. The constructor keeps the holder as its target and looks up each field by its resource
 * id. After unbind the fields stay null until a new binding runs.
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

public class MessageContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageContactAdapter.ViewHolder target;

  @UiThread
  public MessageContactAdapter$ViewHolder_ViewBinding(MessageContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches below source and casts the view to the field's type. If the id is
    // absent or the type differs, construction fails, and the quoted field name shows which field
    // caused it.
    target.itemContactAvatar = Utils.findRequiredViewAsType(source, R.id.item_contact_avatar, "field 'itemContactAvatar'", ImageView.class);
    target.itemContactName = Utils.findRequiredViewAsType(source, R.id.item_contact_name, "field 'itemContactName'", TextView.class);
    target.itemContactUid = Utils.findRequiredViewAsType(source, R.id.item_contact_uid, "field 'itemContactUid'", TextView.class);
    target.itemContactGender = Utils.findRequiredViewAsType(source, R.id.item_contact_gender, "field 'itemContactGender'", ImageView.class);
    target.itemContactVip = Utils.findRequiredViewAsType(source, R.id.item_contact_vip, "field 'itemContactVip'", ImageView.class);
    target.itemContactLastLoginTime = Utils.findRequiredViewAsType(source, R.id.item_contact_last_login_time, "field 'itemContactLastLoginTime'", TextView.class);
    target.itemContactMarriage = Utils.findRequiredViewAsType(source, R.id.item_contact_marriage, "field 'itemContactMarriage'", TextView.class);
    target.itemContactIncoming = Utils.findRequiredViewAsType(source, R.id.item_contact_incoming, "field 'itemContactIncoming'", TextView.class);
    target.itemContactAge = Utils.findRequiredViewAsType(source, R.id.item_contact_age, "field 'itemContactAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageContactAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds: target is nulled before the fields, so a repeat call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContactAvatar = null;
    target.itemContactName = null;
    target.itemContactUid = null;
    target.itemContactGender = null;
    target.itemContactVip = null;
    target.itemContactLastLoginTime = null;
    target.itemContactMarriage = null;
    target.itemContactIncoming = null;
    target.itemContactAge = null;
  }
}
