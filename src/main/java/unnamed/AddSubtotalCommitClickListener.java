/*
 * Forwards clicks to the fragment's onViewClicked and passes the clicked view, so one fragment
 * handler receives clicks from several views.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment_ViewBinding;

public class AddSubtotalCommitClickListener extends DebouncingOnClickListener {
    final AddSubtotalFragment_ViewBinding binding;
    final AddSubtotalFragment fragment;

    public AddSubtotalCommitClickListener(AddSubtotalFragment_ViewBinding binding, AddSubtotalFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Butterknife's base onClick calls this and drops rapid repeat clicks first.
     */
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
