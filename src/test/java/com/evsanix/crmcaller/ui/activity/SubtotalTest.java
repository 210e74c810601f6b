/*
 * Tests the subtotal screen of a customer against customers on the test server, chosen by id. The
 * screen holds a follow-up list on page 0, a meeting list on page 1 and an add form. Helpers read
 * the pages from SubtotalActivity.getFragments, select tabs, read RecyclerView rows as lists of
 * texts, and tap rows while waiting for the expand or collapse. Each add case fills the content,
 * picks a next time and a customer type, and checks which boxes show and when commit becomes
 * enabled. It then commits and reads back the server record and the lists. The customer type
 * decides the form's mode: base, give-up, first meeting, appointment, or a fixed deal type for a
 * signed customer.
 */
package com.evsanix.crmcaller.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.activity.process.SubtotalActivity;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.process.SubtotalFragment;
import com.evsanix.crmcaller.ui.fragment.schedule.ScheduleManagementFragment;
import com.evsanix.crmcaller.ui.view.AbandonReasonDialog;
import com.evsanix.crmcaller.ui.view.CustomerTypeDialog;
import com.evsanix.crmcaller.ui.view.MoreDialog;
import com.evsanix.crmcaller.ui.view.PreviewMsgDialog;
import com.evsanix.crmcaller.ui.view.wheelview.WheelView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import crmhost.Device;

/**
 * The subtotals of a customer: the follow-up and meeting pages, the add form in each of its
 * modes, the SMS invitation preview.
 */
public class SubtotalTest extends SubtotalTestSupport {

    /**
     * These are passed as openSubtotals' first argument; this class uses only these two values.
     */
    private static final int FOLLOW_UPS = 0, SIGNED = 3;

    @Test
    public void followUpAndMeetingRowsExpandIntoTheirDetail() throws Exception {
        SubtotalActivity activity = openSubtotals(SIGNED, "20007");
        Fragment page = page(activity, 0);
        // This customer has two meeting-free follow-ups, and the list loads asynchronously.
        device.waitUntil(() -> count(page) == 2, 8000);
        // A collapsed row shows three texts: when it was added, the expand label and the content.
        // day(-20) is an ISO date.
        assertEquals(Arrays.asList("添加时间：" + day(-20) + " 16:00", "展开", "小计内容：签约成功，已付款"), row(page, 0));
        // Expanding inserts the detail as a second row at index 1 and switches the label to
        // collapse; the next tap removes it again.
        tapRow(page, 0);
        assertEquals("收起", row(page, 0).get(1));
        // No expected meeting time or place: those boxes stay hidden.
        assertEquals(Arrays.asList("跟进销售：", "张伟", "所属门店：", "国贸店", "跟进时间：", day(-20) + " 16:00",
                "最后登录：", day(-1) + " 10:00", "类型变更：", "12类：成交客户", "下次联系：", day(7) + " 10:00"), row(page, 1));
        tapRow(page, 0);
        assertEquals(2, count(page));

        Fragment meetings = openPage(activity, 1);
        device.waitUntil(() -> count(meetings) == 2, 8000);
        // substring(5) of an ISO date cuts off "yyyy-" and leaves MM-dd, the form used by the
        // meeting rows.
        String day = day(-20).substring(5);
        assertEquals(Arrays.asList(day + " 14:30 至 " + day + " 15:50", "展开", "择偶要求：同上"), row(meetings, 0));
        tapRow(meetings, 0);
        assertEquals(Arrays.asList("面谈销售：", "张伟", "面谈门店：", "国贸店", "面谈地点：", "国贸店二层", "合同金额：",
                "25800元", "客户疑问：", "无", "备注：", "当场签约"), row(meetings, 1));

        // A pull loads the list again; a scroll before the answer comes is safe.
        PtrClassicFrameLayout ptr = ((SubtotalFragment) meetings).mPtrClassicFrameLayout;
        ptr.autoRefresh(true);
        // The list is scrolled by its own height while the refresh is still in flight. The test
        // then waits until both the refresh and the reload have finished.
        list(meetings).scrollBy(0, list(meetings).getHeight());
        device.waitUntil(() -> count(meetings) == 2 && !ptr.isRefreshing(), 8000);
    }

    @Test
    public void withoutRecordsEachListPageSaysSo() throws Exception {
        SubtotalActivity activity = openSubtotals(FOLLOW_UPS, "20011");
        // Each empty list shows its own placeholder text.
        device.waitUntil(() -> texts(page(activity, 0).getView()).contains("暂无跟进记录"), 8000);
        Fragment meetings = openPage(activity, 1);
        device.waitUntil(() -> texts(meetings.getView()).contains("暂无面谈记录"), 8000);
    }

