/*
 * Covers the customer flows reached from the process tab. It uses the ProcessTestSupport helpers
 * openMain, showList, row, ids and tapDialog. waitFor waits until an activity of a given type is
 * current and its intent carries the expected cust_id, so a screen left over from an earlier step
 * is never read. openDetail taps a row and waits until the detail's data has loaded and no dialog
 * is open. contactRow finds recent-contact ListView rows by turning a data position into a child
 * index. Network failures point NetApiConsts.BASE_URL at unreachable() and restore it in a finally
 * block.
 */
package com.evsanix.crmcaller.ui.fragment.process;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.consts.NetApiConsts;
import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.data.entity.ContactRecordEntity;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;
import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.ContactRecordActivity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.FragmentContentActivity;
import com.evsanix.crmcaller.ui.activity.process.SubtotalActivity;
import com.evsanix.crmcaller.ui.adapter.ContactRecordAdapter;
import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import crmhost.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A customer from the process tab: its detail, calls, the "more" menu, giving it up, its contact
 * records, and the recent contacts.
 */
public class CustomerTest extends ProcessTestSupport {

    /**
     * Matching the cust_id extra as well as the type tells two detail screens for different
     * customers apart.
     */
    private <T extends Activity> T waitFor(Class<T> type, String custId) {
        device.waitUntil(() -> type.isInstance(device.current())
                && custId.equals(device.current().getIntent().getStringExtra("cust_id")), 8000);
        return device.current(type);
    }

    private CustomerDetailActivity openDetail(CustomerListFragment list, String custId) {
        row(list, custId, 0).performClick();
        CustomerDetailActivity detail = waitFor(CustomerDetailActivity.class, custId);
        // A non-null contact detail marks the load as done. The dialog check waits out any dialog
        // still open.
        device.waitUntil(() -> CustomerDetailActivity.getContactDetail(detail) != null && Device.dialog() == null, 8000);
        return detail;
    }

