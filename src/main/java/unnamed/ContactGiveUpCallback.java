/*
 * Give-up callback that ContactMoreClickListener attaches to its MoreDialog; it keeps a reference
 * to that listener.
 */
package unnamed;

import com.evsanix.crmcaller.ui.view.MoreDialog;

class ContactGiveUpCallback implements MoreDialog.GiveUpCallBack {
  final ContactMoreClickListener owner;

  ContactGiveUpCallback(ContactMoreClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void call() {

  }
}
