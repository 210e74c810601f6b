/*
 * Debounced click handler that forwards the clicked view to MoreDialog.onViewClicked. It is one of
 * several listeners here feeding that method, each passing only the view it was attached to.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog_ViewBinding;

public class MoreDialogCancelClickListener extends DebouncingOnClickListener {
    final MoreDialog_ViewBinding binding;
    final MoreDialog dialog;

    public MoreDialogCancelClickListener(MoreDialog_ViewBinding binding, MoreDialog moreDialog) {
        this.binding = binding;
        this.dialog = moreDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
