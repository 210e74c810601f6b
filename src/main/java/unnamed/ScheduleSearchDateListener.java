package unnamed;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleSeachActivity;
import com.evsanix.crmcaller.ui.view.CalenderDialog;

public class ScheduleSearchDateListener implements CalenderDialog.GetDateCallBack {
    final ScheduleSeachActivity activity;

    public ScheduleSearchDateListener(ScheduleSeachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getDate(String date) {
        // The date is shown even when blank, but only a non-blank date sets the flag, and a blank
        // one never clears it.
        activity.scheduTime.setText(date);

        if (!Util.isBlankString(date)) {
            ScheduleSeachActivity.setTimeFilled(activity, true);
        }

        // The OK button is refreshed after every pick.
        ScheduleSeachActivity.refreshOkButton(activity);
    }
}
