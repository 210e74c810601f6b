/*
 * Drives the date-time picker of the add-subtotal form, the day picker of the schedule search and
 * the customer-type and interview-way wheels through synthetic touch events, then checks what each
 * hands back to its field. In the date-time case a tapped day moves the dialog's pager from the
 * month grid to the time page, and OK there writes "year-month-day HH:mm" into the form. tapWheel
 * and drag measure a row as a fifth of the wheel height from its middle. They send MotionEvent
 * sequences through touch, then settle the device so the wheel's scroll ends before its current
 * item is read.
 */
package com.evsanix.crmcaller.ui.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.fragment.calender.TimeFragment;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleSeachActivity;
import com.evsanix.crmcaller.ui.view.CalenderDialog;
import com.evsanix.crmcaller.ui.view.CustomerTypeDialog;
import com.evsanix.crmcaller.ui.view.InterviewWayDialog;
import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import crmhost.Device;

/**
 * The date and time picker (a month grid, then hour and minute wheels) and the wheel pickers of
 * the customer type and the interview way, as the agent turns them.
 */
public class PickerTest extends SubtotalTestSupport {

    @Test
    public void aDayAndATimeComeBackAsOneText() throws Exception {
        AddSubtotalFragment add = addPage(openSubtotals(0, "20002"));
        tap(add.getView(), R.id.add_subtotal_next_time);
        CalenderDialog dialog = shown(add, CalenderDialog.class);
        assertEquals(String.valueOf(LocalDate.now().getYear()), text(dialog.mYear));
        assertFalse(dialog.getView().findViewById(R.id.calender_unlimited).isShown()); // only without time

        // A day before today is refused with a toast, and the pager stays on the month grid, page
        // 0.
        tapDay(dialog, LocalDate.now().minusDays(1));
        assertEquals("下次联系时间不能早于当前时间", lastToast());
        assertEquals(0, dialog.mViewPager.getCurrentItem());

        // A day after today is accepted: the header switches to the full date and page 1, the hour
        // and minute wheels, comes up.
        LocalDate day = LocalDate.now().plusDays(1);
        tapDay(dialog, day);
        // %2d pads month and day with a space, not a zero, so month 3 and day 5 appear as " 3月"
        // and " 5日".
        assertEquals(String.format("%d年%2d月%2d日", day.getYear(), day.getMonthValue(), day.getDayOfMonth()),
                text(dialog.mYear));
        assertEquals(1, dialog.mViewPager.getCurrentItem());
        View time = find(dialog.getChildFragmentManager(), TimeFragment.class).getView();
        WheelView hours = time.findViewById(R.id.calender_hour);
        int hour = hours.getCurrentItem();
        drag(hours, 0, 1, 600); // one hour back; the wheel goes round
        // (hour + 23) % 24 is one hour back, wrapped: 0 gives 23, and 10 gives 9.
        assertEquals((hour + 23) % 24, hours.getCurrentItem());
        tap(time, R.id.calender_ok);
        String picked = text(add.getView(), R.id.add_subtotal_next_time_text);
        // The field keeps month and day unpadded but pads the hour to two digits. The last two
        // characters, the minutes, are cut off here because the minute wheel was never turned;
        // they are checked after the dialog reopens.
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth() + " "
                + String.format("%02d", (hour + 23) % 24) + ":", picked.substring(0, picked.length() - 2));
        // OK on the time page also closes the dialog.
        assertNull(find(add.getChildFragmentManager(), CalenderDialog.class));

