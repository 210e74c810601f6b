package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;

public class ScheduleScrollListener extends RecyclerView.OnScrollListener {
    final ScheduleManagementFragment fragment;
    final LinearLayoutManager layoutManager;

    public ScheduleScrollListener(ScheduleManagementFragment fragment,
            LinearLayoutManager linearLayoutManager) {
        super();

        this.fragment = fragment;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-to-refresh is on only while the first item is fully visible, so dragging down
        // mid-list scrolls instead. An empty list reports -1 and turns it off.
        fragment.schedulePtr.setEnabled(
                layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
    }
}
