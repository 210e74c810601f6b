/*
 * Loads schedule data by passing the caller's parameter map unchanged to RequestService with a
 * ScheduleLoadSubscriber, which reaches the view through getView. Unlike the contact presenters,
 * it does not call showLoading first. detach hands the context to VipCache and clears both
 * references, so getScheduleData after detach would pass a null context.
 */
package com.evsanix.crmcaller.ui.presenter.schedule;

import android.content.Context;

import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.network.rxjava.RequestService;

import java.util.Map;

import unnamed.ScheduleLoadSubscriber;

public class ImplSchedulePresenter implements ISchedulePresenter {

    private Context context;
    private IScheduleview view;

    // Gives the subscriber access to the attached view
    public static IScheduleview getView(ImplSchedulePresenter presenter) {
        return presenter.view;
    }

    public ImplSchedulePresenter(Context context, IScheduleview view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getScheduleData(Map<String, Object> map) {
        RequestService.getSchedu(context,new ScheduleLoadSubscriber(this),map);
    }

    @Override
    public void detach() {
        VipCache.removeSubScriptionFromMap(context);
        context = null;
        view = null;
    }
}
