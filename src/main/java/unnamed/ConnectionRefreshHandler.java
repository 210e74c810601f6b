/*
 * Drives pull-to-refresh of the connection list: a refresh resets paging to page 1 and reloads,
 * and a pull is allowed only while the list is at its top.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.fragment.process.ConnectionFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class ConnectionRefreshHandler extends PtrDefaultHandler {
  final ConnectionFragment fragment;

  public ConnectionRefreshHandler(ConnectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
    // Setting the page to 1 before the request makes the presenter fetch the first page, not the
    // next one.
    ConnectionFragment.setPageNumber(fragment, 1);
    ConnectionFragment.getPresenter(fragment).getConnectionData(ConnectionFragment.getPageNumber(fragment));
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // Tests fragment.mConnectionList rather than the content view the frame passes in, so the pull
    // starts only once that list cannot scroll further up.
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.mConnectionList, header);
  }
}
