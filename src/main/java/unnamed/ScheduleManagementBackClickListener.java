package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment_ViewBinding;

/**
 * Forwards the click to the fragment's onClick. The debounce flag is shared by all such listeners,
 * so one click blocks others until re-enabled.
 */
public class ScheduleManagementBackClickListener extends DebouncingOnClickListener {
    final ScheduleManagementFragment_ViewBinding binding;
    final ScheduleManagementFragment fragment;

    public ScheduleManagementBackClickListener(ScheduleManagementFragment_ViewBinding binding,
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
