/*
 * Time-picker page with two cyclic wheels, one for hours and one for minutes, filled from the
 * hour_data and minutes_data arrays. Both wheels start at the hour and minute of the
 * CALENDER_DIALOG_CURRENT_TIME argument (now if absent). The OK click joins the selected entries
 * as hour:minute and passes the text to the callback.
 */
package com.evsanix.crmcaller.ui.fragment.calender;

import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.ui.view.wheelview.TimeWheelAdapter;
import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * funcation: 时间页面
 */

public class TimeFragment extends BaseFragment {

    @BindArray(R.array.hour_data)
    String[] hourStr;
    @BindArray(R.array.minutes_data)
    String[] minutesStr;

    @BindView(R.id.calender_hour)
    WheelView mCalenderHour;
    @BindView(R.id.calender_minute)
    WheelView mCalenderMinute;
    @BindView(R.id.calender_ok)
    TextView mCalenderOk;
    private OnTimeSelectedCallBack callBack;

    @Override
    public void initViews() {
        // getArguments() must be non-null; the value is read only to set the wheels' starting
        // positions.
        long currentTime = getArguments().getLong("CALENDER_DIALOG_CURRENT_TIME", System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The hour is formatted as two digits, for example 9 becomes "09", so it can be matched
        // against the array entries.
        String hourText = String.format("%02d", hour);
        List<String> hour_list = Arrays.asList(hourStr);
        TimeWheelAdapter<String> timeWheelAdapter = new TimeWheelAdapter<>(getContext(), hourStr);
        mCalenderHour.setViewAdapter(timeWheelAdapter);
        mCalenderHour.setCyclic(true);
        // If no entry equals the two-digit text, indexOf returns -1 and that value goes to
        // setCurrentItem unchanged.
        int hour_index = hour_list.indexOf(hourText);
        mCalenderHour.setCurrentItem(hour_index);
        int minutes = calendar.get(Calendar.MINUTE);
        String minuteText = String.format("%02d", minutes);
        List<String> minutes_list = Arrays.asList(minutesStr);
        TimeWheelAdapter<String> mTimeWheelAdapter = new TimeWheelAdapter<>(getContext(), minutesStr);
        mCalenderMinute.setViewAdapter(mTimeWheelAdapter);
        mCalenderMinute.setCyclic(true);
        // Minutes are matched the same way; for example, 5 is looked up as "05".
        int minute_index = minutes_list.indexOf(minuteText);
        mCalenderMinute.setCurrentItem(minute_index);
    }

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_time, mContainer, false);
    }

    @OnClick(R.id.calender_ok)
    public void onViewClicked() {
        // The wheel positions index straight into the bound arrays. For example, selected entries
        // "09" and "05" give "09:05".
        String time = hourStr[mCalenderHour.getCurrentItem()] + ":" + minutesStr[mCalenderMinute.getCurrentItem()];
        if (callBack != null) {
            callBack.onSelected(time);
        }
    }

    public interface OnTimeSelectedCallBack {
        void onSelected(String time);
    }

    /**
     * Without a callback the OK click builds the time but sends it nowhere.
     */
    public void setCallBack(OnTimeSelectedCallBack callBack) {
        this.callBack = callBack;
    }
}
