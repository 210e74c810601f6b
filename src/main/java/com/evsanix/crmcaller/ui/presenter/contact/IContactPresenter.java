/*
 * Contract for a presenter that loads the contact list and photo data for a key.
 */
package com.evsanix.crmcaller.ui.presenter.contact;

import com.evsanix.crmcaller.ui.presenter.IBasePresenter;

public interface IContactPresenter extends IBasePresenter {

    void getContactData();
    void getPhotoData(int othersKey);
}
