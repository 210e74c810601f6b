/*
 * Opens the customer detail screen for a tapped row of the full contacts list, starting an intent
 * from the fragment that carries the contact's cust_id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.fragment.process.ConnectionFragment;

public class ConnectionItemClickListener implements AdapterView.OnItemClickListener {
  final ConnectionFragment fragment;

  public ConnectionItemClickListener(ConnectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The adapter's item id for the row, narrowed to int, is what gets checked against the contact
    // count; an id below zero or at or beyond the list size makes the tap do nothing.
    int index = (int) adapterView.getAdapter().getItemId(position);
    if (index >= 0 && index < ConnectionFragment.getContacts(fragment).size()) {
      ContactEntity contact = (ContactEntity) ConnectionFragment.getContacts(fragment).get(position);
      Intent intent = new Intent(fragment.mContext, CustomerDetailActivity.class);
      // The detail screen receives only cust_id, under the "cust_id" key.
      intent.putExtra("cust_id", contact.cust_id);
      fragment.startActivity(intent);
    }
  }
}
