package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.ContactDetailEntity;
import com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter.ImplContactDetailPresenter;
import com.evsanix.crmcaller.utils.ToastUtil;

import rx.Subscriber;

public class ContactDetailSubscriber extends Subscriber {
  final ImplContactDetailPresenter p;

  public ContactDetailSubscriber(ImplContactDetailPresenter p) {
    this.p = p;
  }

  @Override
  public void onNext(Object r) {
    handleContactDetail((BaseEntity<ContactDetailEntity>) r);
  }

  /**
   * Rx calls exactly one of onCompleted and onError, so both dismiss loading under the same null
   * check.
   */
  @Override
  public void onCompleted() {
    if (ImplContactDetailPresenter.getView(p) != null) {
      ImplContactDetailPresenter.getView(p).dismissLoading();
    }
  }

  @Override
  public void onError(Throwable e) {
    if (ImplContactDetailPresenter.getView(p) != null) {
      ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
      ImplContactDetailPresenter.getView(p).dismissLoading();
    }
  }

  /**
   * A null entity or null data still updates the view, with an empty ContactDetailEntity. This way
   * updateUserInfo never receives null.
   */
  public void handleContactDetail(BaseEntity<ContactDetailEntity> entity) {
    if (ImplContactDetailPresenter.getView(p) != null) {
      if (entity != null && entity.data != null) {
        ImplContactDetailPresenter.getView(p).updateUserInfo(entity.data);
      } else {
        ImplContactDetailPresenter.getView(p).updateUserInfo(new ContactDetailEntity());
      }
    }
  }
}
