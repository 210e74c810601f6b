/*
 * Drives the My and Tools tabs after sign-in. Each test sets the server's version record with
 * setVersion (version, url, forced flag, content). openMain signs in and waits for the main
 * screen. openMy also switches to the My tab, takes the fragment at index 3, and waits until the
 * name field has text, so later reads see loaded figures. Dialogs are found by a view id they
 * contain, and started intents are read from the Robolectric shadow of the application.
 */
package com.evsanix.crmcaller.ui.fragment.my;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.evsanix.crmcaller.AppTestSupport;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import crmhost.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My tab (figures, update check, environment switch, instructions, log out) and the Tools tab.
 */
public class MyTest extends AppTestSupport {

    /**
     * The download url offered by the update dialog. The forced test appends "?forced" to it.
     */
    private static final String URL = "http://127.0.0.1/crmcaller-1.1.0.apk";

    private MainBoxActivity openMain(String user, String pwd) throws Exception {
        signIn(user, pwd);
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity, 8000);
        return device.current(MainBoxActivity.class);
    }

    private MyFragment openMy(String user, String pwd) throws Exception {
        MainBoxActivity main = openMain(user, pwd);
        main.findViewById(R.id.main_tab_mine).performClick();
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().get(3);
        // The name arrives with the page load; waiting for it ensures the other figures are filled
        // too.
        device.waitUntil(() -> text(my.myName).length() > 0, 5000);
        return my;
    }

    @Test
    public void theMyPageShowsTheAgentsFiguresAndReloadsWhenShownAgain() throws Exception {
        server.setVersion("1.0.0", "", "0", "");
        MyFragment my = openMy("lina", "crm654321");
        assertEquals("李娜", text(my.myName));
        // Baseline call count; the reload below must show exactly one more.
        int calls = Integer.parseInt(text(my.myDial));
        assertEquals("当前版本：1.0.0", text(my.myVersion));
        assertEquals(my.getString(R.string.version_new_title), text(my.myVersionInfo));
        assertEquals("反馈邮箱：feedback@crm.example.com", text(my.myEmil));

        // A call and a newer version on the server; showing the tab again reloads the page.
        post("phone.php?action=1", "cust_id", "20013", "uid", "1002", "token", VipCache.getAgent().token);
        server.setVersion("1.1.0", "", "0", "");
        // Switching to the Tools tab and back makes the My tab show again, which reloads its page.
        device.current().findViewById(R.id.main_tab_msg).performClick();
        device.settle(0);
        device.current().findViewById(R.id.main_tab_mine).performClick();
        // Both values at once: an answer asked for before the version changed has the new count only.
        device.waitUntil(() -> text(my.myDial).equals(String.valueOf(calls + 1))
                && text(my.myVersionInfo).equals("发现新版本：1.1.0"), 5000);

        // "0" is no version.
        server.setVersion("0", "", "0", "");
        device.current().findViewById(R.id.main_tab_msg).performClick();
        device.settle(0);
        device.current().findViewById(R.id.main_tab_mine).performClick();
        device.waitUntil(() -> text(my.myVersionInfo).equals(my.getString(R.string.version_new_title)), 5000);
    }

    @Test
    public void theSilentCheckOffersAnUpdateOnceAndTheTapAlways() throws Exception {
        // A pending optional update with content. The silent check offers it on the login screen.
        server.setVersion("1.1.0", URL, "0", "修复若干问题");
        device.launch().waitUntil(() -> device.current() instanceof LoginActivity && dialogWith(R.id.update_content) != null, 8000);
        Dialog update = dialogWith(R.id.update_content);
        assertEquals("修复若干问题", text(update.findViewById(R.id.update_content)));
        // Cancel closes the dialog, and no dialog with update content remains.
        update.findViewById(R.id.cancel).performClick();
        assertNull(dialogWith(R.id.update_content));

        // Dismissed once, the main screen's silent check skips that url.
        MainBoxActivity main = openMain("zhangwei", "crm123456");
        // Gives the main screen's silent check 1000 ms to run; no dialog should appear.
        device.settle(1000);
        assertNull(dialogWith(R.id.update_content));

        // The tap on the version line shows it anyway; OK opens the url in the browser.
        main.findViewById(R.id.main_tab_mine).performClick();
        device.settle(0);
        // A tap on the version line runs the check in the foreground and shows the dialog even
        // after a dismissal.
        main.findViewById(R.id.My_vis).performClick();
        device.waitUntil(() -> dialogWith(R.id.update_content) != null, 5000);
        Dialog offered = dialogWith(R.id.update_content);
        assertEquals(main.getString(R.string.update), text(offered.findViewById(R.id.ok)));
        offered.findViewById(R.id.ok).performClick();
        // getNextStartedActivity takes the intent off the queue; it must be a view of the download
        // url.
        Intent browser = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(URL, browser.getDataString());
        assertFalse(offered.isShowing());
    }

    @Test
    public void aForcedUpdateCannotBeSkippedAndItsCancelClosesTheScreen() throws Exception {
        // Flag "1" marks the update as forced.
        server.setVersion("2.0.0", URL + "?forced", "1", "必须更新");
        MainBoxActivity main = openMain("wangfang", "crm888888");
        device.waitUntil(() -> dialogWith(R.id.update_content) != null, 5000);
        Dialog update = dialogWith(R.id.update_content);
        // A forced dialog cannot be cancelled. OK starts an activity, yet the dialog stays open.
        assertFalse(shadowOf(update).isCancelable());
        update.findViewById(R.id.ok).performClick();
        assertNotNull(shadowOf(Device.app()).getNextStartedActivity());
        assertTrue(update.isShowing());
        // Cancel on a forced update finishes the main screen.
        update.findViewById(R.id.cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLongPressOnTheVersionLineOffersTheEnvironments() throws Exception {
        server.setVersion("1.0.0", "", "0", "");
        MyFragment my = openMy("zhangwei", "crm123456");
        // performLongClick returns true only when a listener handled the press.
        assertTrue(my.myVis.performLongClick());
        // Picking one restarts the app (LoginTest covers the pick); the list is what shows here.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The environment list holds three entries.
        assertEquals(3, dialog.getListView().getCount());
        assertEquals(my.getString(R.string.api_change_title), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void theInstructionsShowAndClose() throws Exception {
        server.setVersion("1.0.0", "", "0", "");
        MyFragment my = openMy("zhangwei", "crm123456");
        my.myInstruc.performClick();
        Dialog guide = Device.dialog();
        assertNotNull(guide);
        guide.findViewById(R.id.ok).performClick();
        assertFalse(guide.isShowing());
    }

    @Test
    public void logOutAsksThenEndsTheLoginOnTheServer() throws Exception {
        server.setVersion("1.0.0", "", "0", "");
        MyFragment my = openMy("lina", "crm654321");
        // The token is kept before logout, so the server can be asked afterwards whether it still
        // works.
        String token = VipCache.getAgent().token;
        my.myQuit.performClick();
        assertTrue(device.visibleTexts().contains("确定退出登录吗？"));
        Device.dialog().findViewById(R.id.ok).performClick();
        device.waitUntil(() -> device.current() instanceof LoginActivity, 8000);
        // Logout clears the cached token to an empty string.
        assertEquals("", VipCache.getAgent().token);
        // The old token is now refused, and the server answers code -1.
        assertEquals(-1, post("mypage.php?", "type", "1", "uid", "1002", "token", token).getInt("code"));
    }

    @Test
    public void eachToolSaysItIsStillBeingBuilt() throws Exception {
        server.setVersion("1.0.0", "", "0", "");
        MainBoxActivity main = openMain("wangfang", "crm888888");
        main.findViewById(R.id.main_tab_msg).performClick();
        for (int id : new int[]{R.id.tool_daily, R.id.tool_call, R.id.tool_clue}) {
            // Clearing toasts on each pass makes lastToast report only this tool's tap.
            org.robolectric.shadows.ShadowToast.reset();
            device.settle(0);
            main.findViewById(id).performClick();
            assertEquals("功能正在研发,敬请期待", lastToast());
        }
    }
}
