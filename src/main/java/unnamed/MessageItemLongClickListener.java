/*
 * Long press on a message row outside delete-box mode asks for confirmation, and
 * MessageDeleteConfirmListener then calls remallMessage for that row's customer.
 */
package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.utils.StringUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.adapter.MessageAdapter;
import com.evsanix.crmcaller.utils.DialogUtil;

public class MessageItemLongClickListener implements View.OnLongClickListener {

  final MessageAdapter adapter;
  final MessageEntity entity;

  public MessageItemLongClickListener(MessageAdapter adapter, MessageEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public boolean onLongClick(View v) {
    if (MessageAdapter.isShowDelBox(adapter)) {
      // Not consumed, so the view may still handle the release as an ordinary click.
      return false;
    } else {
      DialogUtil
          .showConfirmDialog(MessageAdapter.getContext(adapter),
              StringUtil.getResString(R.string.message_del),
              StringUtil.getResString(R.string.dialog_ensure),
              StringUtil.getResString(R.string.dialog_cancel),
              new MessageDeleteConfirmListener(this));
      // Consumed, so no click follows the long press.
      return true;
    }
  }
}
