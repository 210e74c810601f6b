/*
 * Takes one page of contacts for the connection screen and pushes it to the presenter's view. The
 * list is sorted by ContactEntity's natural order, and a page shorter than the presenter's page
 * size is flagged as the last one. Null data or an error sends null with a not-all flag instead.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.presenter.connection.ImplPresenter.ImplConnectionPresenter;
import com.evsanix.crmcaller.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;

public class ConnectionListSubscriber extends Subscriber {
  final ImplConnectionPresenter p;

  public ConnectionListSubscriber(ImplConnectionPresenter p) {
    this.p = p;
  }

  @Override
  public void onNext(Object r) {
    handleConnectionList((BaseEntity<List<ContactEntity>>) r);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    ImplConnectionPresenter.getView(p).setConnectionData(null, false);
    ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
  }
  public void handleConnectionList(BaseEntity<List<ContactEntity>> entity) {
    if (entity != null && entity.data != null) {
      // Sorts in place, so the entity's own list is reordered before the view receives it.
      Collections.sort(entity.data);
      // Example: with a page size of 20, a 12-item page gives true, while exactly 20 items gives
      // false, so another page may still follow.
      boolean isAllData = (entity.data.size() < ImplConnectionPresenter.getPageSize(p));
      ImplConnectionPresenter.getView(p).setConnectionData(entity.data, isAllData);
    } else {
      ImplConnectionPresenter.getView(p).setConnectionData(null, false);
    }
  }
}
