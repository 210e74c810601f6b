package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.listener.VipOnViewClickListener;
import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;

/**
 * Confirm handler for the call dialog. It holds the id and number captured when the dialog opened.
 */
class CallButtonClickListener extends VipOnViewClickListener {
    final CustomerListItemListener owner;
    final String customerId;
    final String mobile;

    CallButtonClickListener(CustomerListItemListener owner, String customerId, String mobile) {
        this.owner = owner;
        this.customerId = customerId;
        this.mobile = mobile;
    }

    @Override
    public void onViewClick(View view) {
        // Does nothing if no call presenter is set.
        if (CustomerListFragment.getCallPresenter(owner.fragment) != null) {
            CustomerListFragment.getCallPresenter(owner.fragment).call(customerId, mobile);
        }
    }
}
