/*
 * On pull-to-refresh, restarts the customer list from page 1: it empties the adapter, redraws it,
 * then asks the presenter for page 1 of the fragment's list type.
 */
package unnamed;

import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class CustomerListRefreshHandler extends PtrDefaultHandler {
  final CustomerListFragment fragment;

  public CustomerListRefreshHandler(CustomerListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
    CustomerListFragment.setPage(fragment, 1);
    // Clearing the data before the request keeps old rows from mixing with the reloaded page;
    // notifyDataSetChanged is needed because the list was changed directly.
    CustomerListFragment.getAdapter(fragment).getData().clear();
    CustomerListFragment.getAdapter(fragment).notifyDataSetChanged();
    CustomerListFragment.getPresenter(fragment).getCustomerData(CustomerListFragment.getPage(fragment), CustomerListFragment.getType(fragment));
  }
}
