/*
 * Subscriber for sending a message from the new-message screen. onNext only sets up the left title
 * button from the response code. onCompleted does the list work: it appends a local copy of the
 * sent text, clears the input, and posts update events for the connection list and the my list.
 * RxJava calls onCompleted only when the stream did not fail, so the local copy appears only after
 * a send without error. Errors toast the API message and dismiss loading.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity;
import com.evsanix.crmcaller.utils.ToastUtil;

import org.json.JSONObject;

import rx.Subscriber;

public class NewMessageSendSubscriber extends Subscriber {
    final NewMassageActivity activity;
    final String content;

    public NewMessageSendSubscriber(NewMassageActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoading();
        // Empty content adds no entry and posts no events, although loading has already been
        // dismissed above.
        if (content.length() > 0) {
            MessageEntity entity = new MessageEntity();
            // The time is stored in seconds by integer division, so for example 12,345 ms becomes
            // 12.
            entity.setCtime(System.currentTimeMillis() / 1000);
            // Util.replaceBlank is applied only to the copy shown in the list; the content field
            // itself is left unchanged.
            entity.setContent(Util.replaceBlank(content));
            NewMassageActivity.getMessageList(activity).add(entity);
            NewMassageActivity.getMessageAdapter(activity).notifyDataSetChanged();
            activity.messageEt.setText("");
            EventInfEntity connectionListEvent = new EventInfEntity();
            connectionListEvent.id = R.id.eventbus_update_connection_list;
            VipEventManager.getInstance().postEvent(connectionListEvent);
            EventInfEntity myListEvent = new EventInfEntity();
            myListEvent.id = R.id.eventbus_update_my_list;
            VipEventManager.getInstance().postEvent(myListEvent);
        }
    }

    @Override
    public void onError(Throwable tr) {
        ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(tr.getMessage()));
        activity.dismissLoading();
    }

    @Override
    public void onNext(Object o) {
        handleNewSendResult((String) o);
    }

    public void handleNewSendResult(String data) {
        try {
            // A body that cannot be parsed throws here and is only logged, which leaves the title
            // button as it was.
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.optString("code");
            if ("1".equals(code)) {
                NewMassageActivity.getLeftTitleButton(activity).setText("");
                Drawable drawable = ContextCompat.getDrawable(NewMassageActivity.getContext(activity), R.drawable.back);
                // setCompoundDrawables uses the drawable's own bounds, so they must be set first
                // or the icon has zero size and does not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                NewMassageActivity.getLeftTitleButton(activity).setCompoundDrawables(drawable, null, null, null);
                NewMassageActivity.getLeftTitleButton(activity).setVisibility(View.VISIBLE);
            } else {
                // On any other code the button shows a text label made visible, without changing
                // the compound drawable.
                NewMassageActivity.getLeftTitleButton(activity).setText("取消");
                NewMassageActivity.getLeftTitleButton(activity).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
}
