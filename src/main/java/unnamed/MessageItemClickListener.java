/*
 * Tap on a message row, with two modes: while the adapter shows delete boxes the tap toggles the
 * row's customer id in the selected set, posts an eventbus_remo_message_list event and redraws;
 * otherwise it opens MessDetailActivity for that customer with name and cust_id extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evsanix.agent.j_libs.listener.VipOnViewClickListener;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity;
import com.evsanix.crmcaller.ui.adapter.MessageAdapter;
import com.evsanix.crmcaller.utils.AccountUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageItemClickListener extends VipOnViewClickListener {

  final MessageAdapter adapter;
  final MessageEntity entity;

  public MessageItemClickListener(MessageAdapter adapter, MessageEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public void onViewClick(View view) {
    if (MessageAdapter.isShowDelBox(adapter)) {
      // Toggle: an id already selected is removed and any other is added, so a second tap undoes
      // the first.
      if (MessageAdapter.getSelectedCustIds(adapter).contains(entity.getCust_id())) {
        MessageAdapter.getSelectedCustIds(adapter).remove(entity.getCust_id());
      } else {
        MessageAdapter.getSelectedCustIds(adapter).add(entity.getCust_id());
      }
      EventInfEntity event = new EventInfEntity();
      event.id = R.id.eventbus_remo_message_list;
      EventBus.getDefault().post(event);
      // A full redraw, so every row's box reflects the updated selection.
      adapter.notifyDataSetChanged();
    } else {
      Intent intent = new Intent(MessageAdapter.getContext(adapter), MessDetailActivity.class);
      intent.putExtra("name", AccountUtil.getShowName(entity.name, entity.nickname));
      intent.putExtra("cust_id", entity.cust_id);
      MessageAdapter.getContext(adapter).startActivity(intent);
    }
  }
}
