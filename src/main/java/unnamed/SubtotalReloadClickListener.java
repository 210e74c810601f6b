package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.fragment.process.SubtotalFragment;

public class SubtotalReloadClickListener implements View.OnClickListener {
  final SubtotalFragment fragment;

  public SubtotalReloadClickListener(SubtotalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Unlike the pull refresh, this keeps the current rows and requests the same type and
    // customer.
    SubtotalFragment.getPresenter(fragment).getSubtotalData(SubtotalFragment.getType(fragment),
        SubtotalFragment.getCustId(fragment));
  }
}
