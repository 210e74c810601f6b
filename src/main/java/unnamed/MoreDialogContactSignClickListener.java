package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog_ViewBinding;

/**
 * Debounced forwarder. It passes the tapped view through, so onViewClicked can branch on which
 * view was tapped.
 */
public class MoreDialogContactSignClickListener extends DebouncingOnClickListener {
    final MoreDialog_ViewBinding binding;
    final MoreDialog dialog;

    public MoreDialogContactSignClickListener(MoreDialog_ViewBinding moreDialog_ViewBinding, MoreDialog moreDialog) {
        this.binding = moreDialog_ViewBinding;
        this.dialog = moreDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
