/*
 * Shows the way chosen in the interview-way dialog in the fragment's interview-way text view.
 */
package unnamed;

import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.view.InterviewWayDialog;

public class AddSubtotalInterviewWaySelectedListener implements InterviewWayDialog.OnSelectedListener {
    final AddSubtotalFragment fragment;

    public AddSubtotalInterviewWaySelectedListener(AddSubtotalFragment fragment) {
        this.fragment = fragment;
    }

    public void onSelected(String way) {
        // Unlike the other dialog listeners here, no refreshCommitButton call follows.
        fragment.mAddSubtotalInterviewWayText.setText(way);
    }
}
