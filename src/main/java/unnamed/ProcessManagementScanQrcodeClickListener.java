package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment;
import com.evsanix.crmcaller.ui.fragment.process.ProcessManagementFragment_ViewBinding;

/**
 * Forwards the click to the fragment's onClick. Butter Knife ignores further clicks until a
 * runnable posted to the view re-enables them.
 */
public class ProcessManagementScanQrcodeClickListener extends DebouncingOnClickListener {
    final ProcessManagementFragment_ViewBinding binding;
    final ProcessManagementFragment fragment;

    public ProcessManagementScanQrcodeClickListener(ProcessManagementFragment_ViewBinding binding,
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
