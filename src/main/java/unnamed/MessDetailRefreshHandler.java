package unnamed;

import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh handler for message detail. On each pull it advances the activity's page
 * counter, then asks the presenter for that page of messages for the current customer id.
 */
public class MessDetailRefreshHandler extends PtrDefaultHandler {

    final MessDetailActivity activity;

    public MessDetailRefreshHandler(MessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The counter must advance before getPageNo is read, or the same page would be requested
        // again.
        MessDetailActivity.nextPageNo(activity);
        MessDetailActivity.getPresenter(activity).getMessagePage(MessDetailActivity.getCustId(activity), MessDetailActivity.getPageNo(activity));
    }
}
