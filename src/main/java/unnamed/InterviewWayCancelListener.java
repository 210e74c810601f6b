/*
 * Cancel handler for an InterviewWayDialog. The ButterKnife DebouncingOnClickListener base drops
 * rapid repeat clicks, and each accepted click calls onCancel on the dialog given at construction.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.InterviewWayDialog;
import com.evsanix.crmcaller.ui.view.InterviewWayDialog_ViewBinding;

public class InterviewWayCancelListener extends DebouncingOnClickListener {
    final InterviewWayDialog_ViewBinding binding;
    final InterviewWayDialog dialog;

    public InterviewWayCancelListener(InterviewWayDialog_ViewBinding binding, InterviewWayDialog interviewWayDialog) {
        this.binding = binding;
        this.dialog = interviewWayDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onCancel();
    }
}
