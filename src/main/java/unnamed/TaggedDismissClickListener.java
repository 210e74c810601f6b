/*
 * Serves several dialog buttons with one listener: each click closes the dialog, then calls the
 * listener indexed by the view's tag.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.ui.view.CustomDialog;

public class TaggedDismissClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final View.OnClickListener listeners[];

    public TaggedDismissClickListener(CustomDialog customDialog, View.OnClickListener[] onClickListeners) {
        dialog = customDialog;
        listeners = onClickListeners;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so tag "3" with three listeners still closes the dialog but calls
        // nothing.
        CustomDialog.getDialog(dialog).dismiss();
        // the view's tag holds the index of the listener to call
        int index = Integer.parseInt(v.getTag().toString());
        if (index < listeners.length)
            listeners[index].onClick(v);
    }
}
