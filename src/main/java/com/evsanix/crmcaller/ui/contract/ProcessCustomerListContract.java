package com.evsanix.crmcaller.ui.contract;

import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.ui.presenter.IBasePresenter;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

import java.util.List;

/**
 * Contract for a paged customer list. A load ends in the list with its total count, a failure, no
 * network, or no data.
 */
public interface ProcessCustomerListContract {

    interface View extends IBaseView{
       void updateCustomerList(List<CustomerEntity.DatalistBean> customerList, int totalCount);
        void loadCustomerFail();
        void noNetwork();
        void noCustomerData();
    }

    interface Presenter extends IBasePresenter{
        void getCustomerData(int pageNum, int type);
    }
}
