package com.evsanix.crmcaller.ui.presenter;

import android.content.Context;

import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.contract.GiveUpContract;

import unnamed.GiveUpSubscriber;

/**
 * Presenter for giving up a customer.
 */
public class GiveUpPresenter implements GiveUpContract.Presenter {
    private GiveUpContract.View view;
    private Context context;

    // Gives the subscriber access to the attached view
    public static GiveUpContract.View getView(GiveUpPresenter presenter) {
        return presenter.view;
    }

    public GiveUpPresenter(Context context, GiveUpContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void giveUp(String customerId, String reason, int position) {
        // position goes only to the subscriber. It is not part of the request.
        view.showLoading();
        RequestService.giveUpCustomer(context, new GiveUpSubscriber(this,position), customerId, reason);
    }

    /**
     * After this, getView returns null.
     */
    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
        view = null;
    }
}
