/*
 * Handles taps on rows of the contact search results: it hides the soft keyboard, then opens the
 * customer detail screen for the tapped contact with its cust_id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.fragment.process.ConnectionFragment;

public class ConnectionItemKeyboardHideListener implements AdapterView.OnItemClickListener {
  final ConnectionFragment fragment;

  public ConnectionItemKeyboardHideListener(ConnectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Hiding the keyboard comes before the bounds check, so it closes even when the tap opens
    // nothing.
    Util.hideKeyboard(fragment.mContext, view);
    int index = (int) adapterView.getAdapter().getItemId(position);
    // Checks against getSearchContacts rather than the full contact list, so row numbers refer to
    // the filtered results; an out-of-range item id ignores the tap.
    if (index >= 0 && index < ConnectionFragment.getSearchContacts(fragment).size()) {
      ContactEntity contact = (ContactEntity) ConnectionFragment.getSearchContacts(fragment).get(position);
      Intent intent = new Intent(fragment.mContext, CustomerDetailActivity.class);
      intent.putExtra("cust_id", contact.cust_id);
      fragment.startActivity(intent);
    }
  }
}
