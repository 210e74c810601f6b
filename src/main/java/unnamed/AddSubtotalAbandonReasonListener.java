/*
 * Puts the reason chosen in the abandon-reason dialog into the fragment's give-up reason text
 * view, then calls the fragment's static refreshCommitButton.
 */
package unnamed;

import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.view.AbandonReasonDialog;

public class AddSubtotalAbandonReasonListener implements AbandonReasonDialog.OnSelectedListener {
    final AddSubtotalFragment fragment;

    public AddSubtotalAbandonReasonListener(AddSubtotalFragment fragment) {
        this.fragment = fragment;
    }

    public void onSelected(String reason) {
        fragment.mAddSubtotalGiveUpReasonType.setText(reason);
        // Runs after setText, so the refresh sees the new reason text.
        AddSubtotalFragment.refreshCommitButton(fragment);
    }
}
