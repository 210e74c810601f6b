/*
 * Loads the message list page and keeps the unread-message count in step with it. On success the
 * sms list is sorted, flagged complete when shorter than the page size, shown, and its uncount
 * values summed. Any other response shows null instead. Either way the sum is posted as a
 * refresh-newmsgnum event, while onError only toasts and clears the list, posting no count.
 */
package unnamed;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.BaseMessage;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;
import com.evsanix.crmcaller.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;

public class MessageListSubscriber extends Subscriber {
  final ImplMessagePresenter p;

  public MessageListSubscriber(ImplMessagePresenter p) {
    this.p = p;
  }

  @Override
  public void onNext(Object r) {
    handleMessageList((BaseEntity<BaseMessage<List<MessageEntity>>>) r);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
    ImplMessagePresenter.getView(p).setMessageData(null, false);
  }
  public void handleMessageList(BaseEntity<BaseMessage<List<MessageEntity>>> entity) {
    // Starts at zero, so a rejected response posts a count of 0.
    int newMsgNum = 0;
    if (entity != null && entity.code == 1 && entity.data != null) {
      Collections.sort(entity.data.sms);
      // Example: with a page size of 20, 20 messages give false and 7 messages give true.
      boolean isAllData = entity.data.sms.size() < ImplMessagePresenter.getPageSize(p);
      ImplMessagePresenter.getView(p).setMessageData(entity.data.sms, isAllData);
      for (MessageEntity item : entity.data.sms) {
        // Example: uncount values of 2, 0 and 5 sum to 7, which becomes the event's obj.
        newMsgNum = newMsgNum + Util.getInteger(item.uncount);
      }
    } else {
      ImplMessagePresenter.getView(p).setMessageData(null, false);
    }
    // Broadcast the total unread count, also when loading failed
    EventInfEntity eventInfEntity = new EventInfEntity();
    eventInfEntity.id = R.id.eventbus_refresh_newmsgnum;
    eventInfEntity.obj = newMsgNum;
    VipEventManager.getInstance().postEvent(eventInfEntity);
  }
}