    @Test
    public void aRowOpensTheDetailWithEveryFieldAndSignedCustomersAreReadOnly() throws Exception {
        MainBoxActivity main = openMain("zhangwei", "crm123456");
        CustomerDetailActivity detail = openDetail(showList(main, 0), "20001");
        List<String> texts = device.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("陈静", "20001", "28", "163cm", "5000～10000元", "未婚",
                "本科", "北京-河北", "4类：有意向", "缘分网", "无", "放弃")));
        // last login, register, allocate and next contact time
        assertEquals(4, texts.stream().filter(t -> t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")).count());
        assertTrue(detail.findViewById(R.id.customer_detail_vip).isShown() && detail.findViewById(R.id.customer_detail_sign).isShown());

        device.back();
        // This customer, from list index 3, has both the right button and the sign view hidden.
        CustomerDetailActivity signed = openDetail(showList(main, 3), "20007");
        assertFalse(signed.findViewById(R.id.btn_right).isShown() || signed.findViewById(R.id.customer_detail_sign).isShown());
    }

    @Test
    public void aCallDialsTheMobileOrWithoutOneTheServerCalls() throws Exception {
        MainBoxActivity main = openMain("wangfang", "crm888888");
        // A customer with a mobile is dialled by the phone through an ACTION_CALL intent.
        row(showList(main, 0), "20021", R.id.item_customer_msg).performClick();
        assertEquals("拨打曹阳的电话？", text(Device.dialog().findViewById(R.id.title)));
        Device.dialog().findViewById(R.id.ok).performClick();
        Intent dial = shadowOf(Device.app()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13611110021", dial.getDataString());

        // 20023 has no mobile, so the call is placed by the server. The progress message shows
        // until exactly one server call is recorded and the dialog closes.
        CustomerDetailActivity detail = openDetail(showList(main, 3), "20023");
        detail.findViewById(R.id.customer_detail_phone).performClick();
        Device.dialog().findViewById(R.id.ok).performClick();
        assertEquals("正在呼叫...", text(Device.dialog().findViewById(R.id.tv_message)));
        device.waitUntil(() -> server.calls("20023").size() == 1 && Device.dialog() == null, 8000);

        // Until the detail has loaded (here it fails), the phone icon does nothing.
        device.back().waitUntil(() -> device.current() == main, 5000);
        String base = NetApiConsts.BASE_URL;
        // With the base url unreachable, the detail load fails, so its contact detail stays unset.
        NetApiConsts.BASE_URL = unreachable();
        try {
            row(showList(main, 3), "20023", 0).performClick();
            CustomerDetailActivity failed = waitFor(CustomerDetailActivity.class, "20023");
            device.waitUntil(() -> "网络错误,请检查网络".equals(lastToast()), 8000);
            failed.findViewById(R.id.customer_detail_phone).performClick();
            // No confirmation dialog appears, because the phone icon ignores taps until the detail
            // has loaded.
            assertNull(dialogWith(R.id.ok));
        } finally {
            NetApiConsts.BASE_URL = base;
        }
    }

    @Test
    public void theMoreMenuOpensTheCustomersScreens() throws Exception {
        MainBoxActivity main = openMain("zhangwei", "crm123456");
        CustomerListFragment list = showList(main, 0);
        // Entries and screens pair up by index: menu entry i must open screens.get(i) for 20001.
        List<Class<? extends Activity>> screens = Arrays.asList(SubtotalActivity.class, MessDetailActivity.class,
                ContactRecordActivity.class, CustomerDetailActivity.class);
        int[] entries = {R.id.more_contact_subtotal, R.id.more_call, R.id.more_contact_list, R.id.more_detail};
        for (int i = 0; i < entries.length; i++) {
            row(list, "20001", R.id.item_customer_more).performClick();
            device.settle(0);
            tapDialog(entries[i]);
            waitFor(screens.get(i), "20001");
            device.back().waitUntil(() -> device.current() == main, 5000);
        }
        row(list, "20001", R.id.item_customer_more).performClick();
        device.settle(0);
        tapDialog(R.id.more_contact_sign);
        // The sign entry only shows a toast and closes the menu.
        assertEquals("功能开发中，敬请期待", lastToast());
        assertNull(String.valueOf(device.visibleTexts()), Device.dialog());

        // Turning the screen with the menu open re-creates it without its callback: it closes.
        row(list, "20001", R.id.item_customer_more).performClick();
        device.settle(0);
        // After the recreate, the current activity is a new instance. The menu, found through its
        // cancel button, must be gone.
        main.recreate();
        device.waitUntil(() -> device.current() != main && dialogWith(R.id.more_cancel) == null, 8000);
    }

    /**
     * Picks a give-up reason by wheel index and confirms it.
     */
    private void pickReason(int index) {
        device.waitUntil(() -> dialogWith(R.id.customer_type) != null, 5000);
        Dialog reasons = dialogWith(R.id.customer_type);
        ((WheelView) reasons.findViewById(R.id.customer_type)).setCurrentItem(index);
        reasons.findViewById(R.id.customer_type_ok).performClick();
        device.settle(0);
    }

    @Test
    public void aGivenUpCustomerLeavesEveryListAndItsDetailCloses() throws Exception {
        MainBoxActivity main = openMain("lina", "crm654321");
        CustomerListFragment invited = showList(main, 1);
        CustomerListFragment list = showList(main, 0);
        // 20014 also sits in list index 1, so giving it up must remove it from both lists.
        assertTrue(ids(invited).contains("20014"));
        row(list, "20014", R.id.item_customer_more).performClick();
        device.settle(0);
        tapDialog(R.id.more_abandon);
        assertEquals("确定放弃该客户吗？", text(Device.dialog().findViewById(R.id.title)));
        tapDialog(R.id.ok);
        pickReason(2);
        device.waitUntil(() -> !ids(list).contains("20014") && !ids(invited).contains("20014"), 8000);
        // Wheel index 2 is stored as reason "3", and index 0 further down as "1": one more than
        // the index in both cases.
        assertEquals("3", server.customer("20014").get("giveup_reason"));

        CustomerDetailActivity detail = openDetail(list, "20016");
        // The detail's right button starts the same give-up confirmation as the menu entry.
        detail.findViewById(R.id.btn_right).performClick();
        tapDialog(R.id.ok);
        pickReason(0);
        // After the give-up, the detail closes back to the main screen.
        device.waitUntil(() -> device.current() == main && !ids(list).contains("20016"), 8000);
        assertEquals("1", server.customer("20016").get("giveup_reason"));
    }

    @Test
    public void theContactRecordsShowNewestFirstOrSayThereAreNone() throws Exception {
        MainBoxActivity main = openMain("zhangwei", "crm123456");
        CustomerListFragment list = showList(main, 0);
        openDetail(list, "20001").findViewById(R.id.customer_detail_contact_record).performClick();
        ContactRecordActivity records = waitFor(ContactRecordActivity.class, "20001");
        RecyclerView recycler = records.findViewById(R.id.contact_record_list);
        // This customer has six records.
        device.waitUntil(() -> recycler.getAdapter().getItemCount() == 6, 8000);
        List<ContactRecordEntity> rows = ((ContactRecordAdapter) recycler.getAdapter()).getData();
        // Each create_time is no later than the one before it, so the newest record comes first.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).create_time >= rows.get(i).create_time);
        }
        // Child 0 is the first visible row, which is the newest record.
        assertEquals("短信", text(recycler.getChildAt(0).findViewById(R.id.item_contact_record_content)));
        // Position 4 is scrolled into view so its call-duration text is laid out.
        recycler.scrollToPosition(4);
        device.settle(0);
        assertTrue(device.visibleTexts().contains("通话 6分钟50秒"));

        // Two back presses close the records screen and then the detail.
        device.back().back().waitUntil(() -> device.current() == main, 5000);
        openDetail(list, "20006").findViewById(R.id.customer_detail_contact_record).performClick();
        waitFor(ContactRecordActivity.class, "20006");
        device.waitUntil(() -> device.visibleTexts().contains("暂无联系记录"), 8000);
    }

    private ConnectionFragment openRecentContacts(MainBoxActivity main) {
        main.findViewById(R.id.process_recent_contact).performClick();
        device.waitUntil(() -> device.current() instanceof FragmentContentActivity, 5000);
        return (ConnectionFragment) device.current(FragmentContentActivity.class).currentFragment;
    }

    private static List<String> contactIds(List<?> contacts) {
        List<String> ids = new ArrayList<>();
        for (Object contact : contacts) {
            ids.add(((ContactEntity) contact).cust_id);
        }
        return ids;
    }

    private View contactRow(ConnectionFragment recent, String custId, int childId) {
        // setSelection scrolls to the data position. The child index is that position minus the
        // first visible one: position 6 with first visible 3 is child 3.
        int position = contactIds(ConnectionFragment.getContacts(recent)).indexOf(custId);
        recent.mConnectionList.setSelection(position);
        device.settle(0);
        return recent.mConnectionList.getChildAt(position - recent.mConnectionList.getFirstVisiblePosition()).findViewById(childId);
    }

    @Test
    public void recentContactsListNewestFirstSearchCallAndReload() throws Exception {
        MainBoxActivity main = openMain("zhangwei", "crm123456");
        ConnectionFragment recent = openRecentContacts(main);
        device.waitUntil(() -> ConnectionFragment.getContacts(recent).size() == 7, 8000);
        // Newest contact first, in this exact order.
        assertEquals("[20010, 20001, 20004, 20002, 20003, 20005, 20007]", contactIds(ConnectionFragment.getContacts(recent)).toString());
        // The time shows as MM/dd, here 20 days back, plus the hour and minute.
        assertEquals(LocalDate.now().minusDays(20).format(DateTimeFormatter.ofPattern("MM/dd")) + " 16:30",
                text(contactRow(recent, "20007", R.id.item_connection_time)));

        // The more menu of a recent contact offers no give-up.
        contactRow(recent, "20004", R.id.item_connection_more).performClick();
        device.settle(0);
        // The give-up entry is INVISIBLE here, so it still takes up its space.
        assertEquals(View.INVISIBLE, Device.dialog().findViewById(R.id.more_abandon).getVisibility());
        tapDialog(R.id.more_cancel);

        // A server-placed call moves the customer to the top.
        contactRow(recent, "20002", R.id.item_connection_call).performClick();
        tapDialog(R.id.ok);
        // A server-placed call moves the customer to index 0.
        device.waitUntil(() -> contactIds(ConnectionFragment.getContacts(recent)).indexOf("20002") == 0 && Device.dialog() == null, 8000);

        recent.getView().findViewById(R.id.connection_list_search).performClick();
        device.settle(0);
        ((SearchView) recent.getView().findViewById(R.id.search_view)).setQuery("陈", false);
        device.waitUntil(() -> contactIds(ConnectionFragment.getSearchContacts(recent)).equals(Arrays.asList("20001")), 5000);
        ListView results = recent.getView().findViewById(R.id.search_list);
        device.settle(0);
        // Taps the single result, which opens that customer's detail.
        results.performItemClick(results.getChildAt(0), 0, 0);
        waitFor(CustomerDetailActivity.class, "20001");
    }

    @Test
    public void aRecentContactsPageThatFailsIsAskedForAgain() throws Exception {
        MainBoxActivity main = openMain("zhangwei", "crm123456");
        String base = NetApiConsts.BASE_URL;
        NetApiConsts.BASE_URL = unreachable();
        try {
            ConnectionFragment recent = openRecentContacts(main);
            device.waitUntil(() -> "网络错误,请检查网络".equals(lastToast()), 8000);
            // A failed first page shows the no-data view along with the network toast.
            assertTrue(recent.getView().findViewById(R.id.connection_no_data).isShown());

            NetApiConsts.BASE_URL = base;
            // With the base url restored, the footer tap asks for the page again, and at least
            // seven contacts arrive.
            recent.getView().findViewById(R.id.footer_load_listview_footer_box).performClick();
            device.waitUntil(() -> ConnectionFragment.getContacts(recent).size() >= 7, 8000);
        } finally {
            NetApiConsts.BASE_URL = base;
        }
    }
}
