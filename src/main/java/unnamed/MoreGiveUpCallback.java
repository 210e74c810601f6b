package unnamed;

import com.evsanix.crmcaller.ui.view.AbandonReasonDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog;

class MoreGiveUpCallback implements MoreDialog.GiveUpCallBack {
    final CustomerListItemListener owner;
    final int position;

    MoreGiveUpCallback(CustomerListItemListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void call() {
        // Opens the reason dialog. The chosen reason later acts on the row at the saved position.
        AbandonReasonDialog dialog = new AbandonReasonDialog();
        dialog.setListener(new AbandonReasonSelectedListener2(this));
        dialog.show(owner.fragment.getChildFragmentManager(), AbandonReasonDialog.class.getSimpleName());
    }
}
