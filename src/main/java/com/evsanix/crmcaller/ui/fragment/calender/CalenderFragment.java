/*
 * Date-picker page. It builds one flat list covering the previous, current and next year: for each
 * month a header entry spanning 7 cells, then blank padding cells, then one cell per day. It shows
 * the list in a 7-column RecyclerView scrolled to the current month. It records the header
 * position of the current month and the index of the current day, which the click and scroll
 * listeners read and update through the static accessors. Selections and year changes go out
 * through OnDateSelectCallBack.
 */
package com.evsanix.crmcaller.ui.fragment.calender;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.CalenderEntity;
import com.evsanix.crmcaller.ui.adapter.CalenderAdapter;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.ui.view.CustomSGLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CalenderItemChildClickListener;
import unnamed.CalenderScrollListener;
import unnamed.CalenderSpanSizeLookup;

/**
 * funcation: 日历页面
 */

public class CalenderFragment extends BaseFragment {

    public CalenderAdapter adapter;
    @BindView(R.id.calender_day_view)
    RecyclerView mDayView;
    /**
     * Index in calenderList of the month header for the month of the start time; used for the
     * initial scroll.
     */
    private int selectedPosition = 0;
    /**
     * Index in calenderList of the selected day cell; first set to the start date by addMonthDays.
     */
    private int selectedIndex = 0;
    private int currentMonth = 0;
    private int currentDay = 0;
    private int currentYear = 0;
    /**
     * From the CALENDER_DIALOG_CAN_NOT_LESS argument, false if absent; read by the click listener
     * through isCanNotLess.
     */
    private boolean canNotLess;
    public final List<CalenderEntity> calenderList = new ArrayList<>();
    private OnDateSelectCallBack callBack;

    // Accessors used by the item click listener
    public static OnDateSelectCallBack getCallBack(CalenderFragment fragment) {
        return fragment.callBack;
    }

    public static boolean isCanNotLess(CalenderFragment fragment) {
        return fragment.canNotLess;
    }

    public static int getSelectedIndex(CalenderFragment fragment) {
        return fragment.selectedIndex;
    }

    public static void setSelectedIndex(CalenderFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
    }

    public static int getSelectedPosition(CalenderFragment fragment) {
        return fragment.selectedPosition;
    }

    @Override
    public void initViews() {
        // Must run before the adapter is created, because the adapter takes calenderList as filled
        // here. BaseFragment calls initViews once per instance, so the list is filled only once.
        initCalenderData();
        adapter = new CalenderAdapter(calenderList);
        // The 7 here pairs with the spanSize values set below: 7 for a month header and 1 for a
        // day.
        CustomSGLayoutManager gridLayoutManager = new CustomSGLayoutManager(getContext(), 7);
        mDayView.setLayoutManager(gridLayoutManager);
        mDayView.setAdapter(adapter);
        mDayView.scrollToPosition(selectedPosition);
        adapter.setSpanSizeLookup(new CalenderSpanSizeLookup(this));
        adapter.setOnItemChildClickListener(new CalenderItemChildClickListener(this));
        mDayView.addOnScrollListener(new CalenderScrollListener(this, gridLayoutManager));
    }

    public void notifyYearChanged(CalenderEntity item) {
        // Only January and December entries report their year, so a year label is updated when
        // scrolling reaches a year boundary.
        if ((item.month == 1 || item.month == 12)) {
            if (callBack != null) {
                callBack.updateYear(item.year + "");
            }
        }
    }

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_calender, mContainer, false);
    }

    private void initCalenderData() {
        // getArguments() must be non-null. A missing time key falls back to now.
        long currentTime = getArguments().getLong("CALENDER_DIALOG_CURRENT_TIME", System.currentTimeMillis());
        canNotLess = getArguments().getBoolean("CALENDER_DIALOG_CAN_NOT_LESS");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-12 months used in the list.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentYear = calendar.get(Calendar.YEAR);
        // Three years times 12 months gives 36 headers, each followed by its day cells.
        for (int year = currentYear - 1; year <= currentYear + 1; year++) {
            for (int month = 1; month <= 12; month++) {
                CalenderEntity groupEntity = new CalenderEntity();
                groupEntity.year = year;
                groupEntity.month = month;
                groupEntity.type = CalenderEntity.MONTH_TYPE;
                groupEntity.spanSize = 7;
                calenderList.add(groupEntity);
                if (currentYear == groupEntity.year && currentMonth == groupEntity.month) {
                    // The header has just been added, so its index is size - 1.
                    selectedPosition = calenderList.size() - 1;
                }
                addMonthDays(year, month);
            }
        }

    }

    private void addMonthDays(int year, int month) {
        int days = CalendarUtil.getMaxDayOfYearAndMonth(year, month);//获取当前月份的最大值
        int firstDayWeek = CalendarUtil.getFirstDayWeek(year, month);
        List<CalenderEntity> mData = new ArrayList<>();
        // firstDayWeek - 1 blank cells with day -1 go before day 1; a value of 1 gives no padding.
        for (int i = 0; i < firstDayWeek - 1; i++) {
            CalenderEntity day = new CalenderEntity();
            day.year = year;
            day.month = month;
            day.spanSize = 1;
            day.type = CalenderEntity.DAY_TYPE;
            day.day = -1;
            mData.add(day);
        }
        for (int i = 1; i <= days; i++) {
            CalenderEntity day = new CalenderEntity();
            day.year = year;
            day.month = month;
            day.spanSize = 1;
            day.type = CalenderEntity.DAY_TYPE;
            if (currentYear == day.year && currentMonth == day.month && currentDay == i) {
                day.isSelect = true;
                // calenderList.size() already counts this month's header. For example, a header at
                // index 40, two padding cells and day 5 give 41 + (2 + 4) = 47.
                selectedIndex = calenderList.size() + mData.size();
            } else {
                day.isSelect = false;
            }
            day.day = i;
            mData.add(day);

        }
        calenderList.addAll(mData);
    }

    /**
     * Receives the picked date and the year label to display; both calls are skipped while no
     * callback is set.
     */
    public interface OnDateSelectCallBack {
        void onDateSelect(CalenderEntity date);

        void updateYear(String year);
    }

    public void setCallBack(OnDateSelectCallBack callBack) {
        this.callBack = callBack;
    }

}