    @Test
    public void aBaseFollowUpIsStoredAndListed() throws Exception {
        SubtotalActivity activity = openSubtotals(FOLLOW_UPS, "20003");
        AddSubtotalFragment add = addPage(activity);
        View form = add.getView(), commit = form.findViewById(R.id.add_subtotal_commit);
        type(form, R.id.add_subtotal_content, "电话沟通，考虑中");
        String next = pickNextTime(add, 1);
        // Content and next time are not enough; commit stays disabled until a type is picked.
        assertFalse(commit.isEnabled());
        pickType(add, "3类：考虑中");
        assertTrue(commit.isEnabled());
        // A base type hides the give-up, meeting, appointment and preview boxes.
        assertShown(form, false, R.id.add_subtotal_give_up, R.id.add_subtotal_interview_time,
                R.id.add_subtotal_interview_time2, R.id.add_subtotal_preview_msg);

        tap(commit);
        // The content is cleared only once the app has the server's answer, so this wait also
        // waits for the commit.
        device.waitUntil(() -> text(form, R.id.add_subtotal_content).isEmpty(), 8000);
        // The server stores a type code, not the shown name: "3类" is stored as "30".
        assertEquals("30", server.customer("20003").get("cust_type"));
        // The server keeps next_visit in epoch seconds, so the picked text goes through seconds().
        assertEquals(seconds(next), server.customer("20003").get("next_visit"));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(add.getString(R.string.add_subtotal_succeed)));
        // The concatenation is empty only if both fields were cleared.
        assertEquals("", text(form, R.id.add_subtotal_next_time_text) + text(form, R.id.add_subtotal_customer_type_text));
        assertFalse(commit.isEnabled());
        Fragment history = openPage(activity, 0);
        device.waitUntil(() -> count(history) == 2, 8000);
        // The new follow-up is listed first, at row 0.
        assertEquals("小计内容：电话沟通，考虑中", row(history, 0).get(2));
    }

    @Test
    public void aGiveUpTakesAReasonAndClosesTheCustomer() throws Exception {
        AddSubtotalFragment add = addPage(openSubtotals(FOLLOW_UPS, "20006"));
        View form = add.getView();
        type(form, R.id.add_subtotal_content, "明确表示不需要");
        pickNextTime(add, 1);
        pickType(add, "0类：放弃客户");
        // The give-up type shows the reason box with a default reason.
        assertShown(form, true, R.id.add_subtotal_give_up);
        assertEquals("号码错误", text(form, R.id.add_subtotal_give_up_reason_type));
        tap(form, R.id.add_subtotal_give_up_reason_type);
        AbandonReasonDialog reasons = shown(add, AbandonReasonDialog.class);
        ((WheelView) reasons.getView().findViewById(R.id.customer_type)).setCurrentItem(2);
        tap(reasons.getView(), R.id.customer_type_ok);
        assertEquals("明确拒绝", text(form, R.id.add_subtotal_give_up_reason_type));

        tap(form, R.id.add_subtotal_commit);
        // A give-up is stored on the server as type "-1".
        device.waitUntil(() -> "-1".equals(server.customer("20006").get("cust_type")), 8000);
        assertEquals("3", server.customer("20006").get("giveup_reason"));
        // Once the app has the answer (the form is cleared), the give-up event closes the detail below.
        device.waitUntil(() -> text(form, R.id.add_subtotal_content).isEmpty(), 8000);
        assertTrue(device.settle(0).back().current() instanceof MainBoxActivity);
    }

    @Test
    public void aMeetingNeedsItsFieldsAndIsListedWithTheMeetings() throws Exception {
        SubtotalActivity activity = openSubtotals(FOLLOW_UPS, "20001");
        AddSubtotalFragment add = addPage(activity);
        View form = add.getView(), commit = form.findViewById(R.id.add_subtotal_commit);
        type(form, R.id.add_subtotal_content, "首次到店面谈");
        String next = pickNextTime(add, 1);
        pickType(add, "7类：首次面谈");
        // The first-meeting type shows the meeting boxes, but the question text stays hidden until
        // its switch is turned on.
        assertShown(form, true, R.id.add_subtotal_interview_time, R.id.add_subtotal_interview_place,
                R.id.add_subtotal_contract_value, R.id.add_subtotal_requirements, R.id.add_subtotal_customer_question,
                R.id.add_subtotal_remark);
        assertShown(form, false, R.id.add_subtotal_interview_time2, R.id.add_subtotal_customer_question_text);
        long start = seconds(next);
        assertEquals(next, text(form, R.id.add_subtotal_start_time));
        // The end defaults to one day after the start, 86400 s later: a start at 10:00 ends at
        // 10:00 the next day.
        assertEquals(start + 86400, seconds(text(form, R.id.add_subtotal_end_time)));
        assertEquals("门店", text(form, R.id.add_subtotal_interview_place_text));
        assertFalse(commit.isEnabled());
        type(form, R.id.add_subtotal_contract_value_text, "19800");
        type(form, R.id.add_subtotal_requirements_text, "35岁以内");
        // Commit needs the contract value and the requirements; the place is already filled in by
        // default.
        assertTrue(commit.isEnabled());
        tap(form, R.id.add_subtotal_customer_question_switch);
        assertShown(form, true, R.id.add_subtotal_customer_question_text);
        // Turning the question switch on makes its text required, so commit is disabled again
        // until the text is typed.
        assertFalse(commit.isEnabled());
        type(form, R.id.add_subtotal_customer_question_text, "担心服务效果");
        type(form, R.id.add_subtotal_remark_text, "带朋友来");
        assertTrue(commit.isEnabled());

        tap(commit);
        // The server counts meetings per customer; this one had none before.
        device.waitUntil(() -> (int) server.customer("20001").get("meets") == 1, 8000);
        Fragment meetings = openPage(activity, 1);
        device.waitUntil(() -> count(meetings) == 1, 8000);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        // Seconds are multiplied by 1000 for the millisecond Date the format expects. The row
        // reads "MM-dd HH:mm 至 MM-dd HH:mm".
        assertEquals(Arrays.asList(format.format(start * 1000) + " 至 " + format.format((start + 86400) * 1000), "展开",
                "择偶要求：35岁以内"), row(meetings, 0));
        tapRow(meetings, 0);
        assertTrue(row(meetings, 1).containsAll(Arrays.asList("门店", "19800元", "担心服务效果", "带朋友来")));
    }

    @Test
    public void anAppointmentIsListedWithTheTypedPlace() throws Exception {
        SubtotalActivity activity = openSubtotals(FOLLOW_UPS, "20004");
        AddSubtotalFragment add = addPage(activity);
        View form = add.getView(), commit = form.findViewById(R.id.add_subtotal_commit);
        type(form, R.id.add_subtotal_content, "约好周末到店");
        String next = pickNextTime(add, 2);
        pickType(add, "6类：预约到店");
        assertShown(form, true, R.id.add_subtotal_interview_time2, R.id.add_subtotal_interview_way,
                R.id.add_subtotal_expected_interview_place, R.id.add_subtotal_customer_intro, R.id.add_subtotal_preview_msg);
        assertShown(form, false, R.id.add_subtotal_interview_place);
        // The appointment time copies the picked next time, and the interview way defaults to
        // "到店面谈".
        assertEquals(next, text(form, R.id.add_subtotal_time2));
        assertEquals("到店面谈", text(form, R.id.add_subtotal_interview_way_text));
        assertFalse(commit.isEnabled());
        type(form, R.id.add_subtotal_customer_intro_text, "30岁，教师");
        // Only the introduction is required; commit is enabled before any expected place is typed.
        assertTrue(commit.isEnabled());
        type(form, R.id.add_subtotal_expected_interview_place_text, "国贸店三层");

        tap(commit);
        // Three visits means the two earlier follow-ups plus the new one.
        device.waitUntil(() -> (int) server.customer("20004").get("visits") == 3, 8000);
        Fragment history = openPage(activity, 0);
        device.waitUntil(() -> count(history) == 3, 8000);
        tapRow(history, 0);
        // The detail pads month and day with zeros, unlike the picker's text.
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(seconds(next) * 1000);
        assertTrue(row(history, 1).containsAll(Arrays.asList("预计面谈时间：", at, "预计面谈地点：", "国贸店三层")));
    }

    @Test
    public void aSignedCustomerKeepsTheDealType() throws Exception {
        SubtotalActivity activity = openSubtotals(SIGNED, "20008");
        AddSubtotalFragment add = addPage(activity);
        View form = add.getView();
        assertEquals("12类：成交客户", text(form, R.id.add_subtotal_customer_type_text));
        tap(form, R.id.add_subtotal_customer_type);
        // A signed customer's type cannot be changed, so tapping the type field opens no dialog.
        assertNull(find(add.getChildFragmentManager(), CustomerTypeDialog.class));
        type(form, R.id.add_subtotal_content, "回访，服务满意");
        pickNextTime(add, 3);

        tap(form, R.id.add_subtotal_commit);
        device.waitUntil(() -> (int) server.customer("20008").get("visits") == 1, 8000);
        // The deal type "12类" is stored as "80".
        assertEquals("80", server.customer("20008").get("cust_type"));
        Fragment history = openPage(activity, 0);
        device.waitUntil(() -> count(history) == 1, 8000);
        tapRow(history, 0);
        assertTrue(row(history, 1).contains("12类：成交客户"));
    }

    @Test
    public void thePreviewShowsTheInvitationForTheTypedTimeAndPlace() throws Exception {
        AddSubtotalFragment add = addPage(openFromMoreMenu("20010"));
        View form = add.getView();
        pickType(add, "6类：预约到店");
        tap(form, R.id.add_subtotal_preview_msg);
        // A preview needs a meeting time first.
        assertEquals("请选择面谈时间", lastToast());
        String next = pickNextTime(add, 1);
        assertEquals(next, text(form, R.id.add_subtotal_time2));
        // A place of a single blank is refused just like an empty one, and no preview opens.
        type(form, R.id.add_subtotal_expected_interview_place_text, " ");
        tap(form, R.id.add_subtotal_preview_msg);
        assertEquals("请填写面谈地点", lastToast());
        assertNull(find(add.getChildFragmentManager(), PreviewMsgDialog.class));

        type(form, R.id.add_subtotal_expected_interview_place_text, "国贸店三层");
        tap(form, R.id.add_subtotal_preview_msg);
        PreviewMsgDialog preview = shown(add, PreviewMsgDialog.class);
        // The invitation writes the date without leading zeros on month and day, for example "3月5日
        // 09:30".
        String when = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(seconds(next) * 1000);
        assertEquals("尊敬的冯先生，您好！诚邀您于" + when + "到国贸店三层面谈，届时张伟将在国贸店恭候您的光临。如有疑问请直接回复本短信。",
                text(preview.getView(), R.id.preview_msg_content));
        tap(preview.getView(), R.id.preview_msg_confirm);
        assertNull(find(add.getChildFragmentManager(), PreviewMsgDialog.class));
    }

    /** The other way in: the "more" menu of a row of today's follow-ups (the schedule tab). */
    private SubtotalActivity openFromMoreMenu(String custId) throws Exception {
        signIn("zhangwei", "crm123456");
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity && Device.dialog() == null, 8000);
        tap(device.current().findViewById(R.id.main_tab_call_list));
        ScheduleManagementFragment schedule = (ScheduleManagementFragment) find(
                device.current(MainBoxActivity.class).getSupportFragmentManager(), ScheduleManagementFragment.class);
        // rowOf finds the schedule row whose cust_id matches, and its more button is tapped.
        tap(rowOf(schedule.getView().findViewById(R.id.schedule_list),
                () -> ScheduleManagementFragment.getAdapter(schedule).getData(), c -> c.cust_id, custId), R.id.tem_schedu_more);
        tap(shown(schedule, MoreDialog.class).getView(), R.id.more_contact_subtotal);
        device.waitUntil(() -> device.current() instanceof SubtotalActivity, 8000);
        return device.current(SubtotalActivity.class);
    }

    private static Fragment page(SubtotalActivity activity, int index) {
        // Index 0 is the follow-up list and index 1 the meeting list, as the tests use them.
        return (Fragment) SubtotalActivity.getFragments(activity).get(index);
    }

    private Fragment openPage(SubtotalActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.subtotal_tab)).getTabAt(index).select();
        // Lets the selected tab's page come up before it is read.
        device.settle(0);
        return page(activity, index);
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.subtotal_list);
    }

    private static int count(Fragment page) {
        // This counts the adapter's items, including any expanded detail, not the children on
        // screen.
        return list(page).getAdapter().getItemCount();
    }

    /** The texts of the row as shown. */
    private static List<String> row(Fragment page, int index) {
        // The child index matches the adapter position only while the list has not scrolled.
        return texts(list(page).getChildAt(index));
    }

    private void tapRow(Fragment page, int index) {
        int before = count(page);
        tap(list(page).getChildAt(index));
        // A collapse is done once the count shrinks. An expand is done once the count grows and
        // the detail row is laid out; for example, with 2 rows, expanding row 0 needs 3 items and
        // at least 2 children.
        device.waitUntil(() -> count(page) < before || count(page) > before && list(page).getChildCount() > index + 1, 5000);
        device.settle(500); // the list's item animations
    }

    private static void assertShown(View form, boolean shown, int... ids) {
        for (int id : ids) {
            // The failure message names the box's resource entry, so a failure says which box was
            // wrong.
            assertEquals(form.getResources().getResourceEntryName(id), shown, form.findViewById(id).isShown());
        }
    }

    private static String day(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    private static long seconds(String time) throws Exception {
        // A single M and d also parse zero-padded values, so "3-5" and "03-05" give the same
        // moment. Milliseconds are divided by 1000 to get the seconds the server stores.
        return new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA).parse(time).getTime() / 1000;
    }
}
