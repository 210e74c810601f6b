/*
 * Plain click handler with no debouncing; it reads the dialog's callback through the static
 * MoreDialog.getCallBack accessor and invokes its call method.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.view.MoreDialog;

public class MoreDialogAbandonConfirmListener implements View.OnClickListener {
    final MoreDialog dialog;

    public MoreDialogAbandonConfirmListener(MoreDialog moreDialog) {
        this.dialog = moreDialog;
    }

    @Override
    public void onClick(View view) {
        MoreDialog.getCallBack(this.dialog).call();
    }
}
