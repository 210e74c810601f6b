package unnamed;

import com.evsanix.crmcaller.ui.activity.message.MessageContactActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh handler for the contact list that restarts paging. It resets the page to 1,
 * empties and redraws the adapter's list, then asks the presenter for page 1 of customer data.
 */
public class MessageContactRefreshHandler extends PtrDefaultHandler {
    final MessageContactActivity activity;

    public MessageContactRefreshHandler(MessageContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        MessageContactActivity.setPageNo(activity, 1);
        // Clearing before the request keeps the fresh first page from being appended after stale
        // rows.
        MessageContactActivity.getAdapter(activity).getData().clear();
        MessageContactActivity.getAdapter(activity).notifyDataSetChanged();
        MessageContactActivity.getPresenter(activity).getCustomerData(MessageContactActivity.getPageNo(activity), 0);
    }
}
