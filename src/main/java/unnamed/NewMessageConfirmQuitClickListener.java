/*
 * Confirm action for the dialog opened by NewMessageBackClickListener. It reaches the activity
 * through that parent listener, finishes it, and hides the keyboard for the message input.
 */
package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity;

class NewMessageConfirmQuitClickListener implements View.OnClickListener {
    final NewMessageBackClickListener parent;

    NewMessageConfirmQuitClickListener(NewMessageBackClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.finish();
        Util.hideKeyboard(NewMassageActivity.getContext(parent.activity), parent.activity.messageEt);
    }
}
