/*
 * Tests run the app against the stub CRM server and check four things: the push channel id it
 * binds, how push broadcasts are handled, that a location fix goes out with login requests, and
 * the channel read from a rewritten APK. The helpers build on each other. openMain signs in and
 * launches to the main screen. openInbox opens the inbox from there and returns a baseline count
 * of inbox loads. visits counts, in the server's visit log, only requests tagged with the
 * signed-in agent's uid, so later assertions compare against that baseline.
 */
package com.evsanix.crmcaller;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.ui.activity.MainBoxActivity;
import com.evsanix.crmcaller.ui.activity.SplashActivity;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;
import com.evsanix.crmcaller.ui.activity.process.FragmentContentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import crmhost.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push registration and notifications, the location sent with login requests, and the APK channel.
 * (The crash log: utils.CrashLogTest.)
 */
public class PushLocationChannelTest extends AppTestSupport {

    /**
     * signIn stores the agent first, so the launch goes straight to the main screen and skips the
     * login screen.
     */
    private void openMain(String user, String pwd) throws Exception {
        signIn(user, pwd);
        device.launch().waitUntil(() -> device.current() instanceof MainBoxActivity && Device.dialog() == null, 8000);
    }

    /** The inbox, opened from the main screen; returns how often it has been loaded. */
    private long openInbox(String user, String pwd) throws Exception {
        openMain(user, pwd);
        device.current().findViewById(R.id.process_message_box).performClick();
        // Waiting for at least one readnew visit and then settling 1000 ms lets the opening loads
        // finish, so the count returned does not include them.
        device.waitUntil(() -> device.current() instanceof FragmentContentActivity && visits("sms.php?action=readnew") > 0, 8000);
        device.settle(1000);
        return visits("sms.php?action=readnew");
    }

    /**
     * The extras are read as key, value pairs. For example, push(a, "title", "x") puts one string
     * extra "title" = "x". setPackage limits the broadcast to the app's own receivers.
     */
    private static void push(String action, String... extras) {
        Intent intent = new Intent(action).setPackage(Device.app().getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Device.app().sendBroadcast(intent);
    }

    /** The signed-in agent's calls of that endpoint, as the app reported them. */
    private static long visits(String endpoint) {
        // For example, uid "1001" gives "&uid=1001", so another agent's requests in the shared log
        // are not counted.
        String agent = "&uid=" + VipCache.getAgent().uid;
        return server.visitLog().stream().filter(v -> v.get("url").contains(endpoint) && v.get("url").contains(agent)).count();
    }

    @Test
    public void theMainScreenBindsPushAndTheServerKeepsTheChannelForTheAgent() throws Exception {
        openMain("zhangwei", "crm123456");
        // The app reports its channel id to the server asynchronously, so the test waits for the
        // server to have one for this agent.
        device.waitUntil(() -> !server.pushChannelId("zhangwei").isEmpty(), 8000);
        String channelId = J_SDK.getConfig().getBaiduChannelId();
        // The channel id is expected to be exactly 19 digits. The same value must be held by the
        // SDK config, the server and the common request parameters.
        assertTrue(channelId, channelId.matches("\\d{19}"));
        assertEquals(channelId, server.pushChannelId("zhangwei"));
        assertEquals(channelId, VipNetManager.getInstance().getCommonParams().get("channel_id"));
    }

    @Test
    public void aTypeOneNotificationReloadsTheInboxAndAClickWithCurrentOpensTheSplash() throws Exception {
        long loads = openInbox("lina", "crm654321");

        push(PushMessageReceiver.ACTION_MESSAGE, "message_type", "notification", "title", "新消息",
                "description", "客户来信", "custom_content", "{\"type\":1}");
        // A notification whose custom_content has type 1 must cause one more readnew call than the
        // baseline from openInbox.
        device.waitUntil(() -> visits("sms.php?action=readnew") > loads, 5000);

        // A click whose custom_content carries "current" opens the splash and passes the value on
        // as the "current" extra.
        push(PushMessageReceiver.ACTION_NOTIFICATION_CLICK, "title", "新消息", "custom_content", "{\"current\":\"2\"}");
        device.waitUntil(() -> device.current() instanceof SplashActivity, 5000);
        assertEquals("2", device.current().getIntent().getStringExtra("current"));
    }

    @Test
    public void otherNotificationsAndClicksWithoutCurrentDoNothing() throws Exception {
        long loads = openInbox("wangfang", "crm888888");

        // Type 2, a missing type and text that is not JSON must all be ignored.
        for (String content : new String[]{"{\"type\":2}", "{\"id\":1}", "not json"}) {
            push(PushMessageReceiver.ACTION_MESSAGE, "message_type", "notification", "custom_content", content);
        }
        // An empty current, a JSON null, a missing key, text that is not JSON and a missing extra
        // must not open the splash.
        for (String content : new String[]{"{\"current\":\"\"}", "{\"current\":null}", "{}", "not json", null}) {
            push(PushMessageReceiver.ACTION_NOTIFICATION_CLICK, "custom_content", content);
        }
        // After settling, the count must still equal the baseline and the inbox must still be the
        // current screen.
        device.settle(1000);
        assertEquals(loads, visits("sms.php?action=readnew"));
        assertTrue(device.current() instanceof FragmentContentActivity);
    }

    @Test
    public void theFixFoundAfterTheStartIsSentWithTheLoginRequests() {
        // The app's start (AppController) has asked the location manager for fixes; one arrives.
        LocationManager locationManager = (LocationManager) Device.app().getSystemService(Context.LOCATION_SERVICE);
        // The fix gets a current time, which is then injected through the shadow location manager.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        device.settle(0);
        // One fix is enough: the client stops.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());

        // Typing a user name sends the get_mobile request. That request is read from the J_NET log
        // to see the coordinates appended to it.
        device.launch().waitUntil(() -> device.current() instanceof LoginActivity, 8000);
        device.current(LoginActivity.class).loginEtUsername.setText("zhangwei");
        device.waitUntil(() -> device.current(LoginActivity.class).loginBtnMcode.isEnabled(), 5000);
        String sent = ShadowLog.getLogsForTag("J_NET").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("request----post---->>") && msg.contains("login.php?action=get_mobile"))
                .findFirst().orElse("");
        // The coordinates go out as the decimal text of the doubles, so 31.2304 is sent as
        // "c_latitude=31.2304".
        assertTrue(sent, sent.contains("&c_latitude=31.2304") && sent.contains("&c_longitude=121.4737"));
    }

