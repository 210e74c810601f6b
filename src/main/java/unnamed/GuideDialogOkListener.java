/*
 * OK button handler for the guide dialog. Pressing it only has DialogUtil dismiss the dialog held
 * for the stored context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evsanix.crmcaller.utils.DialogUtil;

public final class GuideDialogOkListener implements View.OnClickListener {

    final Context context;

    public GuideDialogOkListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog(context);
    }
}
