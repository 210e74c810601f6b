/*
 * Retries loading the customer list by starting the pull-to-refresh frame's automatic refresh,
 * then disables the retry button.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;

public class CustomerRefreshClickListener implements View.OnClickListener {
  final CustomerListFragment fragment;

  public CustomerRefreshClickListener(CustomerListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.mMyChancePtr.autoRefresh(true);
    // Disabled right after starting, so another tap cannot start a second refresh.
    CustomerListFragment.getRetryButton(fragment).setEnabled(false);
  }
}
