/*
 * Debounced click handler that passes the clicked view to MoreDialog.onViewClicked. The call,
 * cancel, contact-list, contact-sign, detail and subtotal listeners feed the same method, so the
 * view is their only distinguishing argument.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog_ViewBinding;

public class MoreDialogAbandonClickListener extends DebouncingOnClickListener {
    final MoreDialog_ViewBinding binding;
    final MoreDialog dialog;

    public MoreDialogAbandonClickListener(MoreDialog_ViewBinding binding, MoreDialog moreDialog) {
        this.binding = binding;
        this.dialog = moreDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
