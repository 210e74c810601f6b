/*
 * Pull-to-refresh for the message list: a refresh resets the fragment's page to 1 and reloads it,
 * and a pull is allowed only when lvMess can be pulled down.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.fragment.message.MessageFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessageRefreshHandler extends PtrDefaultHandler {
  final MessageFragment fragment;

  public MessageRefreshHandler(MessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    // The reset comes first because the request reads the page back through getPage.
    MessageFragment.setPage(fragment, 1);
    MessageFragment.getPresenter(fragment).getMessageData(MessageFragment.getPage(fragment));
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // 沒有向下滚动
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.lvMess, header);
  }
}
