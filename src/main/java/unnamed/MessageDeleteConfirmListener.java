package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.adapter.MessageAdapter;

class MessageDeleteConfirmListener implements View.OnClickListener {
  final MessageItemLongClickListener owner;

  MessageDeleteConfirmListener(MessageItemLongClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // Calls remallMessage for this customer, then redraws the list. The update event that reloads
    // the list comes from the request's subscriber once the server has deleted.
    MessageAdapter.getPresenter(owner.adapter).remallMessage(owner.entity.cust_id);
    owner.adapter.notifyDataSetChanged();
  }
}
