/*
 * Loads a paged customer list as the contact presenter's photo data. handlePhotoList reads
 * entity.data as a CustomerEntity and sends null when the first page is empty; otherwise it sends
 * that page's datalist. Completion ends loading.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter.ImplContactPresenter;
import com.evsanix.crmcaller.utils.ToastUtil;

import rx.Subscriber;

public class ContactPhotoSubscriber extends Subscriber {
  final ImplContactPresenter p;

  public ContactPhotoSubscriber(ImplContactPresenter p) {
    this.p = p;
  }

  @Override
  public void onNext(Object r) {
    handlePhotoList((BaseEntity<CustomerEntity>) r);
  }

  @Override
  public void onCompleted() {
    ImplContactPresenter.getView(p).dismissLoading();
  }

  /**
   * The error toasts the API message and ends loading, then sets photo data to null.
   */
  @Override
  public void onError(Throwable e) {
    ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
    ImplContactPresenter.getView(p).dismissLoading();
    ImplContactPresenter.getView(p).setPhotoData(null);
  }
  public void handlePhotoList(BaseEntity<CustomerEntity> entity) {
    CustomerEntity customerEntity = entity.data;
    // Example: page 1 with zero items sends null. Page 3 with an empty list passes that empty list
    // on, so the null signal is kept for an empty first page.
    if (customerEntity.page <= 1 && (customerEntity.datalist == null || customerEntity.datalist.size() <= 0)) {
      ImplContactPresenter.getView(p).setPhotoData(null);
    } else {
      ImplContactPresenter.getView(p).setPhotoData(customerEntity.datalist);
    }
  }
}
