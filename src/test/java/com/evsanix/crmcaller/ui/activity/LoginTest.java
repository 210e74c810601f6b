/*
 * Login scenarios run through the real LoginActivity against the stub server. openLogin launches
 * the app to the login screen. loginScreenWithCode also enters a user name, waits for the mobile
 * lookup to enable the code button, requests an SMS code and waits for the countdown to start. The
 * tests then check input validation, the success and error paths, the API switch and an expired
 * token.
 */
package com.evsanix.crmcaller.ui.activity;

import android.app.AlertDialog;
import android.widget.ListView;

import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.crmcaller.AppTestSupport;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.consts.NetApiConsts;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import crmhost.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Login by password and SMS code, the forgotten password, the API switch and logging out.
 */
public class LoginTest extends AppTestSupport {

    private LoginActivity openLogin() {
        device.launch().waitUntil(() -> device.current() instanceof LoginActivity, 8000);
        return device.current(LoginActivity.class);
    }

    /**
     * The code button becomes enabled only after the lookup for the typed name succeeds. It is
     * disabled again while the countdown runs, which is the signal that the code was sent.
     */
    private LoginActivity loginScreenWithCode(String username) {
        LoginActivity login = openLogin();
        login.loginEtUsername.setText(username);
        device.waitUntil(() -> login.loginBtnMcode.isEnabled(), 5000);
        login.loginBtnMcode.performClick();
        device.waitUntil(() -> server.lastSmsCode(username) != null && !login.loginBtnMcode.isEnabled(), 5000);
        return login;
    }

    @Test
    public void theUserNameLooksUpTheMobileAndAnUnknownOneResetsIt() {
        LoginActivity login = openLogin();
        login.loginEtUsername.setText("zhangwei");
        device.waitUntil(() -> login.loginBtnMcode.isEnabled(), 5000);
        // The lookup for a known user fills the mobile field with a masked number.
        assertEquals("138****8001", text(login.loginEtMobile));

        login.loginEtUsername.setText("nobody");
        // For an unknown name the field falls back to its hint text and the code button stays
        // disabled.
        device.waitUntil(() -> text(login.loginEtMobile).equals(login.getString(R.string.phone_number)), 5000);
        assertFalse(login.loginBtnMcode.isEnabled());
    }

