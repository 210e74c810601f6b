/*
 * Robolectric tests of the messaging screens against a test server: the inbox with its paging,
 * pull-to-refresh, search and deletes, a conversation with sending and drafts, and a new message
 * addressed through the contact picker. Each test signs in, may first add or remove data through
 * server calls, and then opens the inbox from the process tab. The token field is set at sign-in
 * and is what send posts with, so send only works after a sign-in. Helpers find rows by customer
 * id, scroll them into view, synthesize touch drags and click dialog buttons by label. After each
 * action they settle the looper so that assertions see laid-out views.
 */
package com.evsanix.crmcaller.ui.fragment;

import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.evsanix.crmcaller.AppTestSupport;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.consts.NetApiConsts;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;
import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity;
import com.evsanix.crmcaller.ui.activity.message.MessageContactActivity;
import com.evsanix.crmcaller.ui.activity.message.NewMassageActivity;
import com.evsanix.crmcaller.ui.activity.process.CustomerDetailActivity;
import com.evsanix.crmcaller.ui.activity.process.FragmentContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import crmhost.Device;
import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages: the inbox, its search, a conversation, sending, a new message with the contact picker,
 * deleting one and several conversations. Agents: zhangwei (inbox, search, conversations, new
 * message, one delete), lina (several deleted), wangfang (no customers left).
 */
public class MessageTest extends AppTestSupport {

    /** With these, zhangwei has 11 conversations: a full first page and one row on the second. */
    private static final String[] FILL = {"20003", "20005", "20006", "20008", "20009", "20011"};

    /**
     * Set by openInbox or by a direct sign-in at the start of a test.
     */
    private String token;

