package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog_ViewBinding;

/**
 * Debounced forwarder. It hands over the clicked view, and onViewClicked decides what to do by
 * that view.
 */
public class MoreDialogSubtotalClickListener extends DebouncingOnClickListener {
    final MoreDialog_ViewBinding binding;
    final MoreDialog dialog;

    public MoreDialogSubtotalClickListener(MoreDialog_ViewBinding moreDialog_ViewBinding, MoreDialog moreDialog) {
        this.binding = moreDialog_ViewBinding;
        this.dialog = moreDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
