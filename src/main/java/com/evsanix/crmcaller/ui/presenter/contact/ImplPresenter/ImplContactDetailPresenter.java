/*
 * Loads one contact person's details for a detail view. getContactDetailData puts the view into
 * its loading state, then sends the request by id with a ContactDetailSubscriber. That subscriber
 * reaches the view through the static getView accessor. detach hands the context to
 * VipCache.removeSubScriptionFromMap but keeps the context and view references set.
 */
package com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter;

import android.content.Context;

import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.presenter.contact.IContactDetailPresenter;
import com.evsanix.crmcaller.ui.presenter.contact.IView.IContactDetailView;

import unnamed.ContactDetailSubscriber;

public class ImplContactDetailPresenter implements IContactDetailPresenter {

    private Context context;
    private IContactDetailView view;

    // Gives the subscriber access to the attached view
    public static IContactDetailView getView(ImplContactDetailPresenter presenter) {
        return presenter.view;
    }

    public ImplContactDetailPresenter(Context context,IContactDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getContactDetailData(String contactPersonId) {
        view.showLoading();
        RequestService.getContactDetail(context,new ContactDetailSubscriber(this),contactPersonId);
    }

    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
    }
}
