/*
 * When the load-more list asks for more rows, asks the fragment's presenter for connection data at
 * the fragment's current page number.
 */
package unnamed;

import com.evsanix.crmcaller.ui.fragment.process.ConnectionFragment;
import com.evsanix.crmcaller.ui.view.MyLoadListView;

public class ConnectionLoadMoreListener implements MyLoadListView.OnLoaderListener {
  final ConnectionFragment fragment;

  public ConnectionLoadMoreListener(ConnectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoad() {
    // The page number is read, not advanced, here.
    ConnectionFragment.getPresenter(fragment).getConnectionData(ConnectionFragment.getPageNumber(fragment));
  }
}