    /** Signs in, gives every listed customer without messages one, and opens the inbox from the process tab. */
    private ListView openInbox(String user, String pwd, String... fill) throws Exception {
        token = signIn(user, pwd).token;
        // Only customers that have no messages yet get one, so running again does not raise the
        // counts the tests expect.
        for (String custId : fill) {
            if (server.messages(custId).isEmpty()) {
                send(custId, "资料已寄出，请查收。");
            }
        }
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity && Device.dialog() == null, 8000);
        device.current().findViewById(R.id.process_message_box).performClick();
        device.waitUntil(() -> device.current() instanceof FragmentContentActivity, 8000);
        ListView list = device.current().findViewById(R.id.lv_mess);
        // Gives up after 8000 ms; the list's count must pass 1, or the no-data view must show; the
        // final settle lays out the rows.
        device.waitUntil(() -> list.getCount() > 1 || shown(R.id.message_no_data), 8000).settle(100);
        return list;
    }

    private void send(String custId, String content) throws Exception {
        // The request carries the token, and the reply's code must be 1 or the test fails here.
        assertEquals(1, post("sms.php?action=send", "token", token, "cust_id", custId, "content", content).getInt("code"));
    }

    private boolean shown(int id) {
        // The lookup runs on the current activity each time, so the check follows screen changes.
        return device.current().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private View find(int id) {
        return device.current().findViewById(id);
    }

    private void click(int id) {
        find(id).performClick();
        device.settle(0);
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Positions whose item is not a MessageEntity are skipped, so the result holds only
            // conversations, in list order.
            if (list.getItemAtPosition(i) instanceof MessageEntity) {
                ids.add(((MessageEntity) list.getItemAtPosition(i)).cust_id);
            }
        }
        return ids;
    }

    /** The row of that customer, scrolled into view. */
    private View row(ListView list, String custId) {
        // The index in ids is used as the list position, which matches when no non-message item
        // comes before the conversations; the customer must be loaded.
        return child(list, ids(list).indexOf(custId));
    }

    private View child(ListView list, int position) {
        // setSelection scrolls the position into view; getChildAt takes an index among visible
        // children, so position 9 with first visible position 6 gives child 3.
        list.setSelection(position);
        device.settle(100);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickDialogButton(String label) {
        // Fails the assertion when the showing dialog has no view with exactly that text or its
        // click does nothing.
        assertTrue(clickText(Device.dialog().getWindow().getDecorView(), label));
    }

    private static boolean clickText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            // The first TextView whose text equals the label is clicked; the result is
            // performClick's, true only if a click listener ran.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks that customer in the contact list the screen opened; returns the row tapped. */
    private View pick(String custId) {
        device.waitUntil(() -> device.current() instanceof MessageContactActivity, 5000);
        RecyclerView contacts = (RecyclerView) find(R.id.contact_list);
        device.waitUntil(() -> contacts.getAdapter().getItemCount() > 0, 5000);
        // The adapter's data is searched by id to learn the position to scroll to; the last
        // matching entry decides it.
        List<CustomerEntity.DatalistBean> data = MessageContactActivity.getAdapter(device.current(MessageContactActivity.class)).getData();
        for (int i = 0; i < data.size(); i++) {
            if (custId.equals(data.get(i).cust_id)) {
                contacts.scrollToPosition(i);
            }
        }
        device.settle(100);
        // Children are views, not adapter positions, so after scrolling each laid-out row is
        // matched by the id text it shows.
        for (int i = 0; i < contacts.getChildCount(); i++) {
            if (custId.equals(text(contacts.getChildAt(i), R.id.item_contact_uid))) {
                contacts.getChildAt(i).performClick();
                return contacts.getChildAt(i);
            }
        }
        // Reached when no visible row shows the id after scrolling.
        throw new AssertionError(custId + " not in the contact list");
    }

    /** A finger moving over the view from one height to another, as a scroll or a pull. */
    private void drag(View view, float fromY, float toY) {
        // All events share the down time t; each move is 30 ms later than the one before, and the
        // up comes at t + 330.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Moves step linearly: from 800 to 20, step 5 is at 800 + (20 − 800) · 5 / 10 = 410.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, toY, 0));
        // Waits 300 ms of looper time so flings, loads and animations started by the gesture can
        // run.
        device.settle(300);
    }

    /**
     * A pull on the refresh frame above the list. Robolectric's clock stands while the looper runs,
     * so the frame's header animations are set to take no time; they then leave the header where
     * it is, and the finger first pushes back what the last pull left.
     */
    private void pullDown(ListView list) {
        PtrFrameLayout frame = (PtrFrameLayout) find(R.id.contact_ptr);
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        drag(frame, frame.getHeight() * 0.8f, 20);
        // The downward pull starts with the list showing its first row.
        child(list, 0);
        drag(frame, 20, frame.getHeight() * 0.8f);
    }

    @Test
    public void theInboxShowsOneRowPerConversationAndLoadsMorePages() throws Exception {
        ListView list = openInbox("zhangwei", "crm123456", FILL);
        // The seeded customers make eleven conversations, and only the first page of ten loads at
        // first.
        assertEquals(10, ids(list).size());
        View row = row(list, "20010");
        assertEquals("冯强", text(row, R.id.message_name));
        assertEquals("好的，明天见。", text(row, R.id.message));
        // The unread hint shows the count of unread messages; in the second row it is hidden.
        assertEquals("1", text(row, R.id.message_hint));
        assertEquals(View.GONE, row.findViewById(R.id.item_vip).getVisibility());
        assertEquals(R.drawable.icon_male, shadowOf(((ImageView) row.findViewById(R.id.item_sex)).getDrawable()).getCreatedFromResId());
        row = row(list, "20004");
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_vip).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.message_hint).getVisibility());
        // The time shows as month-day with the message's hour and minute; the text is also the
        // failure message.
        assertTrue(text(row, R.id.message_time), text(row, R.id.message_time).matches("\\d\\d-\\d\\d 14:30"));

        // Scrolling to the end loads page 2; a pull starts again from page 1.
        child(list, 9);
        drag(list, list.getHeight() - 10, 10);
        device.waitUntil(() -> ids(list).size() == 11, 5000);
        pullDown(list);
        // Page 1 alone replaces both pages; the settle lets any late page stay out before the
        // count is checked again.
        device.waitUntil(() -> ids(list).size() == 10, 5000).settle(300);
        assertEquals(10, ids(list).size());

        // Recreated by the system, the screen keeps the one inbox that is restored.
        ActivityController<FragmentContentActivity> again =
                Robolectric.buildActivity(FragmentContentActivity.class, device.current().getIntent()).setup().recreate();
        FragmentManager fragments = again.get().getSupportFragmentManager();
        // Exactly one fragment sits in the content container, and it is the one the activity holds
        // as current.
        assertEquals(1, fragments.getFragments().stream().filter(fragment -> fragment.getId() == R.id.content).count());
        assertSame(fragments.findFragmentById(R.id.content), again.get().currentFragment);
        // Ends the lifecycle of the recreated activity.
        again.pause().stop().destroy();
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        ListView list = openInbox("zhangwei", "crm123456", FILL);
        // Page 2 fails (nothing listens there), then a tap on the footer asks for it again.
        String server = NetApiConsts.BASE_URL;
        // Port 1 on the local host, so the page 2 request fails to connect.
        NetApiConsts.BASE_URL = "http://127.0.0.1:1/callassistant/";
        click(R.id.footer_load_listview_footer_box);
        // The footer's sub text appears once the page request has failed.
        device.waitUntil(() -> shown(R.id.footer_load_listview_sub_text), 5000);
        NetApiConsts.BASE_URL = server;
        device.settle(600); // the footer takes one tap per 500 ms
        // With the address back, the same footer tap asks for page 2 again and it arrives.
        click(R.id.footer_load_listview_footer_box);
        device.waitUntil(() -> ids(list).size() == 11, 5000);
    }

    @Test
    public void theSearchFiltersTheLoadedRowsAndOpensAConversation() throws Exception {
        openInbox("zhangwei", "crm123456");
        click(R.id.search_message);
        assertTrue(shown(R.id.search_box));
        // While the search overlay is up, the title bar is hidden but keeps its space.
        assertEquals(View.INVISIBLE, find(R.id.RL_title).getVisibility());
        SearchView search = (SearchView) find(R.id.search_view);
        ListView results = (ListView) find(R.id.search_list);
        // false keeps the query from being submitted; the results filter on the text as typed.
        search.setQuery("明天", false);
        device.waitUntil(() -> results.getCount() == 1, 5000).settle(100);
        assertEquals("冯强", text(results.getChildAt(0), R.id.message_name));
        search.setQuery("陈", false);
        // Matching takes in the customer's name as well as the message text.
        device.waitUntil(() -> results.getCount() == 1 && "陈静".equals(text(results.getChildAt(0), R.id.message_name)), 5000);
        results.getChildAt(0).performClick();
        device.waitUntil(() -> device.current() instanceof MessDetailActivity, 5000);
        assertEquals("20001", MessDetailActivity.getCustId(device.current(MessDetailActivity.class)));
        // Returning from the conversation leaves the overlay up until cancel is tapped.
        device.back();
        click(R.id.search_cancel);
        assertFalse(shown(R.id.search_box));
        assertTrue(shown(R.id.RL_title));

        // The back key closes the overlay first, then the inbox.
        click(R.id.search_message);
        device.back();
        assertFalse(shown(R.id.search_box));
        assertTrue(device.current() instanceof FragmentContentActivity);
    }

    @Test
    public void aConversationShowsBothSidesKeepsTheDraftAndOpensTheCustomer() throws Exception {
        ListView inbox = openInbox("zhangwei", "crm123456");
        row(inbox, "20001").performClick();
        device.waitUntil(() -> device.current() instanceof MessDetailActivity, 5000);
        ListView list = (ListView) find(R.id.messageLv);
        // The seeded conversation holds four messages, the agent's first and the customer's last.
        device.waitUntil(() -> list.getCount() == 4, 5000).settle(100);
        assertTrue(device.visibleTexts().contains("陈静"));
        View agent = child(list, 0);
        View customer = child(list, 3);
        assertEquals("我三点以后都有空。", text(customer, R.id.tvmessage));
        // The customer's bubble starts within the left quarter of the list, and the agent's ends
        // within the right quarter.
        assertTrue(customer.findViewById(R.id.tvmessage).getLeft() < list.getWidth() / 4);
        assertTrue(agent.findViewById(R.id.tvmessage).getRight() > list.getWidth() * 3 / 4);

        // A symbol in the text the keyboard composes is dropped; the rest stays.
        TextView field = (TextView) find(R.id.message_et);
        // The composing text goes through the field's input connection, as a keyboard would send
        // it.
        field.onCreateInputConnection(new EditorInfo()).setComposingText("下周再约\u00a9", 1);
        assertEquals("下周再约", text(field));
        // The draft stays with the customer, also when the detail's message icon opens the conversation.
        field.setText("下周再约");
        click(R.id.button_back);
        device.waitUntil(() -> device.current() instanceof FragmentContentActivity, 5000);
        row(inbox, "20001").performClick();
        device.waitUntil(() -> device.current() instanceof MessDetailActivity, 5000);
        assertEquals("下周再约", text(device.current().getWindow().getDecorView(), R.id.message_et));
        // The title's right icon opens the customer's detail; the name field filling shows that it
        // has loaded.
        click(R.id.img_right);
        device.waitUntil(() -> device.current() instanceof CustomerDetailActivity, 5000);
        device.waitUntil(() -> text(device.current().getWindow().getDecorView(), R.id.customer_detail_nick).length() > 0, 5000);
        click(R.id.customer_detail_msg);
        device.waitUntil(() -> device.current() instanceof MessDetailActivity, 5000);
        assertEquals("20001", MessDetailActivity.getCustId(device.current(MessDetailActivity.class)));
        assertEquals("下周再约", text(device.current().getWindow().getDecorView(), R.id.message_et));
    }

    @Test
    public void pullingDownAConversationPrependsTheOlderPage() throws Exception {
        token = signIn("zhangwei", "crm123456").token;
        // Tops the conversation up to twelve messages, each numbered by the count before it, so
        // there is more than one page of ten.
        while (server.messages("20006").size() < 12) {
            send("20006", "第" + server.messages("20006").size() + "条");
        }
        ListView inbox = openInbox("zhangwei", "crm123456");
        row(inbox, "20006").performClick();
        device.waitUntil(() -> device.current() instanceof MessDetailActivity, 5000);
        ListView list = (ListView) find(R.id.messageLv);
        // The first page holds the ten newest.
        device.waitUntil(() -> list.getCount() == 10, 5000).settle(100);
        pullDown(list);
        int all = server.messages("20006").size();
        device.waitUntil(() -> list.getCount() == all, 5000);
        // After the pull, the oldest message on the server sits at position 0 of the list.
        assertEquals(server.messages("20006").get(0).get("content"), ((MessageEntity) list.getItemAtPosition(0)).content);
    }

    @Test
    public void sendingAppendsTheBubbleAndRefreshesTheInbox() throws Exception {
        ListView inbox = openInbox("zhangwei", "crm123456");
        row(inbox, "20002").performClick();
        device.waitUntil(() -> device.current() instanceof MessDetailActivity, 5000);
        ListView list = (ListView) find(R.id.messageLv);
        device.waitUntil(() -> list.getCount() > 0, 5000);
        // Opening the conversation reads it and reloads the inbox; that reload must land before the send's.
        device.waitUntil(() -> row(inbox, "20002").findViewById(R.id.message_hint).getVisibility() == View.GONE, 5000);
        int before = list.getCount();
        TextView field = (TextView) find(R.id.message_et);
        // The send button stays disabled while the field is empty.
        assertFalse(find(R.id.message_send).isEnabled());
        field.setText("  下午三点见  ");
        assertTrue(find(R.id.message_send).isEnabled());
        click(R.id.message_send);
        device.waitUntil(() -> list.getCount() == before + 1, 5000);
        // Leading and trailing spaces are trimmed before sending, and the new message is stored
        // right after the earlier ones.
        assertEquals("下午三点见", server.messages("20002").get(before).get("content"));
        // After a send, the field is emptied and the button is disabled again.
        assertEquals("", field.getText().toString());
        assertFalse(find(R.id.message_send).isEnabled());
        // The inbox has reloaded once before the next send, so the two reloads cannot cross.
        device.waitUntil(() -> "下午三点见".equals(text(row(inbox, "20002"), R.id.message)), 5000);
        // A second message within five minutes shows no time of its own.
        field.setText("不见不散");
        click(R.id.message_send);
        device.waitUntil(() -> list.getCount() == before + 2, 5000).settle(100);
        View last = child(list, list.getCount() - 1);
        assertEquals("不见不散", text(last, R.id.tvmessage));
        assertEquals(View.GONE, last.findViewById(R.id.tv_sendtime).getVisibility());
        // Back in the inbox, the row shows the last message sent.
        device.back();
        device.waitUntil(() -> "不见不散".equals(text(row(inbox, "20002"), R.id.message)), 5000);
    }

    @Test
    public void aNewMessageGoesToTheCustomerPickedFromTheContactList() throws Exception {
        openInbox("zhangwei", "crm123456");
        click(R.id.new_message);
        device.waitUntil(() -> device.current() instanceof NewMassageActivity, 5000);
        NewMassageActivity screen = device.current(NewMassageActivity.class);
        // Nothing goes out before a contact is picked.
        screen.messageEt.setText("何女士，周六有空吗？");
        click(R.id.message_send);
        // Sending with no contact picked only raises this toast.
        assertEquals(screen.getString(R.string.please_select_contact), lastToast());
        click(R.id.message_contact);
        // A pull on the contact list starts again from page 1; a scroll before the answer comes is safe.
        device.waitUntil(() -> device.current() instanceof MessageContactActivity, 5000);
        MessageContactActivity picker = device.current(MessageContactActivity.class);
        RecyclerView contacts = (RecyclerView) find(R.id.contact_list);
        device.waitUntil(() -> contacts.getAdapter().getItemCount() > 1 && !picker.mContactPtr.isRefreshing(), 5000);
        // A refresh is started and the list is scrolled while its answer is pending, so the pick
        // below runs after both.
        picker.mContactPtr.autoRefresh(true);
        contacts.scrollBy(0, contacts.getHeight());
        View contact = pick("20011");
        assertEquals("何佳", text(contact, R.id.item_contact_name));
        // After the refresh, the contact list holds nine customers.
        assertEquals(9, ((RecyclerView) contact.getParent()).getAdapter().getItemCount());
        // Picking a contact returns to the same new-message screen, now addressed to that
        // customer.
        device.waitUntil(() -> device.current() == screen, 5000);
        ListView list = (ListView) find(R.id.messageLv);
        assertEquals("何佳", text(find(R.id.message_name)));
        // The picked customer's earlier messages load into the list.
        device.waitUntil(() -> list.getCount() == server.messages("20011").size(), 5000);

        screen.messageEt.setText("何女士，周六有空吗？");
        click(R.id.message_send);
        // Waits until the list again equals the server's count and the field has emptied.
        device.waitUntil(() -> list.getCount() == server.messages("20011").size() && text(screen.messageEt).isEmpty(), 5000);
        assertEquals("何女士，周六有空吗？", server.messages("20011").get(list.getCount() - 1).get("content"));

        // Leaving with text asks first: keep editing stays, quit leaves.
        screen.messageEt.setText("还有一件事");
        click(R.id.button_back);
        // The back key with text in the field shows the confirm dialog, whose message is this
        // string.
        assertTrue(device.visibleTexts().contains(screen.getString(R.string.message_hint)));
        clickDialogButton(screen.getString(R.string.message_go));
        device.settle(100);
        // Choosing to keep editing leaves the screen open.
        assertTrue(device.current() instanceof NewMassageActivity);
        click(R.id.button_back);
        clickDialogButton(screen.getString(R.string.message_quit));
        device.waitUntil(() -> device.current() instanceof FragmentContentActivity, 5000);
    }

    @Test
    public void aSecondPickedContactPagesFromItsNewestMessages() throws Exception {
        token = signIn("zhangwei", "crm123456").token;
        while (server.messages("20009").size() < 12) {
            send("20009", "第" + server.messages("20009").size() + "条");
        }
        openInbox("zhangwei", "crm123456");
        click(R.id.new_message);
        device.waitUntil(() -> device.current() instanceof NewMassageActivity, 5000);
        NewMassageActivity screen = device.current(NewMassageActivity.class);
        ListView list = (ListView) find(R.id.messageLv);
        // Picks two contacts in turn and pulls each one's list, so the second pick starts after a
        // pull on the first.
        for (String custId : new String[] {"20002", "20009"}) {
            click(R.id.message_contact);
            pick(custId);
            device.waitUntil(() -> device.current() == screen && list.getCount() > 0, 5000).settle(100);
            pullDown(list);
        }
        // After the pull, the second contact's list holds all of its messages.
        device.waitUntil(() -> list.getCount() == server.messages("20009").size(), 5000);
    }

    @Test
    public void aLongPressDeletesThatConversationOnce() throws Exception {
        ListView list = openInbox("zhangwei", "crm123456", FILL);
        // A long press on the row opens the delete dialog; true means the long click was handled.
        assertTrue(row(list, "20008").performLongClick());
        clickDialogButton(device.current().getString(R.string.dialog_ensure));
        // The extra second of looper time lets any further reload run before the counts are
        // checked.
        device.waitUntil(() -> server.messages("20008").isEmpty() && !ids(list).contains("20008"), 5000).settle(1000);
        // One reload after the delete: the full first page shows once.
        assertEquals(10, ids(list).size());
        // Ten ids with ten distinct values: no conversation shows twice.
        assertEquals(10, new HashSet<>(ids(list)).size());
    }

    @Test
    public void theSelectedConversationsAreDeletedTogether() throws Exception {
        // One delall request with both ids; the loop that sends it ends without an exception.
        ListView list = openInbox("lina", "crm654321", "20014", "20015", "20016");
        click(R.id.del_message);
        assertTrue(shown(R.id.message_del_box));
        // Delete mode swaps the operation bar for the delete bar.
        assertFalse(shown(R.id.message_operation));
        click(R.id.message_del);
        assertEquals("请至少选择一个删除对象", lastToast());
        click(R.id.message_del_all);
        // Select all marks all four rows and the button shows the count; a second tap clears the
        // selection.
        assertEquals("删除(4)", text(find(R.id.message_del)));
        click(R.id.message_del_all);
        assertEquals("删除", text(find(R.id.message_del)));
        row(list, "20014").performClick();
        device.settle(0);
        // In delete mode, a tap on a row toggles its selection instead of opening it.
        row(list, "20015").performClick();
        device.settle(0);
        assertEquals("删除(2)", text(find(R.id.message_del)));
        click(R.id.message_del);
        clickDialogButton(device.current().getString(R.string.dialog_ensure));
        device.waitUntil(() -> ids(list).size() == 2, 5000);
        assertTrue(server.messages("20014").isEmpty() && server.messages("20015").isEmpty());
        // The two unselected conversations stay, and the bars switch back.
        assertTrue(ids(list).contains("20013") && ids(list).contains("20016"));
        assertFalse(shown(R.id.message_del_box));
        assertTrue(shown(R.id.message_operation));
    }

    @Test
    public void withNoCustomersTheInboxAndTheContactListSayTheyAreEmpty() throws Exception {
        token = signIn("wangfang", "crm888888").token;
        for (String custId : new String[] {"20021", "20022", "20024", "20025"}) {
            // Gives up every customer of this agent so neither list has anything to show; the
            // reply is not checked.
            post("customer_process.php?action=giveup", "token", token, "cust_id", custId, "cust_type_reason", "6");
        }
        openInbox("wangfang", "crm888888");
        assertTrue(shown(R.id.message_no_data));
        click(R.id.new_message);
        device.waitUntil(() -> device.current() instanceof NewMassageActivity, 5000);
        click(R.id.message_contact);
        device.waitUntil(() -> device.current() instanceof MessageContactActivity, 5000);
        // The contact picker shows its own no-data view.
        device.waitUntil(() -> shown(R.id.contact_no_data), 5000);
    }
}
