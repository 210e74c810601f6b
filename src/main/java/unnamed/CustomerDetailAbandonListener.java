/*
 * Starts abandoning a customer from the detail screen: a click shows the abandon dialog, whose
 * confirm leads to CustomerDetailAbandonConfirmListener, then the reason dialog, then the give-up
 * request.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.utils.DialogUtil;

public class CustomerDetailAbandonListener implements View.OnClickListener {
  final CustomerDetailActivity activity;

  public CustomerDetailAbandonListener(
      CustomerDetailActivity activity) {


    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    DialogUtil.showAbandonDialog(CustomerDetailActivity.getContext(activity),
        new CustomerDetailAbandonConfirmListener(this));
  }
}
