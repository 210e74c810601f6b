/*
 * Debounced click handler that forwards the clicked view to MoreDialog.onViewClicked. Like its
 * sibling listeners, it adds no logic of its own, so any branching happens in the dialog's method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog_ViewBinding;

public class MoreDialogContactListClickListener extends DebouncingOnClickListener {
    final MoreDialog_ViewBinding binding;
    final MoreDialog dialog;

    public MoreDialogContactListClickListener(MoreDialog_ViewBinding binding, MoreDialog moreDialog) {
        this.binding = binding;
        this.dialog = moreDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
