/*
 * When the dialog is cancelled, removes this context's entry from the collection returned by
 * DialogUtil.getDialogs, without calling dismissDialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.evsanix.crmcaller.utils.DialogUtil;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    final Context context;

    public DialogCancelListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogUtil.getDialogs().remove(context);
    }
}
