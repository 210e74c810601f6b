package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.adapter.MessageAdapetr;

class MessageDeleteConfirmListener implements View.OnClickListener {
  final MessageItemLongClickListener owner;

  MessageDeleteConfirmListener(MessageItemLongClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // Calls remallMessage for this customer, then redraws the list and posts the update event so
    // other views refresh.
    MessageAdapetr.getPresenter(owner.adapter).remallMessage(owner.entity.cust_id);
    owner.adapter.notifyDataSetChanged();
    //  刷新消息
    EventInfEntity event = new EventInfEntity();
    event.id = R.id.eventbus_update_message_list;
    VipEventManager.getInstance().postEvent(event);
  }
}
