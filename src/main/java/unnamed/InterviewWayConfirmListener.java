/*
 * Confirm handler for an InterviewWayDialog. After the ButterKnife debouncing base filters rapid
 * repeat clicks, it calls the dialog's onClick; the clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.view.InterviewWayDialog;
import com.evsanix.crmcaller.ui.view.InterviewWayDialog_ViewBinding;

public class InterviewWayConfirmListener extends DebouncingOnClickListener {
    final InterviewWayDialog_ViewBinding binding;
    final InterviewWayDialog dialog;

    public InterviewWayConfirmListener(InterviewWayDialog_ViewBinding binding, InterviewWayDialog interviewWayDialog) {
        this.binding = binding;
        this.dialog = interviewWayDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClick();
    }
}
