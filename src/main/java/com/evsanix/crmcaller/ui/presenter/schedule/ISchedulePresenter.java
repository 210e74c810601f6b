/*
 * Contract for a presenter that loads schedule data from a map of request parameters.
 */
package com.evsanix.crmcaller.ui.presenter.schedule;

import com.evsanix.crmcaller.ui.presenter.IBasePresenter;

import java.util.Map;

public interface ISchedulePresenter extends IBasePresenter {

    void getScheduleData(Map<String, Object> map);
}
