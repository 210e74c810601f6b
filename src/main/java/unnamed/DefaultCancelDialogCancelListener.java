/*
 * Closes the dialog returned by CustomDialog.getDialog when the default cancel-style dialog's
 * cancel button is clicked; nothing else runs.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.view.CustomDialog;

public class DefaultCancelDialogCancelListener implements View.OnClickListener {
    final CustomDialog dialog;

    public DefaultCancelDialogCancelListener(CustomDialog customDialog) {
        dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.getDialog(dialog).dismiss();
    }
}
