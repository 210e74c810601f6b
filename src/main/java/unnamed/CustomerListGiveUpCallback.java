package unnamed;

import com.evsanix.crmcaller.ui.view.AbandonReasonDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog;

class CustomerListGiveUpCallback implements MoreDialog.GiveUpCallBack {
    final CustomerListItemListener owner;
    final int position;

    CustomerListGiveUpCallback(CustomerListItemListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void call() {
        // Opens the reason dialog. The chosen reason later acts on the row at the saved position.
        AbandonReasonDialog dialog = new AbandonReasonDialog();
        dialog.setListener(new CustomerListAbandonReasonListener(this));
        dialog.show(owner.fragment.getChildFragmentManager(), AbandonReasonDialog.class.getSimpleName());
    }
}
