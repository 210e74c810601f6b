/*
 * Tests whether a contact's display name contains a keyword. The name is built from name and
 * nickname by AccountUtil.getShowName.
 */
package unnamed;

import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.presenter.connection.ImplPresenter.ImplConnectionPresenter;
import com.evsanix.crmcaller.utils.AccountUtil;

import rx.functions.Func1;

public class ContactNameFilter implements Func1 {
  final ImplConnectionPresenter p;
  final String keyword;

  public ContactNameFilter(ImplConnectionPresenter p, String keyword) {
    this.p = p;
    this.keyword = keyword;
  }

  @Override
  public Object call(Object model) {
    return matchesKeyword((ContactEntity) model);
  }
  public Boolean matchesKeyword(ContactEntity entity) {
    // String.contains is a case-sensitive substring test, so the keyword "Li" does not match a
    // display name of "li".
    return AccountUtil.getShowName(entity.name, entity.nickname).contains(this.keyword);
  }
}
