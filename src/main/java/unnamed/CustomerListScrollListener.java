/*
 * Keeps the customer list's pull-to-refresh frame enabled only while the first row is fully
 * visible, so a downward drag in the middle of the list scrolls instead of refreshing.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;

public class CustomerListScrollListener extends RecyclerView.OnScrollListener {
  final CustomerListFragment fragment;
  final LinearLayoutManager layoutManager;

  public CustomerListScrollListener(CustomerListFragment fragment, LinearLayoutManager layoutManager) {
    this.fragment = fragment;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is
    // fully visible, for example on an empty list, and that disables the frame.
    fragment.mMyChancePtr.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
  }
}
