/*
 * Click handler for a dialog's OK button. It only asks DialogUtil to dismiss the dialog held for
 * the stored context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evsanix.crmcaller.utils.DialogUtil;

public final class AlertDialogOkListener implements View.OnClickListener {

    final Context context;

    public AlertDialogOkListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog(context);
    }

}
