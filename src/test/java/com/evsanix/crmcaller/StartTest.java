/*
 * Starts the app on the stub server and checks where the splash leads: to the login screen with no
 * stored agent, and to the main screen once signIn has stored one. It also checks that
 * AppController.onCreate loads the saved API setting, the base URL and the push channel id.
 */
package com.evsanix.crmcaller;

import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.crmcaller.consts.NetApiConsts;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;
import com.evsanix.crmcaller.ui.activity.SplashActivity;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: the splash, then the login or the main screen.
 */
public class StartTest extends AppTestSupport {

    @Test
    public void withNoStoredAgentTheSplashForwardsToTheLoginScreen() {
        device.launch();
        assertTrue(device.current() instanceof SplashActivity);
        device.waitUntil(() -> device.current() instanceof LoginActivity, 8000);
        LoginActivity login = device.current(LoginActivity.class);
        assertNotNull(login.loginEtUsername);
        assertEquals(login.getString(R.string.get_mobile_code), text(login.loginBtnMcode));
        assertTrue(device.visibleTexts().contains(login.getString(R.string.login)));
    }

    @Test
    public void withAStoredAgentTheSplashForwardsToTheMainScreen() throws Exception {
        signIn("zhangwei", "crm123456");
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity, 8000);
    }

    @Test
    public void theStartLoadsTheChosenEnvironmentAndTheCommonParameters() {
        // Saved by the API switch as its index + 1; read at the next start.
        SharedPreferencesUtils.save("API_SETTING_CHANGE_KEY", 1);
        // The channel id is set before onCreate so the common parameters built there carry it.
        J_SDK.getConfig().setBaiduChannelId("4711");
        AppController.getInstance().onCreate();
        assertEquals(1, J_SDK.getConfig().apiSetting);
        // A stored value of 1 selects the path /test/callassistant/ on the stub server's address.
        assertEquals(System.getProperty("crm.server") + "/test/callassistant/", NetApiConsts.BASE_URL);
        assertEquals("4711", VipNetManager.getInstance().getCommonParams().get("channel_id"));
    }
}
