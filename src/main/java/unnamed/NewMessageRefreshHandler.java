/*
 * Pull-to-refresh handler for the new-message screen. On each pull it advances the activity's page
 * counter, then asks the presenter for that page of messages for the current customer id.
 */
package unnamed;

import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewMessageRefreshHandler extends PtrDefaultHandler {

    final NewMassageActivity activity;

    public NewMessageRefreshHandler(NewMassageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The page must advance before getPage is read, or the same page would be fetched again.
        NewMassageActivity.nextPage(activity);
        NewMassageActivity.getPresenter(activity).getMessagePage(NewMassageActivity.getCustId(activity), NewMassageActivity.getPage(activity));
    }
}
