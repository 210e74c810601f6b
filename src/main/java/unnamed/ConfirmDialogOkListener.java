/*
 * OK button handler for the confirm dialog. It dismisses the context's dialog through DialogUtil,
 * then forwards the click to an optional wrapped listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evsanix.crmcaller.utils.DialogUtil;

public final class ConfirmDialogOkListener implements View.OnClickListener {

    final Context context;
    final View.OnClickListener listener;

    public ConfirmDialogOkListener(Context context,View.OnClickListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog(context);
        // A null listener makes this a plain close button.
        if (listener != null) listener.onClick(v);
    }
}
