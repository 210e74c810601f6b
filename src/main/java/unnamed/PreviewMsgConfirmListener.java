/*
 * Debounced click handler that calls the no-argument onViewClicked of a PreviewMsgDialog. Unlike
 * the MoreDialog listeners, it does not pass the clicked view to the dialog.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.PreviewMsgDialog;
import com.evsanix.crmcaller.ui.view.PreviewMsgDialog_ViewBinding;

public class PreviewMsgConfirmListener extends DebouncingOnClickListener {
    final PreviewMsgDialog_ViewBinding binding;
    final PreviewMsgDialog dialog;

    public PreviewMsgConfirmListener(PreviewMsgDialog_ViewBinding binding, PreviewMsgDialog previewMsgDialog) {
        this.binding = binding;
        this.dialog = previewMsgDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked();
    }
}
