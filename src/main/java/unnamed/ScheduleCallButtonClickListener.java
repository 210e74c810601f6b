package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.listener.VipOnViewClickListener;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;

/**
 * Confirm handler for the schedule call dialog. It holds the id and number captured when the
 * dialog opened.
 */
class ScheduleCallButtonClickListener extends VipOnViewClickListener {
  final ScheduleItemChildClickListener owner;
  final String customerId;
  final String mobile;

  ScheduleCallButtonClickListener(ScheduleItemChildClickListener owner, String customerId,
      String mobile) {
    this.owner = owner;
    this.customerId = customerId;
    this.mobile = mobile;
  }

  @Override
  public void onViewClick(View view) {
    // Does nothing if no call presenter is set.
    if (ScheduleManagementFragment.getCallPresenter(owner.fragment) != null) {
      ScheduleManagementFragment.getCallPresenter(owner.fragment).call(customerId, mobile);
    }
  }
}
