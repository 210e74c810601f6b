/*
 * Opens the customer detail screen for a tapped customer-list row, passing its cust_id and a
 * boolean "type" extra that is true only when the fragment shows the TYPE_SIGN_CUSTOMER list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;

public class CustomerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final CustomerListFragment fragment;

  public CustomerItemClickListener(CustomerListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The row comes from the fragment's own adapter data at position, not from the adapter
    // argument, so the position must index that data.
    CustomerEntity.DatalistBean item = CustomerListFragment.getAdapter(fragment).getData().get(position);
    Intent intent = new Intent(fragment.getContext(), CustomerDetailActivity.class);
    // Example: for the TYPE_SIGN_CUSTOMER list, "type" is true; for any other list type it is
    // false.
    intent.putExtra("type", CustomerListFragment.getType(fragment) == CustomerListFragment.TYPE_SIGN_CUSTOMER);
    intent.putExtra("cust_id", item.cust_id);
    fragment.startActivity(intent);
  }
}
