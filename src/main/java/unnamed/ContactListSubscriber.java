/*
 * Feeds the contact list screen from a BaseEntity response. Data reaches the view only when the
 * entity exists, its code is 1 and data is present; otherwise setContactData(null) is sent. Errors
 * toast the API message, end loading and then clear the data, while completion only ends loading.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter.ImplContactPresenter;
import com.evsanix.crmcaller.utils.ToastUtil;

import java.util.List;

import rx.Subscriber;

public class ContactListSubscriber extends Subscriber {
  final ImplContactPresenter p;

  public ContactListSubscriber(ImplContactPresenter p) {
    this.p = p;
  }

  @Override
  public void onNext(Object r) {
    handleContactList((BaseEntity<List<ContactEntity>>) r);
  }

  @Override
  public void onCompleted() {
    ImplContactPresenter.getView(p).dismissLoading();
  }

  @Override
  public void onError(Throwable e) {
    ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
    ImplContactPresenter.getView(p).dismissLoading();
    ImplContactPresenter.getView(p).setContactData(null);
  }
  public void handleContactList(BaseEntity<List<ContactEntity>> entity) {
    // A code other than 1 is treated like an empty response, even when data is present.
    if (entity != null && entity.code == 1 && entity.data != null) {
      ImplContactPresenter.getView(p).setContactData(entity.data);
    } else {
      ImplContactPresenter.getView(p).setContactData(null);
    }
  }
}
