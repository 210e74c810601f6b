/*
 * View contract that receives a loaded contact detail entity to display, on top of the base view
 * behaviour.
 */
package com.evsanix.crmcaller.ui.presenter.contact.IView;

import com.evsanix.crmcaller.data.entity.ContactDetailEntity;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

public interface IContactDetailView extends IBaseView {
    void updateUserInfo(ContactDetailEntity data);
}
