package unnamed;

import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;
import com.evsanix.crmcaller.ui.view.AbandonReasonDialog;
import com.evsanix.crmcaller.utils.ConvertUtil;

class CustomerListAbandonReasonListener implements AbandonReasonDialog.OnSelectedListener {
  final CustomerListGiveUpCallback callback;

  CustomerListAbandonReasonListener(CustomerListGiveUpCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSelected(String item) {
    // The shown reason name is turned into its code before sending.
    item = ConvertUtil.getAbandonReasonCodeWithName(item);
    // If the list changed since the tap, the saved position may point at another row.
    String cust_id =
        CustomerListFragment.getAdapter(callback.owner.fragment).getData().get(callback.position)
            .cust_id;
    CustomerListFragment.getGiveUpPresenter(callback.owner.fragment)
        .giveUp(cust_id, item, callback.position);
  }
}
