/*
 * Sends the request for one customer and routes the response to a ContactRecordSubscriber, which
 * reads the view back through getView. Calls follow a fixed order: construct with the view, call
 * getRecordData as often as needed, then detach. Detach calls VipCache.removeSubScriptionFromMap
 * with the context and drops the view, after which showLoading can no longer be reached.
 */
package com.evsanix.crmcaller.ui.presenter;

import android.content.Context;

import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.contract.ContactRecordContract;

import unnamed.ContactRecordSubscriber;

/**
 * Presenter for a customer's contact records, keyed by customer id.
 */
public class ContactRecordPresenterImpl implements ContactRecordContract.Presenter {
    private ContactRecordContract.View view;
    private Context context;

    // Gives the subscriber access to the attached view
    public static ContactRecordContract.View getView(ContactRecordPresenterImpl impl) {
        return impl.view;
    }

    public ContactRecordPresenterImpl(Context context, ContactRecordContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
        view = null;
    }

    @Override
    public void getRecordData(String customerId) {
        view.showLoading();
        RequestService.getContactRecord(context, new ContactRecordSubscriber(this), customerId);
    }
}
