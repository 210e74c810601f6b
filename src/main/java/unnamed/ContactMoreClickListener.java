/*
 * Opens the more-actions dialog for a contact row: a fresh MoreDialog gets the adapter's
 * presenter, a bundle with the contact's id, display name, mobile and an action flag, and a
 * ContactGiveUpCallback, and is then shown through the adapter's fragment manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.adapter.ConnectionAdapter;
import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.utils.AccountUtil;

public class ContactMoreClickListener implements View.OnClickListener {

  final ConnectionAdapter adapter;
  final ContactEntity entity;

  public ContactMoreClickListener(ConnectionAdapter adapter, ContactEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public void onClick(View v) {
    MoreDialog moreDialog = new MoreDialog();
    moreDialog.setCallPresenter(ConnectionAdapter.getPresenter(adapter));
    // The bundle keys are plain strings, so whatever reads these arguments must use the same
    // spellings.
    Bundle bundle = new Bundle();
    bundle.putString("cust_id", entity.cust_id);
    bundle.putString("name", AccountUtil.getShowName(entity.name, entity.nickname));
    bundle.putBoolean("action", true);
    bundle.putString("mobile", entity.mobile);
    moreDialog.setArguments(bundle);
    moreDialog.setCallBack(new ContactGiveUpCallback(this));
    moreDialog
        .show(ConnectionAdapter.getFragmentManager(adapter), MoreDialog.class.getSimpleName());
  }
}
