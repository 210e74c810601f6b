/*
 * Wires the process-management fragment to its layout. The constructor looks up the tab bar, view
 * pager, message icons and scan icon in `source` and stores them in the fragment's fields. It
 * attaches click listeners to the scan, message-box and recent-contact views and loads the tab
 * titles from a string array resource. `unbind` must run at most once after construction. It nulls
 * those fragment fields and removes the three click listeners.
 */
package com.evsanix.crmcaller.ui.fragment.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import unnamed.ProcessManagementScanQrcodeClickListener;
import unnamed.ProcessManagementMessageBoxClickListener;
import unnamed.ProcessManagementRecentContactClickListener;

public class ProcessManagementFragment_ViewBinding implements Unbinder {
  private ProcessManagementFragment target;

  /**
   * The three views that receive click listeners are kept here so `unbind` can detach them; the
   * message-box and recent-contact views have no matching field on the fragment.
   */
  private View viewProcessScanQrcode;

  private View viewProcessMessageBox;

  private View viewProcessRecentContact;

  @UiThread
  public ProcessManagementFragment_ViewBinding(final ProcessManagementFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from `source` or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mProcessTab = Utils.findRequiredViewAsType(source, R.id.process_tab, "field 'mProcessTab'", TabLayout.class);
    target.mProcessViewPager = Utils.findRequiredViewAsType(source, R.id.process_view_pager, "field 'mProcessViewPager'", ViewPager.class);
    target.processMessage = Utils.findRequiredViewAsType(source, R.id.process_message, "field 'processMessage'", ImageView.class);
    target.processMessageNew = Utils.findRequiredViewAsType(source, R.id.process_message_new, "field 'processMessageNew'", TextView.class);
    // The scan view is found once as a plain `View` so the same instance both fills
    // `processScanQrcode` and carries the click listener.
    view = Utils.findRequiredView(source, R.id.process_scan_qrcode, "field 'processScanQrcode' and method 'onClick'");
    target.processScanQrcode = Utils.castView(view, R.id.process_scan_qrcode, "field 'processScanQrcode'", ImageView.class);
    viewProcessScanQrcode = view;
    view.setOnClickListener(new ProcessManagementScanQrcodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.process_message_box, "method 'onClick'");
    viewProcessMessageBox = view;
    view.setOnClickListener(new ProcessManagementMessageBoxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.process_recent_contact, "method 'onClick'");
    viewProcessRecentContact = view;
    view.setOnClickListener(new ProcessManagementRecentContactClickListener(this, target));
    // The tab titles come from resources rather than views, so `unbind` leaves `titles` set.
    target.titles = source.getContext().getResources().getStringArray(R.array.process_management_tab);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessManagementFragment target = this.target;
    // A second call finds `target` already null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProcessTab = null;
    target.mProcessViewPager = null;
    target.processMessage = null;
    target.processMessageNew = null;
    target.processScanQrcode = null;

    // Listeners are removed before the view references are dropped, so the views no longer
    // reference the binding or the fragment.
    viewProcessScanQrcode.setOnClickListener(null);
    viewProcessScanQrcode = null;
    viewProcessMessageBox.setOnClickListener(null);
    viewProcessMessageBox = null;
    viewProcessRecentContact.setOnClickListener(null);
    viewProcessRecentContact = null;
  }
}
