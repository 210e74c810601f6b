package unnamed;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleSeachActivity;
import com.evsanix.crmcaller.ui.view.CustomerTypeDialog;

public class ScheduleSearchTypeListener implements CustomerTypeDialog.OnSelectedListener {
    final ScheduleSeachActivity activity;

    public ScheduleSearchTypeListener(ScheduleSeachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String item) {
        // The type is shown even when blank, but only a non-blank type sets the flag, and a blank
        // one never clears it.
        activity.scheduType.setText(item);

        if (!Util.isBlankString(item)) {
            ScheduleSeachActivity.setTypeFilled(activity, true);
        }

        // The OK button is refreshed after every pick.
        ScheduleSeachActivity.refreshOkButton(activity);
    }
}
