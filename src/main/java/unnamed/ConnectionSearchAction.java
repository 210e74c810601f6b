/*
 * Receives the contact list produced by a connection-screen search and passes it unchanged to the
 * view's search results. The Object argument is cast to a list of ContactEntity, so an argument of
 * any other type throws ClassCastException.
 */
package unnamed;

import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.presenter.connection.ImplPresenter.ImplConnectionPresenter;

import java.util.List;

import rx.functions.Action1;

public class ConnectionSearchAction implements Action1 {
  final ImplConnectionPresenter p;

  public ConnectionSearchAction(ImplConnectionPresenter p) {
    this.p = p;
  }

  @Override
  public void call(Object contactList) {
    updateSearchConnections((List<ContactEntity>) contactList);
  }
  public void updateSearchConnections(List<ContactEntity> contactList) {
    ImplConnectionPresenter.getView(p).setSearchConnectionData(contactList);
  }
}
