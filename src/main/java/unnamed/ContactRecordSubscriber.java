/*
 * Fills the contact record list on the presenter's view. Records are shown, sorted by
 * ContactRecordEntity's natural order, only when code is 1 and the list holds at least one item.
 * Any other response, and any error, calls loadFail. Every view call is skipped while the
 * presenter returns no view.
 */
package unnamed;

import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.ContactRecordEntity;
import com.evsanix.crmcaller.ui.presenter.ContactRecordPresenterImpl;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;

public class ContactRecordSubscriber extends Subscriber {
  final ContactRecordPresenterImpl p;

  public ContactRecordSubscriber(ContactRecordPresenterImpl p) {
    this.p = p;
  }

  @Override
  public void onNext(Object r) {
    handleRecords((BaseEntity<List<ContactRecordEntity>>) r);
  }

  @Override
  public void onCompleted() {
    if (ContactRecordPresenterImpl.getView(p) != null) {
      ContactRecordPresenterImpl.getView(p).dismissLoading();
    }
  }

  @Override
  public void onError(Throwable e) {
    if (ContactRecordPresenterImpl.getView(p) != null) {
      ContactRecordPresenterImpl.getView(p).loadFail();
      ContactRecordPresenterImpl.getView(p).dismissLoading();
    }
  }
  public void handleRecords(BaseEntity<List<ContactRecordEntity>> entity) {
    if (ContactRecordPresenterImpl.getView(p) != null) {
      // An empty list that arrives with code 1 is also reported through loadFail.
      if (entity.code == 1 && entity.data != null && entity.data.size() > 0) {
        Collections.sort(entity.data);
        ContactRecordPresenterImpl.getView(p).updateList(entity.data);
      } else {
        ContactRecordPresenterImpl.getView(p).loadFail();
      }
    }
  }
}
