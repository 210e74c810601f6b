/*
 * Subscriber for sending a reply on the message detail screen. On completion it dismisses loading
 * and, when the sent text is not empty, appends a local copy stamped with the current time in
 * seconds. It then redraws the list, clears the input, and posts the update-message-list and
 * update-my-list events. Errors show the API message and dismiss loading, and no local entry is
 * added in that case.
 */
package unnamed;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity;
import com.evsanix.crmcaller.utils.ToastUtil;

import rx.Subscriber;

public class SendMessageSubscriber extends Subscriber {
    final MessDetailActivity activity;
    final String message;

    public SendMessageSubscriber(MessDetailActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoading();
        // An empty message skips both the local entry and the two events.
        if (message.length() > 0) {
            MessageEntity entity = new MessageEntity();
            // Integer division stores seconds, so for example 12,345 ms becomes 12.
            entity.setCtime(System.currentTimeMillis() / 1000);
            entity.setContent(Util.replaceBlank(message));
            MessDetailActivity.getMessages(activity).add(entity);
            // The adapter is notified after the list is changed so that the new entry is drawn.
            MessDetailActivity.getAdapter(activity).notifyDataSetChanged();
            activity.messageEt.setText("");
            EventInfEntity messageListEvent = new EventInfEntity();
            messageListEvent.id = R.id.eventbus_update_message_list;
            VipEventManager.getInstance().postEvent(messageListEvent);
            EventInfEntity myListEvent = new EventInfEntity();
            myListEvent.id = R.id.eventbus_update_my_list;
            VipEventManager.getInstance().postEvent(myListEvent);
        }
    }

    @Override
    public void onError(Throwable tr) {
        // The toast is shown before loading is dismissed, and the input is left untouched so the
        // text can be sent again.
        ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(tr.getMessage()));
        activity.dismissLoading();
    }

    @Override
    public void onNext(Object o) {
        handleSendResult((String) o);
    }

    public void handleSendResult(String data) {

    }
}
