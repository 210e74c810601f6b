/*
 * View contract for the contact screen, with one callback for the contact list and one for photo
 * data.
 */
package com.evsanix.crmcaller.ui.presenter.contact.IView;

import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

import java.util.List;

public interface IContactView extends IBaseView {

    void setContactData(List<ContactEntity> contactEntities);
    /**
     * Despite the parameter name, this list holds CustomerEntity.DatalistBean items, not contacts.
     */
    void setPhotoData(List<CustomerEntity.DatalistBean> contactEntities);
}
