/*
 * Joins the date stored on the dialog with the chosen time and hands it to the dialog's callback;
 * the dialog closes only when a callback is set.
 */
package unnamed;

import com.evsanix.crmcaller.ui.fragment.calender.TimeFragment;
import com.evsanix.crmcaller.ui.view.CalenderDialog;

public class CalenderTimeSelectListener implements TimeFragment.OnTimeSelectedCallBack {
    final CalenderDialog dialog;

    public CalenderTimeSelectListener(CalenderDialog calenderDialog) {
        dialog = calenderDialog;
    }

    @Override
    public void onSelected(String time) {
        // Needs the entity stored by the date step; month and day are unpadded, so 2024/3/7 with
        // "09:30" gives "2024-3-7 09:30".
        String date = CalenderDialog.getEntity(dialog).year
                + "-" + CalenderDialog.getEntity(dialog).month
                + "-" + CalenderDialog.getEntity(dialog).day
                + " " + time;
        if (CalenderDialog.getCallBack(dialog) != null) {
            CalenderDialog.getCallBack(dialog).getDate(date);
            dialog.dismiss();
        }
    }
}
