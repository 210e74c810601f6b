/*
 * Feeds a schedule load result to the presenter's view: data or an empty state on success, and on
 * error a load-failure state followed, for network errors, by a no-network state.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.ScheduleEntiy;
import com.evsanix.crmcaller.ui.presenter.schedule.ImplSchedulePresenter;

import rx.Subscriber;

public class ScheduleLoadSubscriber extends Subscriber {

    final ImplSchedulePresenter mPresenter;

    public ScheduleLoadSubscriber(ImplSchedulePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ImplSchedulePresenter.getView(mPresenter).loadScheduleFail();
        // The no-network view is shown when the error's code ("99") reads as the network-error
        // string; every failure reports a load failure first.
        if (AppController.getInstance().getString(R.string.network_error_please_check).equals(ApiHttpException.getApiExceptionMessage(e.getMessage()))) {
            ImplSchedulePresenter.getView(mPresenter).noNetwork();
        }
    }

    @Override
    public void onNext(Object t) {
        handleScheduleResult((BaseEntity<ScheduleEntiy>) t);
    }

    public void handleScheduleResult(BaseEntity<ScheduleEntiy> entity) {
        ScheduleEntiy data = entity.data;
        // An empty first page means there is nothing to show
        if (data.page <= 1 && (data.datalist == null || data.datalist.size() <= 0)) {
            // Page 0 or below counts as a first page too, so an empty page 0 also shows the
            // no-data state.
            ImplSchedulePresenter.getView(mPresenter).noScheduleData();
        } else {
            // Later pages arrive here even when empty, so page 2 with no rows passes its null or
            // empty list and the count to the view as is.
            ImplSchedulePresenter.getView(mPresenter).setScheduleData(data.datalist, data.count);
        }
    }
}
