/*
 * Closes the plain input dialog on cancel and then calls the caller's listener if set; no text is
 * saved to CustomDialog.content here.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.view.CustomDialog;

public class PlainInputDialogCancelListener implements View.OnClickListener {
    final CustomDialog dialog;

    public PlainInputDialogCancelListener(CustomDialog customDialog, View.OnClickListener onClickListener) {
        dialog = customDialog;
        listener = onClickListener;
    }

    final View.OnClickListener listener;

    @Override
    public void onClick(View view) {
        CustomDialog.getDialog(dialog).dismiss();
        if (listener != null)
            listener.onClick(view);
    }
}
