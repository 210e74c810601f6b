/*
 * On every scroll event, takes the first fully visible calendar position and passes that
 * calenderList entry to the fragment's notifyYearChanged.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.evsanix.crmcaller.data.entity.CalenderEntity;
import com.evsanix.crmcaller.ui.fragment.calender.CalenderFragment;
import com.evsanix.crmcaller.ui.view.CustomSGLayoutManager;

public class CalenderScrollListener extends RecyclerView.OnScrollListener {
  final CalenderFragment fragment;
  final CustomSGLayoutManager manager;

  public CalenderScrollListener(CalenderFragment fragment, CustomSGLayoutManager manager) {
    this.fragment = fragment;
    this.manager = manager;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // The range check below filters out negative results and indexes past calenderList, so get is
    // never called with them.
    int position = manager.findFirstCompletelyVisibleItemPosition();
    // 脚标判断
    if (position >= 0 && position < fragment.calenderList.size()) {
      CalenderEntity calenderEntity = fragment.calenderList.get(position);
      fragment.notifyYearChanged(calenderEntity);
    }
  }
}
