/*
 * Appends one contact to the given list in place and returns nothing. The two-argument Action2
 * form fits a collector that folds a stream of contacts into a single list.
 */
package unnamed;

import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.presenter.connection.ImplPresenter.ImplConnectionPresenter;

import java.util.List;

import rx.functions.Action2;

public class ContactListAppender implements Action2 {
  final ImplConnectionPresenter p;

  public ContactListAppender(ImplConnectionPresenter p) {
    this.p = p;
  }

  @Override
  public void call(Object contactList, Object contact) {
    addEntity((List<ContactEntity>) contactList, (ContactEntity) contact);
  }
  public void addEntity(List<ContactEntity> list, ContactEntity entity) {
    list.add(entity);
  }
}
