/*
 * Debounced click handler for MoreDialog. Each accepted click hands the clicked view to
 * onViewClicked, the single method shared by the MoreDialog_ViewBinding-based listeners here.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog_ViewBinding;

public class MoreDialogCallClickListener extends DebouncingOnClickListener {
    final MoreDialog_ViewBinding binding;
    final MoreDialog dialog;

    public MoreDialogCallClickListener(MoreDialog_ViewBinding binding, MoreDialog moreDialog) {
        this.binding = binding;
        this.dialog = moreDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
