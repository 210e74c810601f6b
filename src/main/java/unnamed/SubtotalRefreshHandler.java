package unnamed;

import com.evsanix.crmcaller.ui.fragment.process.SubtotalFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class SubtotalRefreshHandler extends PtrDefaultHandler {
  final SubtotalFragment fragment;

  public SubtotalRefreshHandler(SubtotalFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    // Clears the loaded rows first, then asks again for the same type and customer.
    SubtotalFragment.getAdapter(fragment).getData().clear();
    SubtotalFragment.getAdapter(fragment).notifyDataSetChanged();
    SubtotalFragment.getPresenter(fragment).getSubtotalData(SubtotalFragment.getType(fragment),
        SubtotalFragment.getCustId(fragment));
  }
}
