/*
 * Presenter for the contact list: it fetches server pages, or searches a contact list supplied by
 * the caller.
 */
package com.evsanix.crmcaller.ui.presenter.connection;

import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.presenter.IBasePresenter;

import java.util.List;

public interface IConnectionPresenter extends IBasePresenter {
    void getConnectionData(int pageNum);
    void getSearchConnectionData(String search, List<ContactEntity> dataSource);
}
