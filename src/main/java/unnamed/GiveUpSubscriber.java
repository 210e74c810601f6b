/*
 * Reports the result of a give-up request for one list item, identified by the position captured
 * at construction. Code 1 calls giveUpSucceed with that position; any other code toasts the
 * server's msg. Errors toast the API message and end loading, and completion ends loading.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.ui.presenter.GiveUpPresenter;
import com.evsanix.crmcaller.utils.ToastUtil;

import rx.Subscriber;

public class GiveUpSubscriber extends Subscriber {
  final GiveUpPresenter p;
  /**
   * Stored unchanged and handed back only on success.
   */
  final int position;

  public GiveUpSubscriber(GiveUpPresenter p, int position) {
    this.p = p;
    this.position = position;
  }

  @Override
  public void onNext(Object r) {
    handleGiveUpResult((BaseEntity) r);
  }

  @Override
  public void onCompleted() {
    GiveUpPresenter.getView(p).dismissLoading();
  }

  @Override
  public void onError(Throwable e) {
    if (GiveUpPresenter.getView(p) != null) {
      ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
      GiveUpPresenter.getView(p).dismissLoading();
    }
  }
  public void handleGiveUpResult(BaseEntity entity) {
    if (GiveUpPresenter.getView(p) != null) {
      if (entity.code == 1) {
        GiveUpPresenter.getView(p).giveUpSucceed(position);
      } else {
        ToastUtil.showShortToast(entity.msg);
      }
    }
  }
}
