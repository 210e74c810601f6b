/*
 * Back-button handler for the new-message screen. With an empty input it finishes at once and
 * hides the keyboard. With text present it opens a confirm dialog whose listener does that finish
 * instead. In both cases it then posts the update-message-list event straight away, so the event
 * goes out even while the dialog is still open.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.utils.StringUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity;
import com.evsanix.crmcaller.utils.DialogUtil;

public class NewMessageBackClickListener implements View.OnClickListener {
    final NewMassageActivity activity;

    public NewMessageBackClickListener(NewMassageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.messageEt.getText().toString())) {
            activity.finish();
            Util.hideKeyboard(NewMassageActivity.getContext(activity), activity.messageEt);
        } else {
            // Passing this lets the confirm listener reach the activity through its parent field.
            DialogUtil.showConfirmDialog(NewMassageActivity.getContext(activity), StringUtil.getResString(R.string.message_hint),
                    StringUtil.getResString(R.string.message_quit),
                    StringUtil.getResString(R.string.message_go),
                    new NewMessageConfirmQuitClickListener(this));
        }
        // Posted before the user answers the dialog, so listeners are notified even if the screen
        // stays open.
        EventInfEntity entity = new EventInfEntity();
        entity.id = R.id.eventbus_update_message_list;
        VipEventManager.getInstance().postEvent(entity);
    }
}
