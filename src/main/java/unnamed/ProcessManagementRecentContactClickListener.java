package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment;
import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment_ViewBinding;

/**
 * Forwards the click to the fragment's onClick. Repeat clicks are ignored until Butter Knife's
 * posted runnable re-enables debounced clicks.
 */
public class ProcessManagementRecentContactClickListener extends DebouncingOnClickListener {
    final ProcessManagementFragment_ViewBinding binding;
    final ProcessManagementFragment fragment;

    public ProcessManagementRecentContactClickListener(ProcessManagementFragment_ViewBinding binding,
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
