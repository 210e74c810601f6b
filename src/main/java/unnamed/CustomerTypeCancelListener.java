/*
 * Cancel handler for a CustomerTypeDialog. The ButterKnife DebouncingOnClickListener base drops
 * rapid repeat clicks, and each accepted click calls onCancel on the dialog given at construction.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.CustomerTypeDialog;
import com.evsanix.crmcaller.ui.view.CustomerTypeDialog_ViewBinding;

public class CustomerTypeCancelListener extends DebouncingOnClickListener {
    final CustomerTypeDialog_ViewBinding binding;
    final CustomerTypeDialog dialog;

    public CustomerTypeCancelListener(CustomerTypeDialog_ViewBinding binding, CustomerTypeDialog customerTypeDialog) {
        this.binding = binding;
        this.dialog = customerTypeDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onCancel();
    }
}
