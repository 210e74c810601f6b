package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment;
import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment_ViewBinding;

/**
 * Forwards the click to the fragment's onClick. The debounce flag is shared by all such listeners,
 * so one click blocks others until re-enabled.
 */
public class ProcessManagementMessageBoxClickListener extends DebouncingOnClickListener {
    final ProcessManagementFragment_ViewBinding binding;
    final ProcessManagementFragment fragment;

    public ProcessManagementMessageBoxClickListener(ProcessManagementFragment_ViewBinding binding,
            ProcessManagementFragment fragment) {
        super();

        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
