/*
 * View side of the contact list: it receives a page plus an isAllData flag, and separately the
 * search results.
 */
package com.evsanix.crmcaller.ui.presenter.connection.IView;

import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

import java.util.List;

public interface IConnectionView extends IBaseView {
    void setConnectionData(List<ContactEntity> list,boolean isAllData);

    void setSearchConnectionData(List<ContactEntity> list);
}
