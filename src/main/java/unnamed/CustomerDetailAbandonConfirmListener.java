/*
 * Confirm step of the abandon dialog: when the activity's customer id is not blank it opens an
 * AbandonReasonDialog whose choice goes to CustomerDetailAbandonReasonListener; with a blank id
 * the click does nothing.
 */
package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.view.AbandonReasonDialog;

class CustomerDetailAbandonConfirmListener implements View.OnClickListener {
  final CustomerDetailAbandonListener owner;

  CustomerDetailAbandonConfirmListener(CustomerDetailAbandonListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    if (!Util.isBlankString(CustomerDetailActivity.getCustId(owner.activity))) {
      AbandonReasonDialog abandonReasonDialog = new AbandonReasonDialog();

      // The reason listener is attached before show, so it is in place for the first choice.
      abandonReasonDialog.setListener(new CustomerDetailAbandonReasonListener(this));
      abandonReasonDialog.show(owner.activity.getSupportFragmentManager(),
          AbandonReasonDialog.class.getSimpleName());
    }
  }
}
