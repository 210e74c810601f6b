/*
 * Call action on the customer detail screen: sends the contact detail's customer id and mobile to
 * the activity's call presenter.
 */
package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.listener.VipOnViewClickListener;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;

public class CustomerDetailCallListener extends VipOnViewClickListener {
  final CustomerDetailActivity activity;

  public CustomerDetailCallListener(
      CustomerDetailActivity activity) {


    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    // Requires the call presenter and the contact detail to be set by the time of a click.
    CustomerDetailActivity.getCallPresenter(activity).call(
        CustomerDetailActivity.getContactDetail(activity).cust_id,
        CustomerDetailActivity.getContactDetail(activity).mobile);
  }
}
