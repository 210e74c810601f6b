package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleSeachActivity;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleSeachActivity_ViewBinding;

/**
 * Forwards the click to the activity's onClick. Butter Knife ignores further clicks until its
 * posted runnable re-enables them.
 */
public class ScheduleSearchOkClickListener extends DebouncingOnClickListener {
    final ScheduleSeachActivity_ViewBinding binding;
    final ScheduleSeachActivity activity;

    public ScheduleSearchOkClickListener(ScheduleSeachActivity_ViewBinding binding,
            ScheduleSeachActivity activity) {
        super();

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
