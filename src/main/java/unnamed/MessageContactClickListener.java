/*
 * Click listener for a MessageContactAdapter row that keeps the row's ViewHolder and the adapter
 * passed at construction.
 */
package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.listener.VipOnViewClickListener;
import com.evsanix.crmcaller.ui.adapter.MessageContactAdapter;

public class MessageContactClickListener extends VipOnViewClickListener {

  final MessageContactAdapter.ViewHolder holder;
  final MessageContactAdapter adapter;

  public MessageContactClickListener(MessageContactAdapter.ViewHolder holder,
      MessageContactAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onViewClick(View view) {

  }
}
