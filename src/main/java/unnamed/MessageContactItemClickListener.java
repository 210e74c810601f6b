package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.crmcaller.ui.activity.message.MessageContactActivity;
import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity;
import com.evsanix.crmcaller.utils.AccountUtil;

/**
 * Item-click handler for the contact picker. It returns the tapped contact's display name and
 * cust_id to the calling screen under NewMassageActivity's result code, then closes the picker.
 */
public class MessageContactItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MessageContactActivity activity;

    public MessageContactItemClickListener(MessageContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // All three lookups read the same position.
        intent.putExtra("name", AccountUtil.getShowName(MessageContactActivity.getAdapter(activity).getData().get(position).true_name, MessageContactActivity.getAdapter(activity).getData().get(position).nickname));
        intent.putExtra("cust_id", MessageContactActivity.getAdapter(activity).getData().get(position).cust_id);
        // The result must be set before finish so that it is delivered to the caller.
        activity.setResult(NewMassageActivity.RESULT_CODE, intent);
        activity.finish();
    }
}
