/*
 * Loads one page of a customer list and chooses the request from the list type constants in
 * CustomerListFragment. Every kind of response goes to the same CustomerListSubscriber, which
 * reads the view through getView. Detach calls VipCache.removeSubScriptionFromMap with the context
 * and then clears the view.
 */
package com.evsanix.crmcaller.ui.presenter;

import android.content.Context;

import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.contract.ProcessCustomerListContract;
import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;

import unnamed.CustomerListSubscriber;

public class ProcessCustomerListPresenterImpl implements ProcessCustomerListContract.Presenter {

    private ProcessCustomerListContract.View view;
    private Context context;

    // Gives the subscriber access to the attached view
    public static ProcessCustomerListContract.View getView(ProcessCustomerListPresenterImpl impl) {
        return impl.view;
    }

    public ProcessCustomerListPresenterImpl(Context context, ProcessCustomerListContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
        view = null;
    }

    @Override
    public void getCustomerData(int pageNum, int type) {
        // One subscriber is built before the switch. For a type that matches none of the four
        // cases it goes unused and no request is sent.
        CustomerListSubscriber listSubscriber = new CustomerListSubscriber(this);
        switch (type) {
            case CustomerListFragment.TYPE_MY_CHANCE:
                // The my-chance and sea-chance lists share one request and differ only in the last
                // argument: null here, "3days" for the sea list.
                RequestService.getMyOrSeaChance(context, listSubscriber, pageNum, null);
                break;
            case CustomerListFragment.TYPE_PHONE_CHANCE:
                RequestService.getPhoneChance(context, listSubscriber, pageNum);
                break;
            case CustomerListFragment.TYPE_SEAS_CHANCE:
                RequestService.getMyOrSeaChance(context, listSubscriber, pageNum, "3days");
                break;
            case CustomerListFragment.TYPE_SIGN_CUSTOMER:
                RequestService.getSignCustomers(context, listSubscriber, pageNum);
                break;
        }
    }
}
