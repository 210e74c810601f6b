/*
 * Searches messages on every text change and on submit, passing the query and the fragment's
 * message list to the presenter.
 */
package unnamed;

import android.widget.SearchView;

import com.evsanix.crmcaller.ui.fragment.message.MessageFragment;

public class MessageSearchQueryListener implements SearchView.OnQueryTextListener {
  final MessageFragment fragment;

  public MessageSearchQueryListener(MessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    MessageFragment.getPresenter(fragment)
        .getSearchMessageData(query, MessageFragment.getMessageList(fragment));
    // Returning false leaves the submit to SearchView's default handling.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String query) {
    MessageFragment.getPresenter(fragment)
        .getSearchMessageData(query, MessageFragment.getMessageList(fragment));
    // Returning true marks the change as handled.
    return true;
  }
}