    @Test
    public void theCodeButtonSendsTheCodeAndCountsDown() {
        LoginActivity login = loginScreenWithCode("zhangwei");
        assertTrue(lastToast(), lastToast().startsWith("验证码已发送"));
        assertTrue(text(login.loginBtnMcode), text(login.loginBtnMcode).matches("\\d+秒后获取"));
        // Like the two other login requests, the code request goes out without a token.
        String codeRequest = ShadowLog.getLogsForTag("J_NET").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("request----post---->>") && msg.contains("action=login_code")).findFirst().orElse("");
        assertTrue(codeRequest, codeRequest.contains("username=zhangwei") && !codeRequest.contains("token="));
    }

    @Test
    public void theInputsAreCheckedInOrderBeforeAnyRequest() {
        LoginActivity login = openLogin();
        // This is the visit count before anything is typed. It is used to find the lookup that
        // typing the name sends.
        int visits = server.visitLog().size();
        login.doLogin();
        assertEquals(login.getString(R.string.please_input_crm_username), lastToast());
        login.loginEtUsername.setText("nobody");
        // The test waits for the lookup so the count taken next includes it. Then no validation
        // failure below may add a visit.
        device.waitUntil(() -> server.visitLog().stream().skip(visits)
                .anyMatch(visit -> visit.get("url").contains("get_mobile")), 5000);
        int lookedUp = server.visitLog().size();
        login.doLogin();
        // The inputs are checked in this order: user name, then password presence, then password
        // length ("12345", 5 characters, fails), then the code ("123456" passes the length check
        // and fails on the missing code).
        assertEquals(login.getString(R.string.please_input_crm_pwd), lastToast());
        login.loginEtPassword.setText("12345");
        login.doLogin();
        assertEquals(login.getString(R.string.input_pwd_error), lastToast());
        login.loginEtPassword.setText("123456");
        login.doLogin();
        assertEquals(login.getString(R.string.input_mcode_error), lastToast());
        device.settle(300);
        assertEquals(lookedUp, server.visitLog().size());
    }

    @Test
    public void theRightPasswordAndCodeLogTheAgentIn() {
        LoginActivity login = loginScreenWithCode("zhangwei");
        login.loginEtPassword.setText("crm123456");
        login.loginEtMcode.setText(server.lastSmsCode("zhangwei"));
        login.loginSubmitBtn.performClick();
        device.waitUntil(() -> device.current() instanceof MainBoxActivity, 8000);
        assertEquals("1001", VipCache.getAgent().uid);
        assertEquals(32, VipCache.getAgent().token.length());
        // The user name and password are kept scrambled and read back as typed.
        assertEquals("zhangwei", VipCache.getAgent().get_username());
        assertEquals("crm123456", VipCache.getAgent().get_password());
    }

    @Test
    public void anUnreachableServerIsReportedAsANetworkError() {
        LoginActivity login = openLogin();
        // The base URL is changed after the launch, so only the lookup started by typing goes to
        // the unreachable port.
        NetApiConsts.BASE_URL = "http://127.0.0.1:1/callassistant/";
        login.loginEtUsername.setText("zhangwei");
        device.waitUntil(() -> "网络错误,请检查网络".equals(lastToast()), 5000);
        assertEquals(login.getString(R.string.phone_number), text(login.loginEtMobile));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        LoginActivity login = loginScreenWithCode("zhangwei");
        login.loginEtPassword.setText("crm123456");
        // The test picks a code that differs from the one the server sent.
        login.loginEtMcode.setText("000000".equals(server.lastSmsCode("zhangwei")) ? "111111" : "000000");
        login.loginSubmitBtn.performClick();
        device.waitUntil(() -> "验证码错误，请重新获取".equals(lastToast()), 5000);
        assertTrue(device.current() instanceof LoginActivity);
    }

    @Test
    public void theForgottenPasswordPointsToTheCrm() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_forget_btn).performClick();
        assertTrue(device.visibleTexts().contains(login.getString(R.string.please_get_pwd_from_crm)));
    }

    @Test
    public void aLongPressSwitchesTheApiEnvironment() {
        LoginActivity login = openLogin();
        // A long press on the forgotten-password button opens a list of three environments.
        login.findViewById(R.id.login_forget_btn).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView items = dialog.getListView();
        assertEquals(3, items.getCount());
        // The restart that follows (after 500 ms) ends the process, so the looper is not run here.
        items.performItemClick(items.getChildAt(1), 1, 1);
        // Item 1 is saved as 2, its index plus one.
        assertEquals(2, (int) SharedPreferencesUtils.get("API_SETTING_CHANGE_KEY", 0));
    }

    @Test
    public void anExpiredLoginLandsOnTheLoginScreenOnce() throws Exception {
        String token = signIn("zhangwei", "crm123456").token;
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity && Device.dialog() == null, 8000);
        // The server forgets the token; the next request of the app gets code -1.
        okhttp3.Request logout = new okhttp3.Request.Builder().url(server.baseUrl() + "logout.php?token=" + token).build();
        new okhttp3.OkHttpClient().newCall(logout).execute().close();
        // Opening the mine tab sends a request that now gets code -1.
        device.current().findViewById(R.id.main_tab_mine).performClick();
        device.waitUntil(() -> device.current() instanceof LoginActivity, 8000);
        int visits = server.visitLog().size();
        // After settling, the app must still be on the login screen and have sent fewer than three
        // more requests, and the stored token must be "", showing the redirect happened only once.
        device.settle(1500);
        assertTrue(device.current() instanceof LoginActivity);
        assertTrue(server.visitLog().size() - visits < 3);
        assertEquals("", VipCache.getAgent().token);
    }
}
