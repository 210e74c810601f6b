/*
 * Handles a day picked on the calendar page: shows it in the header, stores it on the dialog, then
 * either returns a date and closes or moves to the time page.
 */
package unnamed;

import android.view.View;

import com.evsanix.crmcaller.data.entity.CalenderEntity;
import com.evsanix.crmcaller.ui.fragment.calender.CalenderFragment;
import com.evsanix.crmcaller.ui.view.CalenderDialog;

import java.util.Locale;

/**
 * 回调,更改year这个textview的显示
 */
public class CalenderDateSelectListener implements CalenderFragment.OnDateSelectCallBack {
    final CalenderDialog dialog;

    public CalenderDateSelectListener(CalenderDialog calenderDialog) {
        dialog = calenderDialog;
    }

    @Override
    public void onDateSelect(CalenderEntity entity) {
        // "%2d" pads with a space, not a zero, so year 2024, month 3, day 7 shows as "2024年 3月
        // 7日".
        final String year = entity.year + "年" + String.format(Locale.CHINA, "%2d", entity.month) + "月" + String.format(Locale.CHINA, "%2d", entity.day) + "日";
        dialog.mYear.setText(year);
        dialog.mBack.setVisibility(View.VISIBLE);
        CalenderDialog.setEntity(dialog, entity);
        if (!CalenderDialog.isShowTime(dialog)) {
            // Without a time step the result uses zero-padded fields, such as "2024-03-07", and
            // the dialog closes even when no callback is set.
            String date = entity.year + "-" + String.format(Locale.CHINA, "%02d", entity.month) + "-" + String.format(Locale.CHINA, "%02d", entity.day);
            if (CalenderDialog.getCallBack(dialog) != null) {
                CalenderDialog.getCallBack(dialog).getDate(date);
            }
            dialog.dismiss();
        } else {
            dialog.mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void updateYear(String year) {
        // The header follows the year only while the calendar page is current, so the chosen date
        // stays once the time page shows.
        if (dialog.mViewPager.getCurrentItem() == 0)
            dialog.mYear.setText(year);
    }
}
