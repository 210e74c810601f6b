/*
 * View contract for the schedule screen: it receives schedule items with a count, or one of three
 * failure or empty states.
 */
package com.evsanix.crmcaller.ui.presenter.schedule;

import com.evsanix.crmcaller.data.entity.ScheduleEntiy;
import com.evsanix.crmcaller.ui.presenter.IBaseView;

import java.util.List;

public interface IScheduleview extends IBaseView {

    void setScheduleData(List<ScheduleEntiy.DatalistBean> scheduleList,int count);
    void loadScheduleFail();
    void noNetwork();
    void noScheduleData();
}
