/*
 * Drives the schedule tab of the main screen against the test server. Each test signs in and may
 * seed follow-up times through the visit endpoint. It then launches the app, switches to the tab
 * and checks the rows in the tab's adapter. openTab sets the shared `main` field, so it must run
 * before any check that compares the current activity with it. Loads finish on background threads,
 * so checks wait behind device.waitUntil polls with millisecond timeouts. `ids` and `row` turn
 * customer ids into adapter data and on-screen row views.
 */
package com.evsanix.crmcaller.ui.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.crmcaller.AppTestSupport;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.consts.NetApiConsts;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.data.entity.ScheduleEntiy;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.FragmentContentActivity;
import com.evsanix.crmcaller.ui.fragment.calender.CalenderFragment;
import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleSeachActivity;
import com.evsanix.crmcaller.ui.view.CalenderDialog;
import com.evsanix.crmcaller.ui.view.CustomerTypeDialog;
import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import crmhost.Device;
import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The schedule tab: today's follow-ups, the schedule search and the row actions.
 */
public class ScheduleTest extends AppTestSupport {

    /**
     * Set by openTab. Later tests check `device.current() == main` to know a back press reached
     * the main screen again.
     */
    private MainBoxActivity main;

    private ScheduleManagementFragment openTab() {
        // Every test signs in before calling this. The launch then waits up to 8000 ms for the
        // main screen.
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity, 8000);
        main = device.current(MainBoxActivity.class);
        // Tapping this tab is expected to put the schedule fragment at index 1 of the manager's
        // list. If any other fragment sits there, the cast throws ClassCastException.
        main.mMainTabCallList.performClick();
        return (ScheduleManagementFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    /**
     * Reads ids from schedule rows or from process-list rows, so one helper serves both adapters.
     * A row of any other type fails the cast with ClassCastException.
     */
    private static List<String> ids(BaseQuickAdapter<?, ?> adapter) {
        List<String> ids = new ArrayList<>();
        for (Object row : adapter.getData()) {
            ids.add(row instanceof ScheduleEntiy.DatalistBean ? ((ScheduleEntiy.DatalistBean) row).cust_id
                    : ((CustomerEntity.DatalistBean) row).cust_id);
        }
        return ids;
    }

    private static List<String> ids(ScheduleManagementFragment tab) {
        return ids(ScheduleManagementFragment.getAdapter(tab));
    }

    private View row(ScheduleManagementFragment tab, String custId) {
        RecyclerView list = tab.getView().findViewById(R.id.schedule_list);
        // Turns the data index into an adapter position by adding the header count. For example,
        // data index 2 with one header is adapter position 3.
        int position = ids(tab).indexOf(custId) + ScheduleManagementFragment.getAdapter(tab).getHeaderLayoutCount();
        list.scrollToPosition(position);
        // Lets the scroll lay out, so the view holder for the position is bound before it is
        // looked up.
        device.settle(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A subtotal on the server that moves the customer's next visit, keeping its type. */
    private static void nextVisit(String token, String custId, long seconds) throws Exception {
        // Posts a visit that keeps the customer's current type, read from the server, so only the
        // next visit time changes. The seconds value is epoch seconds.
        post("customer_visit.php?action=add", "token", token, "cust_id", custId, "cv_content", "回访",
                "cust_type_new", String.valueOf(server.customer(custId).get("cust_type")),
                "cv_next_visittime", String.valueOf(seconds));
    }

    private static DialogFragment dialogFragment(FragmentActivity activity, Class<?> type) {
        // Finds a dialog by the tag equal to the dialog class's simple name. This only works if
        // the dialog was shown with that tag.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    @Test
    public void todaysFollowUpsLoadPageByPageAndRefreshFromTheFirst() throws Exception {
        String token = signIn("zhangwei", "crm123456").token;
        long now = System.currentTimeMillis() / 1000;
        // Eleven customers, 20001 to 20011, all due now. That is one more than the first page of
        // 10 awaited below, so a second page is needed.
        for (int id = 20001; id <= 20011; id++) {
            nextVisit(token, String.valueOf(id), now);
        }
        ScheduleManagementFragment tab = openTab();
        device.waitUntil(() -> ids(tab).size() == 10, 8000);
        assertTrue(device.visibleTexts().contains("今日跟进列表:"));
        View chen = row(tab, "20001");
        assertEquals("陈静", text(chen.findViewById(R.id.item_schedu_name)));
        assertEquals("28岁", text(chen.findViewById(R.id.tem_schedu_age)));
        assertEquals("收入：5000～10000元", text(chen.findViewById(R.id.tem_schedu_income)));
        assertEquals("婚姻：未婚", text(chen.findViewById(R.id.tem_schedu_marriage)));
        assertTrue(text(chen.findViewById(R.id.tem_schedu_time)).startsWith("最后登录："));
        assertEquals(View.VISIBLE, chen.findViewById(R.id.tem_schedu_vip).getVisibility());
        // isShown is false when the badge or any parent is not visible. This row is expected to
        // show no VIP badge.
        assertFalse(row(tab, "20003").findViewById(R.id.tem_schedu_vip).isShown());

        // Scrolling to the end loads page 2.
        RecyclerView list = tab.getView().findViewById(R.id.schedule_list);
        // Reaching the last adapter item triggers the load of the next page. The set size check
        // then proves the eleven rows hold no duplicates.
        list.scrollToPosition(ScheduleManagementFragment.getAdapter(tab).getItemCount() - 1);
        device.waitUntil(() -> ids(tab).size() == 11, 8000);
        assertEquals(11, new HashSet<>(ids(tab)).size());

        // A pull at the top loads page 1 again in place of the rows.
        nextVisit(token, "20011", now + 2 * 86400);
        // Scrolls to the first row, so the pull starts with the list at its top.
        row(tab, ids(tab).get(0));
        View ptr = tab.schedulePtr;
        long t = SystemClock.uptimeMillis();
        // A synthetic drag that shares one down time: down at y 10, 25 moves in 40 px steps up to
        // 1000, then up at 1000.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1000; y += 40) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        // A scroll before the answer comes is safe: the emptied list is laid out again.
        list.scrollBy(0, list.getHeight());
        device.waitUntil(() -> ids(tab).size() == 10 && !ids(tab).contains("20011"), 8000);
    }

    @Test
    public void openingTheTabBeforeTheFirstAnswerLoadsItOnce() throws Exception {
        // The network (the io threads) holds every answer until the tab is open.
        CountDownLatch network = new CountDownLatch(1);
        // Wraps every scheduled action. When the wrapper runs on an io scheduler thread, it blocks
        // on the latch before running the real action.
        RxJavaHooks.setOnScheduleAction(action -> () -> {
            try {
                if (Thread.currentThread().getName().startsWith("RxIoScheduler")) {
                    network.await();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the action still runs after an interrupt.
                Thread.currentThread().interrupt();
            }
            action.call();
        });
        signIn("zhangwei", "crm123456");
        try {
            ScheduleManagementFragment tab = openTab();
            // Lets the tab send its requests while the io threads are held.
            device.settle(0);
            network.countDown();
            // The extra 1000 ms lets any second load land. If the tab loaded twice, the duplicate
            // check would then see repeated ids.
            device.waitUntil(() -> ids(tab).size() > 0, 8000).settle(1000);
            assertEquals(new HashSet<>(ids(tab)).size(), ids(tab).size());
        } finally {
            // Also counts down here, so io threads are not left blocked if the test fails before
            // the release above. Counting down a latch already at zero does nothing.
            network.countDown();
            // Removes the hook so later tests schedule normally.
            RxJavaHooks.setOnScheduleAction(null);
        }
    }

    @Test
    public void withNoFollowUpTodayTheTabSaysSo() throws Exception {
        String token = signIn("wangfang", "crm888888").token;
        // Both customers are pushed ten days out (10 × 86400 s), so none of them is due today.
        long later = System.currentTimeMillis() / 1000 + 10 * 86400;
        nextVisit(token, "20021", later);
        nextVisit(token, "20024", later);
        ScheduleManagementFragment tab = openTab();
        device.waitUntil(() -> device.visibleTexts().contains("今天没有要跟进的客户哦"), 8000);
        assertTrue(ids(tab).isEmpty());
    }

    @Test
    public void anUnreachableServerShowsTheRetryViewWhichLoadsAgain() throws Exception {
        String live = System.getProperty("crm.server");
        int closed;
        // Port 0 takes a free port. The socket closes when the try block ends, so connections to
        // that port are expected to fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        signIn("lina", "crm654321");
        System.setProperty("crm.server", "http://127.0.0.1:" + closed);
        // The property is switched and NetApiConsts is initialised again from the SDK's api
        // setting. The same pair of calls restores the live server.
        NetApiConsts.init(Device.app(), J_SDK.getConfig().apiSetting);
        try {
            ScheduleManagementFragment tab = openTab();
            // The refresh header closes at least 500 ms after it opened; then the retry is tapped.
            device.waitUntil(() -> ScheduleManagementFragment.getRetryButton(tab).isShown()
                    && !tab.schedulePtr.isRefreshing(), 8000);
            // The live server is restored before the retry tap, so the retried load can succeed.
            System.setProperty("crm.server", live);
            NetApiConsts.init(Device.app(), J_SDK.getConfig().apiSetting);
            ScheduleManagementFragment.getRetryButton(tab).performClick();
            device.waitUntil(() -> ids(tab).contains("20013"), 8000);
        } finally {
            // Restores the server even when a wait above times out.
            System.setProperty("crm.server", live);
            NetApiConsts.init(Device.app(), J_SDK.getConfig().apiSetting);
        }
    }

    @Test
    public void theSearchFiltersTheFollowUpsAndTheTabReloads() throws Exception {
        String token = signIn("lina", "crm654321").token;
        // A single-digit day: the calendar pads it with a zero.
        Calendar day = Calendar.getInstance();
        // Two months ahead, on day 5 at hour 10. The seeded time is in epoch seconds.
        day.add(Calendar.MONTH, 2);
        day.set(Calendar.DAY_OF_MONTH, 5);
        day.set(Calendar.HOUR_OF_DAY, 10);
        nextVisit(token, "20016", day.getTimeInMillis() / 1000);
        ScheduleManagementFragment tab = openTab();
        device.waitUntil(() -> ids(tab).contains("20013"), 8000);

        tab.getView().findViewById(R.id.schedule_search).performClick();
        device.waitUntil(() -> device.current() instanceof ScheduleSeachActivity, 5000);
        ScheduleSeachActivity search = device.current(ScheduleSeachActivity.class);
        View ok = search.findViewById(R.id.btn_ok);
        EditText name = search.findViewById(R.id.schedu_name);
        // OK stays disabled for an empty name or one that is only whitespace, and is enabled once
        // a character is typed.
        assertFalse(ok.isEnabled());
        name.setText("高");
        assertTrue(ok.isEnabled());
        name.setText(" ");
        assertFalse(ok.isEnabled());

        search.findViewById(R.id.Rl_time).performClick();
        device.settle(0);
        CalenderFragment calender = (CalenderFragment) dialogFragment(search, CalenderDialog.class)
                .getChildFragmentManager().getFragments().get(0);
        // Scans for the entry of type 1 that matches the year, the one-based month (Calendar.MONTH
        // starts at 0, hence the +1) and day 5. The loop has no bound, so a missing day ends in
        // IndexOutOfBoundsException.
        int index = 0;
        while (calender.calenderList.get(index).type != 1 || calender.calenderList.get(index).year != day.get(Calendar.YEAR)
                || calender.calenderList.get(index).month != day.get(Calendar.MONTH) + 1 || calender.calenderList.get(index).day != 5) {
            index++;
        }
        RecyclerView days = calender.getView().findViewById(R.id.calender_day_view);
        days.scrollToPosition(index);
        device.settle(0);
        // The day holder is bound only after the scroll settles.
        days.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.item_calender_day).performClick();
        device.settle(0);
        // %02d pads the month, so month 3 becomes "03".
        assertEquals(String.format(Locale.CHINA, "%d-%02d-05", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1),
                text(search.scheduTime));

        search.findViewById(R.id.Rl_type).performClick();
        device.settle(0);
        DialogFragment types = dialogFragment(search, CustomerTypeDialog.class);
        ((WheelView) types.getDialog().findViewById(R.id.customer_type)).setCurrentItem(1);
        types.getDialog().findViewById(R.id.customer_type_ok).performClick();
        device.settle(0);
        assertEquals("2类：无意向", text(search.scheduType));

        // With the name blank, the search filters on the chosen day and type. Its results open in
        // a FragmentContentActivity that hosts a schedule fragment.
        ok.performClick();
        device.waitUntil(() -> device.current() instanceof FragmentContentActivity, 5000);
        ScheduleManagementFragment results =
                (ScheduleManagementFragment) device.current(FragmentContentActivity.class).currentFragment;
        device.waitUntil(() -> ids(results).size() > 0, 8000);
        // Only the customer seeded on that day matches.
        assertEquals(List.of("20016"), ids(results));
        assertTrue(device.visibleTexts().contains("搜索列表:"));
        // In search mode the fragment shows a back control and hides its own search button.
        assertEquals(View.VISIBLE, results.getView().findViewById(R.id.ll_back).getVisibility());
        assertEquals(View.GONE, results.getView().findViewById(R.id.schedule_search).getVisibility());
        // The tab below was told to load its list again.
        device.waitUntil(() -> ids(tab).contains("20013"), 8000);

        // Back returns to the search screen, which still holds its choices. Adding an unknown
        // number then gives the no-data message.
        results.getView().findViewById(R.id.ll_back).performClick();
        device.waitUntil(() -> device.current() instanceof ScheduleSeachActivity, 5000);
        device.settle(0);
        ((EditText) search.findViewById(R.id.schedu_number)).setText("99999");
        ok.performClick();
        device.waitUntil(() -> device.current() instanceof FragmentContentActivity
                && device.visibleTexts().contains("没有搜索数据"), 8000);
    }

    @Test
    public void aRowOpensTheDetailCallsAndGivesTheCustomerUp() throws Exception {
        signIn("lina", "crm654321");
        ScheduleManagementFragment tab = openTab();
        // Device.dialog() == null waits out any dialog that is still open after the load.
        device.waitUntil(() -> ids(tab).contains("20019") && Device.dialog() == null, 8000);

        row(tab, "20013").performClick();
        device.waitUntil(() -> device.current() instanceof CustomerDetailActivity, 5000);
        assertEquals("20013", device.current().getIntent().getStringExtra("cust_id"));
        device.back();
        device.waitUntil(() -> device.current() == main, 5000);

        // With a mobile the phone dials it; without one the server places the call.
        row(tab, "20013").findViewById(R.id.item_customer_msg).performClick();
        // The confirmation text is the call_x_phone string formatted with the customer's name.
        assertTrue(device.visibleTexts().contains(tab.getString(R.string.call_x_phone, "黄伟")));
        Device.dialog().findViewById(R.id.ok).performClick();
        // peekNextStartedActivity reads the dial intent without taking it off the queue.
        Intent dial = shadowOf(Device.app()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13611110013", dial.getDataString());
        device.settle(0);
        // 20015 has no mobile, so the call goes through the server. The test counts server calls
        // before and after the tap.
        int calls = server.calls("20015").size();
        row(tab, "20015").findViewById(R.id.item_customer_msg).performClick();
        Device.dialog().findViewById(R.id.ok).performClick();
        device.waitUntil(() -> server.calls("20015").size() == calls + 1 && Device.dialog() == null, 5000);

        // The process tab's list is the first child of the first fragment in the main manager.
        CustomerListFragment process = (CustomerListFragment) main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        // Waits until 20019 is in the process list, so the check after the give-up, that it left
        // both lists, means something.
        device.waitUntil(() -> ids(CustomerListFragment.getAdapter(process)).contains("20019"), 8000);
        row(tab, "20019").findViewById(R.id.tem_schedu_more).performClick();
        device.settle(0);
        DialogFragment more = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("MoreDialog");
        more.getDialog().findViewById(R.id.more_abandon).performClick();
        device.settle(0);
        assertTrue(device.visibleTexts().contains(tab.getString(R.string.sure_abandon_customer)));
        Device.dialog().findViewById(R.id.ok).performClick();
        device.settle(0);
        DialogFragment reasons = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("AbandonReasonDialog");
        // Confirms with the reason wheel's default selection.
        reasons.getDialog().findViewById(R.id.customer_type_ok).performClick();
        device.waitUntil(() -> !ids(tab).contains("20019") && !ids(CustomerListFragment.getAdapter(process)).contains("20019"), 8000);
        // The server marks the customer given up with cust_type "-1".
        assertEquals("-1", server.customer("20019").get("cust_type"));
    }
}
