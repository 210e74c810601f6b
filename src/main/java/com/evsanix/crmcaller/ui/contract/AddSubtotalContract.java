/*
 * Pairs a view told when an add succeeds with a presenter that sends a map of fields to add a
 * subtotal.
 */
package com.evsanix.crmcaller.ui.contract;

import com.evsanix.crmcaller.ui.presenter.IBasePresenter;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

import java.util.Map;

public interface AddSubtotalContract {

    interface View extends IBaseView {
        void addSucceed();
    }

    interface Presenter extends IBasePresenter {
        void addSubtotal(Map<String, Object> bodyMap);
    }
}
