/*
 * Back-button handler for the message detail screen. It finishes the activity, hides the keyboard
 * for the message input, and then posts an event carrying the update-message-list id through
 * VipEventManager to whatever listens for that id.
 */
package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity;

public class MessDetailBackClickListener implements View.OnClickListener {
    final MessDetailActivity activity;

    public MessDetailBackClickListener(MessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        Util.hideKeyboard(MessDetailActivity.getContext(activity), activity.messageEt);
        EventInfEntity entity = new EventInfEntity();
        entity.id = R.id.eventbus_update_message_list;
        VipEventManager.getInstance().postEvent(entity);
    }
}
