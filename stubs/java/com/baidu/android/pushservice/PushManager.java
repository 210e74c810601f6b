// Stand-in for the Baidu push SDK, written from the app's callers (VipPushManager): startWork
// "binds" this install, stopWork unbinds it. There is no push server; each result is delivered as
// the service would, by an ACTION_RECEIVE broadcast to the app's own package (extras: see
// PushMessageReceiver). The channel id and user id are random 19-digit strings made once per
// install and kept in the app's private SharedPreferences file "baidu_pushservice".
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.zip.CRC32;

public final class PushManager {

    /** startWork login type: authenticate with the API key (the app passes 0). */
    public static final int LOGIN_TYPE_API_KEY = 0;
    /** onBind error code for an unknown login type or an empty API key. */
    public static final int ERROR_BIND_FAILED = 10001;

    private static final SecureRandom RANDOM = new SecureRandom();

    private PushManager() {
    }

    /** Reports onBind: error 0 with app id (CRC32 of the API key), user id and channel id. */
    public static void startWork(Context context, int loginType, String apiKey) {
        if (context == null) {
            return;
        }
        Intent intent = result(context, "bind");
        if (loginType != LOGIN_TYPE_API_KEY || TextUtils.isEmpty(apiKey)) {
            intent.putExtra("error_code", ERROR_BIND_FAILED);
        } else {
            SharedPreferences prefs = context.getSharedPreferences("baidu_pushservice", Context.MODE_PRIVATE);
            CRC32 crc = new CRC32();
            crc.update(apiKey.getBytes(StandardCharsets.UTF_8));
            intent.putExtra("error_code", 0);
            intent.putExtra("app_id", String.valueOf(crc.getValue()));
            intent.putExtra("user_id", stableId(prefs, "user_id"));
            intent.putExtra("channel_id", stableId(prefs, "channel_id"));
        }
        context.sendBroadcast(intent);
    }

    /** Reports onUnbind with error 0; the channel id is kept for the next bind. */
    public static void stopWork(Context context) {
        if (context != null) {
            Intent intent = result(context, "unbind");
            intent.putExtra("error_code", 0);
            context.sendBroadcast(intent);
        }
    }

    private static Intent result(Context context, String method) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("method", method);
        intent.putExtra("request_id", randomDigits(10));
        return intent;
    }

    private static synchronized String stableId(SharedPreferences prefs, String key) {
        String id = prefs.getString(key, null);
        if (TextUtils.isEmpty(id)) {
            id = randomDigits(19);
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    private static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder().append((char) ('1' + RANDOM.nextInt(9)));
        while (sb.length() < length) {
            sb.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return sb.toString();
    }
}
