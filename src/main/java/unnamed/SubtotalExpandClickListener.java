/*
 * Expand/collapse toggle for a level-0 subtotal row: it collapses or expands the group at the
 * holder's current position depending on the entity's state, then sets the toggle's label and
 * colour from the resulting state.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.SubtotalLevel0Entity;
import com.evsanix.crmcaller.ui.adapter.SubtotalListAdapter;

public class SubtotalExpandClickListener implements View.OnClickListener {

  final SubtotalListAdapter adapter;
  final BaseViewHolder holder;
  final SubtotalLevel0Entity entity;

  public SubtotalExpandClickListener(SubtotalListAdapter adapter, BaseViewHolder holder,
      SubtotalLevel0Entity entity) {
    this.adapter = adapter;
    this.holder = holder;
    this.entity = entity;
  }

  @Override
  public void onClick(View v) {
    // Read at click time because positions shift as groups above open or close; the value is also
    // logged.
    int pos = holder.getAdapterPosition();
    Log.d(SubtotalListAdapter.getLogTag(), "Level 0 item_schedu pos: " + pos);
    if (entity.isExpanded()) {
      adapter.collapse(pos);
    } else {
      adapter.expand(pos);
    }
    // Checked again after expand or collapse, which update the entity's expanded flag, so the
    // label shows the new state: collapse when open, expand when closed.
    if (entity.isExpanded()) {
      holder.setText(R.id.item_subtotal_expand_collapse, R.string.collapse);
      holder.setTextColor(R.id.item_subtotal_expand_collapse,
          ContextCompat.getColor(holder.getConvertView().getContext(), R.color.sign_logn));
    } else {
      holder.setText(R.id.item_subtotal_expand_collapse, R.string.expand);
      holder.setTextColor(R.id.item_subtotal_expand_collapse,
          ContextCompat.getColor(holder.getConvertView().getContext(), R.color.blue_text));
    }
  }
}
