/*
 * Runs a connection search through the presenter on every query change and on submit, each time
 * passing the fragment's full contact list as the data to search.
 */
package unnamed;

import android.widget.SearchView;

import com.evsanix.crmcaller.ui.fragment.process.ConnectionFragment;

public class ConnectionSearchListener implements SearchView.OnQueryTextListener {
  final ConnectionFragment fragment;

  public ConnectionSearchListener(ConnectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    ConnectionFragment.getPresenter(fragment).getSearchConnectionData(query, ConnectionFragment.getContacts(fragment));
    // Returning false lets SearchView carry out its default submit action as well.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    ConnectionFragment.getPresenter(fragment).getSearchConnectionData(newText, ConnectionFragment.getContacts(fragment));
    // Returning true marks the text change as handled by this listener.
    return true;
  }
}
