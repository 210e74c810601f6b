package com.evsanix.crmcaller;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.evsanix.agent.j_libs.J_LibsConfig;
import com.evsanix.agent.j_libs.rxjava.MyOkHttpClient;
import com.evsanix.agent.j_libs.utils.encryption.AES;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.data.entity.AgentEntity;
import com.evsanix.crmcaller.utils.DialogUtil;

import org.json.JSONObject;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import crmhost.Device;
import crmstub.CrmStubServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Each test class gets its own stub CRM server, and each test a fresh run of the app on it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static CrmStubServer server;
    protected Device device;

    @BeforeClass
    public static void startServer() {
        server = CrmStubServer.start(0);
        System.setProperty("crm.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Robolectric keeps static fields from one test to the next, where a device would start a new
     * process: the app's process-wide state is cleared here.
     */
    @Before
    public void freshProcess() throws Exception {
        setStatic(VipCache.class, "agent", null);
        setStatic(MyOkHttpClient.class, "instance", null);
        setStatic(J_LibsConfig.class, "baiduChannelId", "");
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        DialogUtil.getDialogs().clear();
        AppController.getInstance().initNetManager();
        device = new Device();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Logs the agent in on the server and stores it as the login screen does, so the next start
     * of the app is a signed-in one.
     */
    protected static AgentEntity signIn(String username, String password) throws Exception {
        post("login.php?action=get_mobile", "username", username);
        post("login.php?action=login_code", "username", username);
        JSONObject data = post("login.php?action=login_aut", "username", username, "password", AES.encrypt(password),
                "code", server.lastSmsCode(username)).getJSONObject("data");
        AgentEntity agent = VipCache.getAgent();
        agent.token = data.getString("token");
        agent.uid = data.getString("uid");
        agent.sex = data.optString("sex");
        VipCache.setAgent(agent);
        VipCache.getAgent().save_password(password);
        VipCache.getAgent().save_username(username);
        return agent;
    }

    protected static JSONObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The newest showing dialog that holds a view with that id. A loading dialog that the main
     * screen shows at about the same time is not taken for it.
     */
    protected static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
