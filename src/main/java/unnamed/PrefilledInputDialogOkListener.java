/*
 * Confirms the prefilled input dialog: takes whatever the field holds, edited or not, closes the
 * dialog, then calls the caller's listener if one was given.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.evsanix.crmcaller.ui.view.CustomDialog;

public class PrefilledInputDialogOkListener implements View.OnClickListener {
    final CustomDialog dialog;

    public PrefilledInputDialogOkListener(CustomDialog customDialog, EditText editText, View.OnClickListener onClickListener) {
        dialog = customDialog;
        input = editText;
        listener = onClickListener;
    }

    final EditText input;
    final View.OnClickListener listener;

    @Override
    public void onClick(View view) {
        // Stored in the static CustomDialog.content ahead of the callback, so the listener can
        // read the confirmed text there.
        CustomDialog.content = input.getText().toString();
        CustomDialog.getDialog(dialog).dismiss();
        if (listener != null)
            listener.onClick(view);
    }
}
