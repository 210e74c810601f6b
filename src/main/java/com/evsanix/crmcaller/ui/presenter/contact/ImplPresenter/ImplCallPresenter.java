/*
 * Starts a call for one contact in one of two ways. With a non-blank phone number it dials
 * directly through PhoneUtil. With a blank one it stores the current time under CALL and
 * CALL_TIME, shows a progress dialog and sends a phoneCall request with the id, handing the reply
 * to a CallActionSubscriber built with this presenter. detach hands the context to
 * VipCache.removeSubScriptionFromMap.
 */
package com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter;

import android.content.Context;

import com.evsanix.agent.j_libs.utils.PhoneUtil;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.presenter.contact.ICallPresenter;
import com.evsanix.crmcaller.utils.DialogUtil;

import unnamed.CallActionSubscriber;

public class ImplCallPresenter implements ICallPresenter {

    private Context context;

    /**
     * Both names are passed to SharedPreferencesUtils.save along with the time in milliseconds
     * when a call goes through the server.
     */
    public static final String CALL = "call";
    public static final String CALL_TIME = "callTime";

    // Gives the subscriber the context its progress dialog is kept under
    public static Context getContext(ImplCallPresenter presenter) {
        return presenter.context;
    }

    public ImplCallPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void call(String id,String phone) {
        if (!Util.isBlankString(phone)) {
            PhoneUtil.call(context, phone);
        } else {
            SharedPreferencesUtils.save(CALL,CALL_TIME,System.currentTimeMillis());
            // The dialog is shown before the request is sent, so it is already up when the
            // subscriber gets any result.
            DialogUtil.showProgressDialog(context, AppController.getInstance().getString(R.string.calling));
            RequestService.phoneCall(context,new CallActionSubscriber(this),id);
        }
    }

    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
    }
}
