package com.evsanix.crmcaller.utils;

import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.AppTestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The crash log: saved by the crash handler the start installs (its uncaughtException ends the
 * process, so it is not called here), sent at the next start, cleared once the server has it.
 */
public class CrashLogTest extends AppTestSupport {

    private static String saved(String key) {
        return SharedPreferencesUtils.get("sp_log", key, "");
    }

    @Test
    public void aSavedCrashIsSentAtTheNextStartAndThenCleared() {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        CrashHandler.getInstance().saveCrashInfo(new IllegalStateException("boom"));
        assertTrue(saved("log"), saved("log").startsWith("java.lang.IllegalStateException: boom\n\tat "));
        assertTrue(saved("time"), saved("time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        int before = server.breakLogs().size();
        AppController.getInstance().onCreate();
        device.waitUntil(() -> saved("log").isEmpty(), 8000);
        Map<String, String> log = server.breakLogs().get(before);
        assertTrue(log.get("log"), log.get("log").startsWith("java.lang.IllegalStateException: boom~at "));
        assertTrue(log.get("system"), log.get("system").startsWith("Android "));
        assertEquals("1.0.0", log.get("version"));
        assertEquals("crmcaller", log.get("app_name"));
        assertTrue(saved("device").isEmpty() && saved("time").isEmpty());
    }

    @Test
    public void aCrashLogTheServerDidNotGetIsKeptForTheStartAfter() throws Exception {
        CrashHandler.getInstance().saveCrashInfo(new IllegalStateException("unsent"));
        String url = System.getProperty("crm.server");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("crm.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            int before = server.breakLogs().size();
            AppController.getInstance().onCreate();
            device.waitUntil(() -> ShadowLog.getLogsForTag("J_NET").stream().anyMatch(l -> l.msg.startsWith("错误日志上传失败")), 8000);
            assertEquals(before, server.breakLogs().size());
            assertTrue(saved("log"), saved("log").startsWith("java.lang.IllegalStateException: unsent"));
        } finally {
            System.setProperty("crm.server", url);
        }
    }
}
