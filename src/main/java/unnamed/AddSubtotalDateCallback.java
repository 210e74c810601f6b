/*
 * Writes a date from the calendar dialog into the target text view; for the fragment's next-time
 * view it also fills blank start, end and second-time fields, then refreshes the commit button.
 */
package unnamed;

import android.widget.TextView;

import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.view.CalenderDialog;

public class AddSubtotalDateCallback implements CalenderDialog.GetDateCallBack {
    final AddSubtotalFragment fragment;
    final TextView view;

    public AddSubtotalDateCallback(AddSubtotalFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void getDate(String date) {
        view.setText(date);
        // View does not override equals, so this is an identity check against the next-time view.
        if(view.equals(fragment.mAddSubtotalNextTimeText)) {
            if(Util.isBlankString(fragment.mAddSubtotalStartTime.getText().toString())) {
                fragment.mAddSubtotalStartTime.setText(date);
                long startTimestamp = CalendarUtil.dateTimeToTimestamp(date);
                // the end time defaults to one day after the start
                long endTimestamp = startTimestamp + 86400000L;
                // Nested under the blank-start check: end is filled only when start was blank too,
                // so a preset start with a blank end leaves end blank.
                if(Util.isBlankString(fragment.mAddSubtotalEndTime.getText().toString())) {
                    fragment.mAddSubtotalEndTime.setText(CalendarUtil.timestampToString(endTimestamp));
                }
            }

            // Checked apart from the start field, so it is filled even when start already held a
            // value.
            if(Util.isBlankString(fragment.mAddSubtotalTime2.getText().toString())) {
                fragment.mAddSubtotalTime2.setText(date);
            }
        }

        AddSubtotalFragment.refreshCommitButton(fragment);
    }
}
