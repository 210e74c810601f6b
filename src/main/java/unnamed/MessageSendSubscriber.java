/*
 * Handles the server reply to a sent message: a reply with code "1" posts an event tagged with the
 * update-message-list id through VipEventManager, and a stream error shows a short toast.
 */
package unnamed;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;
import com.evsanix.crmcaller.utils.ToastUtil;

import org.json.JSONObject;

import rx.Subscriber;

public class MessageSendSubscriber extends Subscriber {
    final ImplMessagePresenter mPresenter;

    public MessageSendSubscriber(ImplMessagePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleSendResponse((String) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
    }

    public void handleSendResponse(String response) {
        // A reply that is not JSON, or whose code is missing or other than "1", posts nothing;
        // parse errors are only logged, so no toast appears for them.
        try {
            // Refresh the message list when the response code is "1"
            if ("1".equals(new JSONObject(response).optString("code"))) {
                EventInfEntity entity = new EventInfEntity();
                entity.id = R.id.eventbus_update_message_list;
                VipEventManager.getInstance().postEvent(entity);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
}
