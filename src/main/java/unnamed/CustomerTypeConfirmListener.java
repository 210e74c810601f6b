/*
 * Confirm handler for a CustomerTypeDialog. After the ButterKnife debouncing base filters rapid
 * repeat clicks, it calls the dialog's onClick; the clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.CustomerTypeDialog;
import com.evsanix.crmcaller.ui.view.CustomerTypeDialog_ViewBinding;

public class CustomerTypeConfirmListener extends DebouncingOnClickListener {
    final CustomerTypeDialog_ViewBinding binding;
    final CustomerTypeDialog dialog;

    public CustomerTypeConfirmListener(CustomerTypeDialog_ViewBinding binding, CustomerTypeDialog customerTypeDialog) {
        this.binding = binding;
        this.dialog = customerTypeDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClick();
    }
}
