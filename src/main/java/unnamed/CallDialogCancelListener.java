/*
 * Cancel button handler for the call dialog. Pressing it only has DialogUtil dismiss the dialog
 * held for the stored context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evsanix.crmcaller.utils.DialogUtil;

public final class CallDialogCancelListener implements View.OnClickListener {

    final Context context;

    public CallDialogCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog(context);
    }
}
