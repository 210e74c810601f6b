package unnamed;

import com.evsanix.crmcaller.ui.view.AbandonReasonDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog;

class ScheduleGiveUpCallback implements MoreDialog.GiveUpCallBack {
  final ScheduleItemChildClickListener owner;
  final int position;

  ScheduleGiveUpCallback(ScheduleItemChildClickListener owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void call() {
    // Opens the reason dialog. The chosen reason later acts on the schedule row at the saved
    // position.
    AbandonReasonDialog dialog = new AbandonReasonDialog();
    dialog.setListener(new ScheduleAbandonReasonListener(this));
    dialog.show(owner.fragment.getChildFragmentManager(),
        AbandonReasonDialog.class.getSimpleName());
  }
}
