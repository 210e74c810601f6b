/*
 * Passes a type chosen in the customer-type dialog to the fragment's static selectCustomerType,
 * then calls refreshCommitButton.
 */
package unnamed;

import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.view.CustomerTypeDialog;

public class AddSubtotalCustomerTypeListener implements CustomerTypeDialog.OnSelectedListener {
    final AddSubtotalFragment fragment;

    public AddSubtotalCustomerTypeListener(AddSubtotalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String type) {
        AddSubtotalFragment.selectCustomerType(fragment, type);
        // Comes after selectCustomerType, so the refresh sees the applied type.
        AddSubtotalFragment.refreshCommitButton(fragment);
    }
}
