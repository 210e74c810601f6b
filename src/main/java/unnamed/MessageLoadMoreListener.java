/*
 * When the list asks for more, requests the fragment's current page of messages from its
 * presenter; the page number is not changed here.
 */
package unnamed;

import com.evsanix.crmcaller.ui.fragment.message.MessageFragment;
import com.evsanix.crmcaller.ui.view.MyLoadListView;

public class MessageLoadMoreListener implements MyLoadListView.OnLoaderListener {
  final MessageFragment fragment;

  public MessageLoadMoreListener(MessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoad() {
    MessageFragment.getPresenter(fragment).getMessageData(MessageFragment.getPage(fragment));
  }
}
