package unnamed;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;
import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.DialogUtil;

/**
 * Handles the message and more buttons in a schedule row. Any other view id falls through the
 * switch and does nothing.
 */
public class ScheduleItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ScheduleManagementFragment fragment;

    public ScheduleItemChildClickListener(ScheduleManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_customer_msg:
                // Each field is read from the adapter at the tapped position, so that row must
                // still exist when the tap arrives.
                String name = AccountUtil.getShowName(ScheduleManagementFragment.getAdapter(fragment)
                                .getData().get(position).true_name,
                        ScheduleManagementFragment.getAdapter(fragment).getData().get(position).nickname);
                String cust_id = ScheduleManagementFragment.getAdapter(fragment).getData()
                        .get(position).cust_id;
                String mobile = ScheduleManagementFragment.getAdapter(fragment).getData()
                        .get(position).mobile;

                // The call starts only when the dialog's confirm button is clicked, using the id
                // and number read here.
                DialogUtil.showCallDialog(fragment.getContext(),
                        fragment.getContext().getString(R.string.call_x_phone, name),
                        fragment.getContext().getString(R.string.call_phone),
                        fragment.getContext().getString(R.string.dialog_cancel),
                        new ScheduleCallButtonClickListener(this, cust_id, mobile));
                break;
            case R.id.tem_schedu_more:
                MoreDialog dialog = new MoreDialog();
                dialog.setCallPresenter(ScheduleManagementFragment.getCallPresenter(fragment));
                Bundle args = new Bundle();
                args.putString("cust_id", ScheduleManagementFragment.getAdapter(fragment).getData()
                        .get(position).cust_id);
                String showName = AccountUtil.getShowName(ScheduleManagementFragment.getAdapter(fragment)
                                .getData().get(position).true_name,
                        ScheduleManagementFragment.getAdapter(fragment).getData().get(position).nickname);
                args.putString("name", showName);
                args.putString("mobile", ScheduleManagementFragment.getAdapter(fragment).getData()
                        .get(position).mobile);

                // Unlike the customer list, no "action" flag is put into these arguments.
                dialog.setArguments(args);
                // Only the position is kept, not the customer id, so the row is read again once a
                // reason is picked.
                dialog.setCallBack(new ScheduleGiveUpCallback(this, position));
                dialog.show(fragment.getChildFragmentManager(), MoreDialog.class.getSimpleName());
                break;
        }
    }
}
