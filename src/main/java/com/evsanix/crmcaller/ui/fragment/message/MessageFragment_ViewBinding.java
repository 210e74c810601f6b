/*
 * Connects MessageFragment's view fields to the inflated layout and attaches a listener to each
 * view the fragment reacts to. The constructor looks up each id, casts it to the field's type,
 * stores it on the fragment and, for clickable views, keeps a second reference here. unbind needs
 * those references to detach the listeners after the fragment's fields are nulled. unbind may run
 * only once per binding.
 */
package com.evsanix.crmcaller.ui.fragment.message;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.MyLoadListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import unnamed.MessageFragmentBackClickListener;
import unnamed.MessageFragmentSearchClickListener;
import unnamed.MessageFragmentSearchCancelClickListener;
import unnamed.MessageFragmentSearchBoxClickListener;
import unnamed.MessageFragmentSelectAllClickListener;
import unnamed.MessageFragmentDeleteClickListener;
import unnamed.MessageFragmentNewMessageClickListener;
import unnamed.MessageFragmentDeleteModeClickListener;
import unnamed.MessageFragmentSearchTouchListener;

/**
 * MessageFragment 通过ButterKnife自动生成的代码
 */

public class MessageFragment_ViewBinding implements Unbinder {

  /**
   * Held until unbind. A null value marks the bindings as cleared.
   */
  private MessageFragment target;

  /**
   * Each view with a listener is also kept here, so unbind can still reach it after the fragment's
   * fields are nulled.
   */
  private View backView;

  private View searchMessageView;

  private View searchCancelView;

  private View searchListView;

  private View searchBoxView;

  private View messageDelAllView;

  private View messageDelView;

  private View newMessageView;

  private View delMessageView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each id that needs both a field and a listener.
    View view;
    // The quoted description is used in the exception thrown when the id is missing or has a
    // different type.
    target.messageNoData = Utils.findRequiredViewAsType(source, R.id.message_no_data, "field 'messageNoData'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.RL_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // Each listener is built with both this binding and the fragment.
    view.setOnClickListener(new MessageFragmentBackClickListener(this, target));
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_message, "field 'searchMessage' and method 'onClick'");
    target.searchMessage = Utils.castView(view, R.id.search_message, "field 'searchMessage'", LinearLayout.class);
    searchMessageView = view;
    view.setOnClickListener(new MessageFragmentSearchClickListener(this, target));
    target.messageOperation = Utils.findRequiredViewAsType(source, R.id.message_operation, "field 'messageOperation'", LinearLayout.class);
    target.lvMess = Utils.findRequiredViewAsType(source, R.id.lv_mess, "field 'lvMess'", MyLoadListView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mSearchCancel' and method 'onClick'");
    target.mSearchCancel = Utils.castView(view, R.id.search_cancel, "field 'mSearchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new MessageFragmentSearchCancelClickListener(this, target));
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    // The search list gets a touch listener instead of a click listener, matching the method named
    // in the description.
    view = Utils.findRequiredView(source, R.id.search_list, "field 'mSearchList' and method 'searchListOnTouch'");
    target.mSearchList = Utils.castView(view, R.id.search_list, "field 'mSearchList'", ListView.class);
    searchListView = view;
    view.setOnTouchListener(new MessageFragmentSearchTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.search_box, "field 'mSearchBox' and method 'onClick'");
    // mSearchBox is a plain View field, so no cast is needed.
    target.mSearchBox = view;
    searchBoxView = view;
    view.setOnClickListener(new MessageFragmentSearchBoxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.message_del_all, "field 'mMessageDelAll' and method 'onClick'");
    target.mMessageDelAll = Utils.castView(view, R.id.message_del_all, "field 'mMessageDelAll'", Button.class);
    messageDelAllView = view;
    view.setOnClickListener(new MessageFragmentSelectAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.message_del, "field 'mMessageDel' and method 'onClick'");
    target.mMessageDel = Utils.castView(view, R.id.message_del, "field 'mMessageDel'", Button.class);
    messageDelView = view;
    view.setOnClickListener(new MessageFragmentDeleteClickListener(this, target));
    target.mMessageDelBox = Utils.findRequiredViewAsType(source, R.id.message_del_box, "field 'mMessageDelBox'", LinearLayout.class);
    target.mMessagePtr = Utils.findRequiredViewAsType(source, R.id.contact_ptr, "field 'mMessagePtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.new_message, "field 'newMessage' and method 'onClick'");
    target.newMessage = Utils.castView(view, R.id.new_message, "field 'newMessage'", LinearLayout.class);
    newMessageView = view;
    view.setOnClickListener(new MessageFragmentNewMessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.del_message, "field 'delMessage' and method 'onClick'");
    target.delMessage = Utils.castView(view, R.id.del_message, "field 'delMessage'", LinearLayout.class);
    delMessageView = view;
    view.setOnClickListener(new MessageFragmentDeleteModeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeated call hits the guard above.
    this.target = null;

    target.messageNoData = null;
    target.rlTitle = null;
    target.back = null;
    target.buttonBack = null;
    target.searchMessage = null;
    target.messageOperation = null;
    target.lvMess = null;
    target.mSearchCancel = null;
    target.mSearchView = null;
    target.mSearchList = null;
    target.mSearchBox = null;
    target.mMessageDelAll = null;
    target.mMessageDel = null;
    target.mMessageDelBox = null;
    target.mMessagePtr = null;
    target.newMessage = null;
    target.delMessage = null;

    // Detaching the listeners stops the views from keeping the listeners, which were built with
    // the fragment, after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    searchMessageView.setOnClickListener(null);
    searchMessageView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    searchListView.setOnTouchListener(null);
    searchListView = null;
    searchBoxView.setOnClickListener(null);
    searchBoxView = null;
    messageDelAllView.setOnClickListener(null);
    messageDelAllView = null;
    messageDelView.setOnClickListener(null);
    messageDelView = null;
    newMessageView.setOnClickListener(null);
    newMessageView = null;
    delMessageView.setOnClickListener(null);
    delMessageView = null;
  }
}
