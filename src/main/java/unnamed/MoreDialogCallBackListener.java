package unnamed;

import com.evsanix.crmcaller.ui.view.MoreDialog;

/**
 * Give-up callback for the dialog opened from ContactMoreClickListener.
 */
class MoreDialogCallBackListener implements MoreDialog.GiveUpCallBack {
  final ContactMoreClickListener owner;

  MoreDialogCallBackListener(ContactMoreClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void call() {

  }
}
