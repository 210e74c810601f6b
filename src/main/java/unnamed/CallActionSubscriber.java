/*
 * Closes the presenter's dialog when a call-action request finishes and asks other screens to
 * refresh. The response body is ignored: onResponse only dismisses the dialog, while onError
 * dismisses it and toasts the API message. onCompleted posts two refresh events through the shared
 * event manager, one for the connection list and one for the user's own list.
 */
package unnamed;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter.ImplCallPresenter;
import com.evsanix.crmcaller.utils.DialogUtil;
import com.evsanix.crmcaller.utils.ToastUtil;

import rx.Subscriber;

public class CallActionSubscriber extends Subscriber {
  final ImplCallPresenter p;

  public CallActionSubscriber(ImplCallPresenter p) {
    this.p = p;
  }

  @Override
  public void onNext(Object json) {
    onResponse((String) json);
  }

  @Override
  public void onCompleted() {
    // RxJava ends a stream with either onCompleted or onError, so a failed call posts neither
    // refresh event.
    EventInfEntity connectionListEvent = new EventInfEntity();
    connectionListEvent.id = R.id.eventbus_update_connection_list;
    VipEventManager.getInstance().postEvent(connectionListEvent);
    EventInfEntity myListEvent = new EventInfEntity();
    myListEvent.id = R.id.eventbus_update_my_list;
    VipEventManager.getInstance().postEvent(myListEvent);
  }

  @Override
  public void onError(Throwable e) {
    DialogUtil.dismissDialog(ImplCallPresenter.getContext(p));
    ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
  }
  public void onResponse(String json) {
    DialogUtil.dismissDialog(ImplCallPresenter.getContext(p));
  }
}
