package com.evsanix.crmcaller.ui.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evsanix.crmcaller.ui.presenter.IBasePresenter;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

import java.util.List;

/**
 * Contract for subtotal data requested by type and customer id, with success, failure and
 * network-error outcomes.
 */
public interface SubtotalContract {

    interface View extends IBaseView{
        void loadDataSucceed(List<MultiItemEntity> mList);
        void loadDataFail();
        void networkError();
    }

    interface Presenter extends IBasePresenter{
        void getSubtotalData(int type,String customerId);
    }
}