        // Opened again, it starts at the field's day and time.
        tap(add.getView(), R.id.add_subtotal_next_time);
        // The reopened dialog shows the month grid again, so the day has to be tapped again to
        // reach the time wheels.
        tapDay(dialog = shown(add, CalenderDialog.class), day);
        time = find(dialog.getChildFragmentManager(), TimeFragment.class).getView();
        assertEquals((hour + 23) % 24, ((WheelView) time.findViewById(R.id.calender_hour)).getCurrentItem());
        // The minute wheel's index is the minute itself, so it is padded to two digits to match
        // the field's last two characters.
        assertEquals(picked.substring(picked.length() - 2),
                String.format("%02d", ((WheelView) time.findViewById(R.id.calender_minute)).getCurrentItem()));
    }

    @Test
    public void aDayAloneComesBackAtOnceAndFindsThatDaysFollowUps() throws Exception {
        signIn("zhangwei", "crm123456");
        // Waits for the main screen with no dialog over it, so the taps that follow land on the
        // tab bar.
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity && Device.dialog() == null, 8000);
        tap(device.current().findViewById(R.id.main_tab_call_list));
        tap(device.current().findViewById(R.id.schedule_search));
        device.waitUntil(() -> device.current() instanceof ScheduleSeachActivity, 8000);
        ScheduleSeachActivity search = device.current(ScheduleSeachActivity.class);
        tap(search.findViewById(R.id.Rl_time));
        CalenderDialog dialog = (CalenderDialog) find(search.getSupportFragmentManager(), CalenderDialog.class);
        // With no time page in this screen, the "unlimited" button answers at once and the field
        // reads "不限".
        tap(dialog.getView(), R.id.calender_unlimited);
        assertEquals("不限", text(search.scheduTime));

        tap(search.findViewById(R.id.Rl_time));
        dialog = (CalenderDialog) find(search.getSupportFragmentManager(), CalenderDialog.class);
        LocalDate day = LocalDate.now().plusDays(3);
        // Here a single day is enough: the dialog closes without a time page, and the text is
        // zero-padded yyyy-MM-dd, unlike the add form.
        tapDay(dialog, day);
        assertNull(find(search.getSupportFragmentManager(), CalenderDialog.class));
        assertEquals(String.format("%d-%02d-%02d", day.getYear(), day.getMonthValue(), day.getDayOfMonth()),
                text(search.scheduTime));
        tap(search.findViewById(R.id.btn_ok));
        // Searching that day lists the customer expected on it and leaves out another one.
        device.waitUntil(() -> device.visibleTexts().contains("周杰"), 8000);
        assertFalse(device.visibleTexts().contains("何佳"));
    }

    @Test
    public void theWheelsTurnByTapDragAndFlingAndOkReturnsTheItem() throws Exception {
        AddSubtotalFragment add = addPage(openSubtotals(0, "20005"));
        View form = add.getView();
        tap(form, R.id.add_subtotal_customer_type);
        CustomerTypeDialog types = shown(add, CustomerTypeDialog.class);
        // The customer-type wheel opens on item 0 while the field is still empty.
        WheelView wheel = types.getView().findViewById(R.id.customer_type);
        assertEquals(0, wheel.getCurrentItem());
        tapWheel(wheel, 2);
        assertEquals(2, wheel.getCurrentItem());
        // A slow one-row drag upward, over 1000 ms with a pause before lifting, moves exactly one
        // item forward, from 2 to 3.
        drag(wheel, 0, -1, 1000);
        assertEquals(3, wheel.getCurrentItem());
        // A 40 ms drag of two rows lifts at once and flings past several items. The failure
        // message is the index reached.
        drag(wheel, 1, -1, 40);
        assertTrue(String.valueOf(wheel.getCurrentItem()), wheel.getCurrentItem() > 5);
        // An equally fast fling downward runs back to 0 and stops there.
        drag(wheel, -1, 2, 40);
        assertEquals(0, wheel.getCurrentItem()); // not cyclic: it stops at the first item
        // One more slow step leaves item 1, whose text OK then writes into the field.
        drag(wheel, 0, -1, 1000);
        tap(types.getView(), R.id.customer_type_ok);
        assertEquals("1类：未接通", text(form, R.id.add_subtotal_customer_type_text));

        tap(form, R.id.add_subtotal_customer_type);
        types = shown(add, CustomerTypeDialog.class);
        // The reopened dialog starts at the field's item. Cancel, after another item has been
        // tapped, leaves the field as it was.
        assertEquals(1, ((WheelView) types.getView().findViewById(R.id.customer_type)).getCurrentItem());
        tapWheel(types.getView().findViewById(R.id.customer_type), 1);
        tap(types.getView(), R.id.customer_type_cancel);
        assertEquals("1类：未接通", text(form, R.id.add_subtotal_customer_type_text));

        // Only after the appointment type is picked is the interview-way field in use; the item
        // one row below its default gives "店外面谈".
        pickType(add, "6类：预约到店");
        tap(form, R.id.add_subtotal_interview_way_text);
        InterviewWayDialog ways = shown(add, InterviewWayDialog.class);
        tapWheel(ways.getView().findViewById(R.id.interview_way), 1);
        tap(ways.getView(), R.id.interview_way_ok);
        assertEquals("店外面谈", text(form, R.id.add_subtotal_interview_way_text));
    }

    /** A tap on the row so many rows below (negative: above) the middle one. */
    private void tapWheel(WheelView wheel, int rows) {
        long down = SystemClock.uptimeMillis();
        // Five visible rows are assumed. With a height of 500 and rows = 2, y = 250 + 200 = 450.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        touch(wheel, down, down, MotionEvent.ACTION_DOWN, y);
        // Down and up at the same y, 50 ms apart, make a tap rather than a drag.
        touch(wheel, down, down + 50, MotionEvent.ACTION_UP, y);
        device.settle(1000);
    }

    /** A finger moved from one row to another (rows from the middle), in the time given, then lifted. */
    private void drag(WheelView wheel, float fromRow, float toRow, long millis) {
        // Example: with a height of 500, fromRow 0 and toRow -1 go from y 250 to y 150.
        float row = wheel.getHeight() / 5f;
        float from = wheel.getHeight() / 2f + fromRow * row;
        float to = wheel.getHeight() / 2f + toRow * row;
        long down = SystemClock.uptimeMillis();
        touch(wheel, down, down, MotionEvent.ACTION_DOWN, from);
        // Ten MOVE events, evenly spaced in time and distance; in the example each step covers 10
        // px and millis / 10 ms.
        for (int i = 1; i <= 10; i++) {
            touch(wheel, down, down + millis * i / 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10);
        }
        // A slow drag rests before the finger lifts; a fling lifts at once.
        touch(wheel, down, down + millis + (millis > 100 ? 200 : 0), MotionEvent.ACTION_UP, to);
        // This wait is longer than a tap's so that a fling has time to run out.
        device.settle(2500);
    }

    private static void touch(View view, long down, long at, int action, float y) {
        // Every event goes to the horizontal middle of the view with no meta state. It is recycled
        // after dispatch because it is not used again.
        MotionEvent event = MotionEvent.obtain(down, at, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
