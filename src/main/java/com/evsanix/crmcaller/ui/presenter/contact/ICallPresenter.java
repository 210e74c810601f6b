/*
 * Contract for a presenter that places a call from an id and phone number.
 */
package com.evsanix.crmcaller.ui.presenter.contact;

import com.evsanix.crmcaller.ui.presenter.IBasePresenter;

public interface ICallPresenter extends IBasePresenter {

    void call(String id,String phone);
}
