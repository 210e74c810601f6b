package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleSeachActivity;

/**
 * Keeps the id filter flag of the schedule search in step with its field: filled while the
 * text is not blank.
 */
public class SearchIdWatcher implements TextWatcher {
    final ScheduleSeachActivity activity;

    public SearchIdWatcher(ScheduleSeachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        ScheduleSeachActivity.setIdFilled(activity, !Util.isBlankString(editable.toString()));
        ScheduleSeachActivity.refreshOkButton(activity);
    }
}
