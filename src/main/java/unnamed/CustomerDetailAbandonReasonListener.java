/*
 * Last step of the abandon flow: maps the chosen reason text to its code and sends the activity's
 * customer id with that code to the give-up presenter.
 */
package unnamed;

import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.view.AbandonReasonDialog;
import com.evsanix.crmcaller.utils.ConvertUtil;

class CustomerDetailAbandonReasonListener implements AbandonReasonDialog.OnSelectedListener {
  final CustomerDetailAbandonConfirmListener owner;

  CustomerDetailAbandonReasonListener(CustomerDetailAbandonConfirmListener owner) {
    this.owner = owner;
  }

  @Override
  public void onSelected(String reason) {
    String code = ConvertUtil.getAbandonReasonCodeWithName(reason);
    // owner.owner walks back through the confirm listener to the activity.
    String id = CustomerDetailActivity.getCustId(owner.owner.activity);
    CustomerDetailActivity.getGiveUpPresenter(owner.owner.activity).giveUp(id, code, 0);
  }
}
