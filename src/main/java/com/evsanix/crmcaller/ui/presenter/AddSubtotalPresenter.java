/*
 * Sends an add-subtotal request built from a caller-supplied parameter map and passes the response
 * to an AddSubtotalSubscriber, which reaches the view through the static getView accessor. The
 * constructor sets the view and detach clears it, so addSubtotal may only be called before detach.
 */
package com.evsanix.crmcaller.ui.presenter;

import android.content.Context;

import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.contract.AddSubtotalContract;

import java.util.Map;

import unnamed.AddSubtotalSubscriber;

public class AddSubtotalPresenter implements AddSubtotalContract.Presenter {

    private AddSubtotalContract.View view;
    private Context context;

    // Gives the subscriber access to the attached view
    public static AddSubtotalContract.View getView(AddSubtotalPresenter presenter) {
        return presenter.view;
    }

    public AddSubtotalPresenter(Context context,AddSubtotalContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
        view = null;
    }

    @Override
    public void addSubtotal(Map<String, Object> params) {
        view.showLoading();
        RequestService.addSubtotal(context,new AddSubtotalSubscriber(this),params);
    }
}