    @Test
    public void theChannelWrittenIntoTheApkGoesWithEveryRequest() throws Exception {
        // Without a channel block in the package, the common parameter is "10000".
        assertEquals("10000", VipNetManager.getInstance().getCommonParams().get("channel"));

        // The package with a channel block put into its signing block, as the channel tool writes it.
        byte[] apk = Files.readAllBytes(new File(Device.app().getApplicationInfo().sourceDir).toPath());
        // The end-of-central-directory record is taken as the last 22 bytes, which holds only when
        // the ZIP has no comment. Its field at offset 16 is the central directory offset.
        int eocd = apk.length - 22;
        int directory = ByteBuffer.wrap(apk).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16);
        byte[] value = "{\"channel\":\"huawei\"}".getBytes(StandardCharsets.UTF_8);
        // The value {"channel":"huawei"} has 20 bytes, so the block has 8 + 12 + 20 + 24 = 64
        // bytes. The leading and trailing size fields hold 56, which excludes the first size
        // field, and the pair's length field holds 4 + 20 = 24.
        ByteBuffer block = ByteBuffer.allocate(8 + 12 + value.length + 24).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(block.capacity() - 8).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(block.capacity() - 8).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer out = ByteBuffer.allocate(apk.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // The block goes in directly before the central directory, where a signing block sits.
        out.put(apk, 0, directory).put(block.array()).put(apk, directory, apk.length - directory);
        // The end record moves forward by the block's length, so its offset field is rewritten at
        // eocd + 64 + 16 to point at the central directory, now at directory + 64.
        out.putInt(eocd + block.capacity() + 16, directory + block.capacity());
        File channelled = File.createTempFile("crmcaller", ".apk");
        channelled.deleteOnExit();
        Files.write(channelled.toPath(), out.array());
        // onCreate reads the channel again from the rewritten file that sourceDir now points to.
        Device.app().getApplicationInfo().sourceDir = channelled.getPath();

        AppController.getInstance().onCreate();
        assertEquals("huawei", VipNetManager.getInstance().getCommonParams().get("channel"));
        openMain("zhangwei", "crm123456");
        // A main screen request carrying &channel=huawei shows that the new channel goes out with
        // requests.
        device.waitUntil(() -> server.visitLog().stream().anyMatch(v -> v.get("url").contains("customer_process.php?action=index")
                && v.get("url").contains("&channel=huawei")), 8000);
    }
}
