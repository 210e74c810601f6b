package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment_ViewBinding;

/**
 * Forwards the click to the fragment's onClick. Butter Knife ignores further clicks until a
 * runnable posted to the view re-enables them.
 */
public class ScheduleManagementSearchClickListener extends DebouncingOnClickListener {
    final ScheduleManagementFragment_ViewBinding binding;
    final ScheduleManagementFragment fragment;

    public ScheduleManagementSearchClickListener(ScheduleManagementFragment_ViewBinding binding,
            ScheduleManagementFragment fragment) {
        super();

        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
