/*
 * Click handler on the message detail screen that opens CustomerDetailActivity for the customer
 * whose messages are shown. It passes the activity's current customer id under the cust_id extra,
 * and the detail screen opens on top of message detail.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;

public class OpenCustomerDetailClickListener implements View.OnClickListener {
    final MessDetailActivity activity;

    public OpenCustomerDetailClickListener(MessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(MessDetailActivity.getContext(activity), CustomerDetailActivity.class);
        intent.putExtra("cust_id", MessDetailActivity.getCustId(activity));
        activity.startActivity(intent);
    }
}
