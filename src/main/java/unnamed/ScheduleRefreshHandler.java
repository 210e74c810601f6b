package unnamed;

import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class ScheduleRefreshHandler extends PtrDefaultHandler {
    final ScheduleManagementFragment fragment;

    public ScheduleRefreshHandler(ScheduleManagementFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resets the page to 1 and clears loaded rows before the query, so a refresh starts from
        // the first page.
        ScheduleManagementFragment.setPage(fragment, 1);
        ScheduleManagementFragment.getAdapter(fragment).getData().clear();
        ScheduleManagementFragment.getAdapter(fragment).notifyDataSetChanged();
        ScheduleManagementFragment.getSchedulePresenter(fragment)
                .getScheduleData(ScheduleManagementFragment.getQueryParams(fragment));
    }
}
