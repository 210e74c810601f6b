/*
 * Lets each calendar entry decide how many grid columns it spans by reading spanSize from the
 * fragment's calenderList at the adapter position, so the list and the adapter must stay in the
 * same order.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.crmcaller.ui.fragment.calender.CalenderFragment;

public class CalenderSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {

  final CalenderFragment fragment;

  public CalenderSpanSizeLookup(CalenderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
    return fragment.calenderList.get(position).spanSize;
  }
}
