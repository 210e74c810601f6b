/*
 * Contract for a presenter that loads one contact person's detail data by id.
 */
package com.evsanix.crmcaller.ui.presenter.contact;

import com.evsanix.crmcaller.ui.presenter.IBasePresenter;

public interface IContactDetailPresenter extends IBasePresenter {

    void getContactDetailData(String contactPersonId);
}
