package com.evsanix.crmcaller.ui.contract;

import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.ui.presenter.IBasePresenter;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

import java.util.List;

/**
 * Contract for a paged customer list. A load ends in the list with its page index, a failure, no
 * network, or no data.
 */
public interface ProcessCustomerListContract {

    interface View extends IBaseView{
       void updateCustomerList(List<CustomerEntity.DatalistBean> customerList, int pageIndex);
        void loadCustomerFail();
        void noNetwork();
        void noCustomerData();
    }

    interface Presenter extends IBasePresenter{
        void getCustomerData(int status, int pageIndex);
    }
}
