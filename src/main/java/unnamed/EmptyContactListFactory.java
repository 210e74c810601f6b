/*
 * Returns a new, empty, mutable ArrayList of contacts on each call. Results from separate calls
 * are therefore distinct objects, and each can be filled independently.
 */
package unnamed;

import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.presenter.connection.ImplPresenter.ImplConnectionPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func0;

public class EmptyContactListFactory implements Func0 {
  final ImplConnectionPresenter p;

  public EmptyContactListFactory(ImplConnectionPresenter p) {
    this.p = p;
  }

  @Override
  public Object call() {
    return createList();
  }
  public List<ContactEntity> createList() {
    return new ArrayList<>();
  }
}
