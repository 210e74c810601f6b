/*
 * Call button for a contact row: it hides the keyboard, then shows a confirmation dialog naming
 * the contact; confirming hands the captured customer id and mobile to ContactCallConfirmListener,
 * which asks the adapter's presenter to place the call.
 */
package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.adapter.ConnectionAdapter;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.DialogUtil;

public class ContactCallClickListener implements View.OnClickListener {

  final ConnectionAdapter adapter;
  final ContactEntity entity;

  public ContactCallClickListener(ConnectionAdapter adapter, ContactEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public void onClick(View v) {
    Util.hideKeyboard(ConnectionAdapter.getContext(adapter), v);
    // The display name comes from name and nickname and only fills the dialog title; the id and
    // mobile are captured now for the confirm listener.
    String name = AccountUtil.getShowName(entity.name, entity.nickname);
    final String custId = entity.cust_id;
    final String mobile = entity.mobile;
    DialogUtil.showCallDialog(ConnectionAdapter.getContext(adapter),
        ConnectionAdapter.getContext(adapter).getString(R.string.call_x_phone, name),
        ConnectionAdapter.getContext(adapter).getString(R.string.call_phone),
        ConnectionAdapter.getContext(adapter).getString(R.string.dialog_cancel),
        new ContactCallConfirmListener(this, custId, mobile));
  }
}
