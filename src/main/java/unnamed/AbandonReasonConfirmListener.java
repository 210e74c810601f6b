/*
 * Sends a debounced click on the abandon-reason dialog's confirm control to the dialog's
 * no-argument onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.AbandonReasonDialog;
import com.evsanix.crmcaller.ui.view.AbandonReasonDialog_ViewBinding;

public class AbandonReasonConfirmListener extends DebouncingOnClickListener {
    final AbandonReasonDialog_ViewBinding binding;
    final AbandonReasonDialog dialog;

    public AbandonReasonConfirmListener(AbandonReasonDialog_ViewBinding binding, AbandonReasonDialog abandonReasonDialog) {
        this.binding = binding;
        this.dialog = abandonReasonDialog;
    }

    /**
     * The view is dropped, so onClick gets nothing about which control fired; a rapid second tap
     * is swallowed by the debounce.
     */
    @Override
    public void doClick(View view) {
        dialog.onClick();
    }
}
