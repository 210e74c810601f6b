/*
 * Binds CustomerDetailActivity's views. The constructor looks up each required view by id in a
 * source view, casts it to the field's type and writes it into the activity's package-visible
 * field. It also keeps the five clickable views and gives each one a listener built from this
 * binding and the activity. unbind reverses this: it clears the target, sets every field back to
 * null, and removes and drops the click listeners. Because target is cleared first, a second
 * unbind call throws.
 */
package com.evsanix.crmcaller.ui.activity.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evsanix.crmcaller.R;

import unnamed.CustomerDetailMsgClickListener;
import unnamed.CustomerDetailPhoneClickListener;
import unnamed.CustomerDetailSubtotalClickListener;
import unnamed.CustomerDetailRecordClickListener;
import unnamed.CustomerDetailSignClickListener;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind uses this field to detect a
   * second call.
   */
  private CustomerDetailActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners later.
   */
  private View viewMsg;

  private View viewSign;

  private View viewPhone;

  private View viewSubtotal;

  private View viewRecord;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    // The activity window's decor view is used as the search root, so the activity's content must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted description names the field in that error message.
    target.mCustomerDetailAvatar = Utils.findRequiredViewAsType(source, R.id.customer_detail_avatar, "field 'mCustomerDetailAvatar'", RoundedImageView.class);
    // The message and phone views are both fields and click targets. They are therefore found as
    // plain views first, kept for their listener, and then cast into the field.
    view = Utils.findRequiredView(source, R.id.customer_detail_msg, "field 'mCustomerDetailMsg' and method 'onViewClicked'");
    target.mCustomerDetailMsg = Utils.castView(view, R.id.customer_detail_msg, "field 'mCustomerDetailMsg'", ImageView.class);
    viewMsg = view;
    // The listener is built with both this binding and the activity. Clicks on this view reach the
    // activity only through that listener.
    view.setOnClickListener(new CustomerDetailMsgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.customer_detail_phone, "field 'mCustomerDetailPhone' and method 'onViewClicked'");
    target.mCustomerDetailPhone = Utils.castView(view, R.id.customer_detail_phone, "field 'mCustomerDetailPhone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new CustomerDetailPhoneClickListener(this, target));
    target.mCustomerDetailNick = Utils.findRequiredViewAsType(source, R.id.customer_detail_nick, "field 'mCustomerDetailNick'", TextView.class);
    target.mCustomerDetailUid = Utils.findRequiredViewAsType(source, R.id.customer_detail_uid, "field 'mCustomerDetailUid'", TextView.class);
    target.mCustomerDetailGender = Utils.findRequiredViewAsType(source, R.id.customer_detail_gender, "field 'mCustomerDetailGender'", ImageView.class);
    target.mCustomerDetailVip = Utils.findRequiredViewAsType(source, R.id.customer_detail_vip, "field 'mCustomerDetailVip'", ImageView.class);
    target.mCustomerDetailAge = Utils.findRequiredViewAsType(source, R.id.customer_detail_age, "field 'mCustomerDetailAge'", TextView.class);
    target.mCustomerDetailIncoming = Utils.findRequiredViewAsType(source, R.id.customer_detail_incoming, "field 'mCustomerDetailIncoming'", TextView.class);
    target.mCustomerDetailMarriage = Utils.findRequiredViewAsType(source, R.id.customer_detail_marriage, "field 'mCustomerDetailMarriage'", TextView.class);
    target.mCustomerDetailLocation = Utils.findRequiredViewAsType(source, R.id.customer_detail_location, "field 'mCustomerDetailLocation'", TextView.class);
    target.mCustomerDetailHeight = Utils.findRequiredViewAsType(source, R.id.customer_detail_height, "field 'mCustomerDetailHeight'", TextView.class);
    target.mCustomerDetailEducation = Utils.findRequiredViewAsType(source, R.id.customer_detail_education, "field 'mCustomerDetailEducation'", TextView.class);
    target.mCustomerDetailLastLogin = Utils.findRequiredViewAsType(source, R.id.customer_detail_last_login, "field 'mCustomerDetailLastLogin'", TextView.class);
    target.mCustomerDetailCollectionChannel = Utils.findRequiredViewAsType(source, R.id.customer_detail_collection_channel, "field 'mCustomerDetailCollectionChannel'", TextView.class);
    target.mCustomerDetailType = Utils.findRequiredViewAsType(source, R.id.customer_detail_type, "field 'mCustomerDetailType'", TextView.class);
    target.mCustomerDetailId = Utils.findRequiredViewAsType(source, R.id.customer_detail_id, "field 'mCustomerDetailId'", TextView.class);
    target.mCustomerDetailRegisterTime = Utils.findRequiredViewAsType(source, R.id.customer_detail_register_time, "field 'mCustomerDetailRegisterTime'", TextView.class);
    target.mCustomerDetailAllocateTime = Utils.findRequiredViewAsType(source, R.id.customer_detail_allocate_time, "field 'mCustomerDetailAllocateTime'", TextView.class);
    target.mCustomerDetailNextContactTime = Utils.findRequiredViewAsType(source, R.id.customer_detail_next_contact_time, "field 'mCustomerDetailNextContactTime'", TextView.class);
    target.mCustomerDetailDiscardTime = Utils.findRequiredViewAsType(source, R.id.customer_detail_discard_time, "field 'mCustomerDetailDiscardTime'", TextView.class);
    // The subtotal, contact-record and sign views have no field on the activity. They are looked
    // up only to attach a click listener and are kept in this class for unbind.
    view = Utils.findRequiredView(source, R.id.customer_detail_contact_subtotal, "method 'onViewClicked'");
    viewSubtotal = view;
    view.setOnClickListener(new CustomerDetailSubtotalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.customer_detail_contact_record, "method 'onViewClicked'");
    viewRecord = view;
    view.setOnClickListener(new CustomerDetailRecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.customer_detail_sign, "method 'onViewClicked'");
    viewSign = view;
    view.setOnClickListener(new CustomerDetailSignClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    // A second unbind call, or a call after the target has been cleared, fails here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other field is reset, so the check above works even if a
    // later step throws.
    this.target = null;

    // Every bound field is set back to null, so the activity no longer holds view references after
    // unbind.
    target.mCustomerDetailAvatar = null;
    target.mCustomerDetailMsg = null;
    target.mCustomerDetailPhone = null;
    target.mCustomerDetailNick = null;
    target.mCustomerDetailUid = null;
    target.mCustomerDetailGender = null;
    target.mCustomerDetailVip = null;
    target.mCustomerDetailAge = null;
    target.mCustomerDetailIncoming = null;
    target.mCustomerDetailMarriage = null;
    target.mCustomerDetailLocation = null;
    target.mCustomerDetailHeight = null;
    target.mCustomerDetailEducation = null;
    target.mCustomerDetailLastLogin = null;
    target.mCustomerDetailCollectionChannel = null;
    target.mCustomerDetailType = null;
    target.mCustomerDetailId = null;
    target.mCustomerDetailRegisterTime = null;
    target.mCustomerDetailAllocateTime = null;
    target.mCustomerDetailNextContactTime = null;
    target.mCustomerDetailDiscardTime = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listener objects that were built with the activity.
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSubtotal.setOnClickListener(null);
    viewSubtotal = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
  }
}
