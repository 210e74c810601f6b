/*
 * Debounced click handler that forwards the clicked view to MoreDialog.onViewClicked. The
 * ButterKnife base class drops rapid repeat clicks before doClick runs, so the dialog sees one
 * call per accepted tap.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog_ViewBinding;

public class MoreDialogContactSignClickListener extends DebouncingOnClickListener {
    final MoreDialog_ViewBinding binding;
    final MoreDialog dialog;

    public MoreDialogContactSignClickListener(MoreDialog_ViewBinding binding, MoreDialog moreDialog) {
        this.binding = binding;
        this.dialog = moreDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
