/*
 * Wraps android.util.Log so that each call checks the SDK config first. Before J_SDK has a config,
 * or while logEnable is off, every call returns without logging.
 */
package com.evsanix.agent.j_libs.utils;

import android.util.Log;

import com.evsanix.agent.j_libs.J_SDK;

/**
 * Logs only while the SDK config has logEnable set.
 */
public class LogUtil {

    private static final String TAG = "J_LIBS";

    private static boolean enabled() {
        // The config is read again on every call, so changing logEnable takes effect from the next
        // log line.
        return J_SDK.getConfig() != null && J_SDK.getConfig().logEnable;
    }

    public static void d(String tag, String msg) {
        if (enabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        if (enabled()) {
            // Logs under the fixed tag. A throwable with no message logs the text "null" but still
            // logs its stack trace.
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }
}
