/*
 * Call button handler that dismisses the context's dialog through DialogUtil and then forwards the
 * click to an optional wrapped listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evsanix.crmcaller.utils.DialogUtil;

public final class CallDialogCallListener implements View.OnClickListener {

    final Context context;
    final View.OnClickListener listener;

    public CallDialogCallListener(Context context, View.OnClickListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog(context);
        // With a null listener the button only closes the dialog.
        if (listener != null) listener.onClick(v);
    }
}
