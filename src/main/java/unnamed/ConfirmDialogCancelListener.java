/*
 * Cancel button handler for the confirm dialog. Pressing it only has DialogUtil dismiss the dialog
 * held for the stored context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evsanix.crmcaller.utils.DialogUtil;

public final class ConfirmDialogCancelListener implements View.OnClickListener
{

    final Context context;

    public ConfirmDialogCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog(context);
    }
}
