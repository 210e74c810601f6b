/*
 * Confirm action of the contact call dialog: passes the customer id and mobile it was built with
 * to the adapter's presenter.
 */
package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.listener.VipOnViewClickListener;
import com.evsanix.crmcaller.ui.adapter.ConnectionAdapter;

class ContactCallConfirmListener extends VipOnViewClickListener {
  final ContactCallClickListener owner;
  final String custId;
  final String mobile;

  ContactCallConfirmListener(ContactCallClickListener owner, String custId, String mobile) {
    this.owner = owner;
    this.custId = custId;
    this.mobile = mobile;
  }

  @Override
  public void onViewClick(View view) {
    // With no presenter on the adapter, confirming is silently ignored.
    if (ConnectionAdapter.getPresenter(owner.adapter) != null) {
      ConnectionAdapter.getPresenter(owner.adapter).call(custId, mobile);
    }
  }
}
