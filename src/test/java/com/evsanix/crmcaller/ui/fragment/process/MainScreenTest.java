package com.evsanix.crmcaller.ui.fragment.process;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.consts.NetApiConsts;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import unnamed.UnreadCountSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import crmhost.Device;

/**
 * The main screen's pages and tabs, the process tab's four customer lists and its unread badge.
 */
public class MainScreenTest extends ProcessTestSupport {

    private static int background(MainBoxActivity main) {
        return ((ColorDrawable) main.mainBox.getBackground()).getColor();
    }

    @Test
    public void theTabsSwitchPagesTheCurrentTabIsDisabledAndBackHidesTheApp() throws Exception {
        MainBoxActivity main = openMain("zhangwei", "crm123456");
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.mMainTabContact.isEnabled());

        main.mMainTabMine.performClick();
        device.settle(0);
        assertEquals(3, pager.getCurrentItem());
        assertFalse(main.mMainTabMine.isEnabled());
        assertTrue(main.mMainTabContact.isEnabled());
        assertEquals(ContextCompat.getColor(main, R.color.main_light_blue), background(main));

        main.mMainTabCallList.performClick();
        device.settle(0);
        assertEquals(1, pager.getCurrentItem());
        assertFalse(main.mMainTabCallList.isEnabled());
        assertTrue(main.mMainTabMine.isEnabled());
        assertEquals(ContextCompat.getColor(main, R.color.main_blue), background(main));

        device.back();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertTrue(device.current() == main && !main.isFinishing());
    }

    @Test
    public void eachListLoadsItsOwnCustomers() throws Exception {
        int visits = server.visitLog().size();
        MainBoxActivity main = openMain("zhangwei", "crm123456");
        assertEquals(Arrays.asList("跟进", "电话邀约", "三天内", "签约客户"), Arrays.asList(process(main).titles));
        List<String> lists = Arrays.asList(
                "[20011, 20003, 20006, 20002, 20009, 20001, 20004, 20010, 20005]",
                "[20004, 20010]", "[20011, 20003, 20006, 20002, 20009, 20001, 20005]", "[20007, 20008]");
        List<String> urls = Arrays.asList("customer_process.php?action=index", "customer_teleinvite.php?action=index",
                "customer_process.php?action=index", "customer_bill.php?action=index");
        for (int type = 3; type >= 0; type--) {
            boolean filtered = type == 2;
            String url = urls.get(type);
            CustomerListFragment list = showList(main, type);
            assertEquals(lists.get(type), ids(list).toString());
            device.waitUntil(() -> server.visitLog().stream().skip(visits).anyMatch(visit ->
                    visit.get("url").contains(url) && visit.get("url").contains("filter=3days") == filtered), 5000);
        }
        // A row shows the codes of income and marriage as text.
        CustomerListFragment list = showList(main, 0);
        List<String> texts = device.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("陈静", "20001", "28岁", "收入：5000～10000元", "婚姻：未婚")));
    }

    @Test
    public void aLongListLoadsMorePagesAndEmptyListsSayWhy() throws Exception {
        MainBoxActivity main = openMain("chenming", "crm135790");
        CustomerListFragment list = showList(main, 0);
        assertEquals(10, ids(list).size());
        RecyclerView recycler = list.getView().findViewById(R.id.my_chance_list);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        device.waitUntil(() -> ids(list).size() == 11, 8000);
        assertEquals("20411", ids(list).get(10));
        // A pull starts again from page 1; a scroll before the answer comes is safe.
        recycler.scrollToPosition(0);
        device.settle(0);
        list.mMyChancePtr.autoRefresh(true);
        recycler.scrollBy(0, recycler.getHeight());
        device.waitUntil(() -> ids(list).size() == 10 && !list.mMyChancePtr.isRefreshing(), 8000);

        CustomerListFragment invited = showList(main, 1);
        assertEquals(0, ids(invited).size());
        assertTrue(device.visibleTexts().contains("暂无电话邀约的客户"));
        showList(main, 3);
        assertTrue(device.visibleTexts().contains("暂无签约客户"));
    }

    @Test
    public void whenTheServerCannotBeReachedTheListOffersARetry() throws Exception {
        signIn("lina", "crm654321");
        String base = NetApiConsts.BASE_URL;
        NetApiConsts.BASE_URL = unreachable();
        try {
            device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity && Device.dialog() == null, 8000);
            CustomerListFragment list = showList(device.current(MainBoxActivity.class), 0);
            View retry = list.getView().getRootView().findViewById(R.id.btn_retry_connect);
            assertTrue(retry.isShown());
            assertTrue(device.visibleTexts().contains("网络连接失败"));

            NetApiConsts.BASE_URL = base;
            retry.performClick();
            device.waitUntil(() -> ids(list).size() == 7, 8000);
        } finally {
            NetApiConsts.BASE_URL = base;
        }
    }

    @Test
    public void theBadgeShowsTheUnreadCountAndFollowsItOnResume() throws Exception {
        MainBoxActivity main = openMain("zhangwei", "crm123456");
        ProcessManagementFragment process = process(main);
        device.waitUntil(() -> process.processMessageNew.isShown(), 8000);
        assertEquals("4", text(process.processMessageNew));
        assertFalse(process.processMessage.isShown());

        // Two of them are read elsewhere; the badge follows when the screen comes back.
        post("sms.php?action=readlist&token=" + VipCache.getAgent().token, "cust_id", "20001");
        main.findViewById(R.id.process_recent_contact).performClick();
        device.settle(300).back();
        device.waitUntil(() -> "2".equals(text(process.processMessageNew)), 8000);

        // One digit up to 9, "N" from 10, the plain icon at 0.
        UnreadCountSubscriber badge = new UnreadCountSubscriber(process);
        badge.updateUnreadBadge("{\"code\":1,\"data\":{\"unread\":9}}");
        assertEquals("9", text(process.processMessageNew));
        badge.updateUnreadBadge("{\"code\":1,\"data\":{\"unread\":10}}");
        assertEquals("N", text(process.processMessageNew));
        badge.updateUnreadBadge("{\"code\":1,\"data\":{\"unread\":0}}");
        assertTrue(process.processMessage.isShown() && !process.processMessageNew.isShown());
    }
}
