/*
 * Pairs a presenter that gives up a customer with a reason and a list position with a view that
 * gets the same position back on success.
 */
package com.evsanix.crmcaller.ui.contract;

import com.evsanix.crmcaller.ui.presenter.IBasePresenter;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

public interface GiveUpContract {

    interface View extends IBaseView {
        void giveUpSucceed(int position);
    }

    interface Presenter extends IBasePresenter {
        void giveUp(String customerId, String reason, int position);
    }
}
