/*
 * Passes the detail of a message conversation to the message view. The BaseMessage payload is
 * handed over only when the entity is non-null, its code is 1 and data is present; otherwise the
 * view receives null. Errors toast the API message, and both completion and error end loading.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.BaseMessage;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;
import com.evsanix.crmcaller.utils.ToastUtil;

import java.util.List;

import rx.Subscriber;

public class MessageDetailSubscriber extends Subscriber {
  final ImplMessagePresenter p;

  public MessageDetailSubscriber(ImplMessagePresenter p) {
    this.p = p;
  }

  @Override
  public void onNext(Object r) {
    handleMessageDetail((BaseEntity<BaseMessage<List<MessageEntity>>>) r);
  }

  @Override
  public void onCompleted() {
    ImplMessagePresenter.getView(p).dismissLoading();
  }

  @Override
  public void onError(Throwable e) {
    ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
    ImplMessagePresenter.getView(p).dismissLoading();
  }
  public void handleMessageDetail(BaseEntity<BaseMessage<List<MessageEntity>>> entity) {
    // The whole BaseMessage is passed here, not only its sms list, and it is neither sorted nor
    // counted.
    if (entity != null && entity.code == 1 && entity.data != null) {
      ImplMessagePresenter.getView(p).setMessageDetailData(entity.data);
    } else {
      ImplMessagePresenter.getView(p).setMessageDetailData(null);
    }
  }
}
