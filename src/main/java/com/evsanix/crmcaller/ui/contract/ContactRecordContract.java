/*
 * Pairs a presenter that loads contact records for one customer id with a view that receives the
 * record list or a load failure.
 */
package com.evsanix.crmcaller.ui.contract;

import com.evsanix.crmcaller.data.entity.ContactRecordEntity;
import com.evsanix.crmcaller.ui.presenter.IBasePresenter;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

import java.util.List;

public interface ContactRecordContract {

    interface View extends IBaseView {
        void updateList(List<ContactRecordEntity> mListRecordData);

        void loadFail();
    }

    interface Presenter extends IBasePresenter {
        void getRecordData(String customerId);
    }
}
