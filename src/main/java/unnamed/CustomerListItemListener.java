package unnamed;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;
import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.DialogUtil;

/**
 * Handles the message and more buttons in a customer row. Any other view id falls through the
 * switch and does nothing.
 */
public class CustomerListItemListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CustomerListFragment fragment;

    public CustomerListItemListener(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String cust_id;
        String mobile;
        switch (view.getId()) {
            case R.id.item_customer_msg:
                // Each field is read from the adapter at the tapped position, so that row must
                // still exist when the tap arrives.
                String name = AccountUtil.getShowName(CustomerListFragment.getAdapter(fragment).getData().get(position).true_name, CustomerListFragment.getAdapter(fragment).getData().get(position).nickname);
                cust_id = CustomerListFragment.getAdapter(fragment).getData().get(position).cust_id;
                mobile = CustomerListFragment.getAdapter(fragment).getData().get(position).mobile;

                // The call starts only when the dialog's confirm button is clicked, using the id
                // and number read here.
                DialogUtil.showCallDialog(fragment.getContext(),
                        fragment.getContext().getString(R.string.call_x_phone, name),
                        fragment.getContext().getString(R.string.call_phone),
                        fragment.getContext().getString(R.string.dialog_cancel),
                        new CallButtonClickListener(this, cust_id, mobile));
                break;
            case R.id.item_customer_more:
                MoreDialog dialog = new MoreDialog();
                dialog.setCallPresenter(CustomerListFragment.getCallPresenter(fragment));
                Bundle args = new Bundle();
                args.putString("cust_id", CustomerListFragment.getAdapter(fragment).getData().get(position).cust_id);
                String showName = AccountUtil.getShowName(CustomerListFragment.getAdapter(fragment).getData().get(position).true_name, CustomerListFragment.getAdapter(fragment).getData().get(position).nickname);
                args.putString("name", showName);
                // "action" is true only when the fragment type is 3.
                args.putBoolean("action", CustomerListFragment.getType(fragment) == CustomerListFragment.TYPE_SIGN_CUSTOMER);
                args.putString("mobile", CustomerListFragment.getAdapter(fragment).getData().get(position).mobile);

                dialog.setArguments(args);
                // Only the position is kept, so the row is read again after a reason is chosen.
                dialog.setCallBack(new CustomerListGiveUpCallback(this, position));
                dialog.show(fragment.getChildFragmentManager(), MoreDialog.class.getSimpleName());
                break;
        }
    }
}
