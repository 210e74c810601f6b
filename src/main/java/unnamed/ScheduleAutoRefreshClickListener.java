package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;

public class ScheduleAutoRefreshClickListener implements View.OnClickListener {
    final ScheduleManagementFragment fragment;

    public ScheduleAutoRefreshClickListener(ScheduleManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Triggers the pull refresh from code, then disables the retry button against repeat taps.
        fragment.schedulePtr.autoRefresh(true);
        ScheduleManagementFragment.getRetryButton(fragment).setEnabled(false);
    }
}
