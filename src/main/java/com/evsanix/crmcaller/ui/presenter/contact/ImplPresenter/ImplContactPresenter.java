/*
 * Drives the contact screen with two requests: one loads the contact person list, the other loads
 * photo data for a key. Each request first puts the view into its loading state. The two
 * subscribers are built with this presenter and reach the view through getView. detach hands the
 * context to VipCache, then clears both references, so calling either request method afterwards
 * throws a NullPointerException at view.showLoading.
 */
package com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter;

import android.content.Context;

import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.presenter.contact.IContactPresenter;
import com.evsanix.crmcaller.ui.presenter.contact.IView.IContactView;

import unnamed.ContactListSubscriber;
import unnamed.ContactPhotoSubscriber;

public class ImplContactPresenter implements IContactPresenter{

    private Context context;
    private IContactView view;

    // Gives the subscribers access to the attached view
    public static IContactView getView(ImplContactPresenter presenter) {
        return presenter.view;
    }

    public ImplContactPresenter(Context context, IContactView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getContactData() {
        view.showLoading();
        RequestService.getContactPersonRequest(context,new ContactListSubscriber(this));
    }

    @Override
    public void getPhotoData(int othersKey) {
        view.showLoading();
        RequestService.getMessPhoto(context,new ContactPhotoSubscriber(this),othersKey);
    }

    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
        context = null;
        view = null;
    }
}
