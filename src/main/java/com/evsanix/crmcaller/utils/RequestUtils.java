/*
 * Builds and starts two network requests through RequestService: an app update check and an upload
 * of a crash log saved in the "sp_log" SharedPreferences store. The upload reads the stored
 * fields, skips sending when all five text fields are empty, and cleans the log text before it
 * goes into the request parameters.
 */
package com.evsanix.crmcaller.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.crmcaller.network.rxjava.RequestService;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import unnamed.ErrorLogUploadSubscriber;
import unnamed.VersionCheckSubscriber;

public class RequestUtils {

    /**
     * 获取app更新信息
     */
    public static void updateApp(Activity activity, boolean tag) {
        // The tag flag is passed unchanged to VersionCheckSubscriber, which receives the update
        // result; the "1" argument is sent as given.
        RequestService.getUpdate(activity, new VersionCheckSubscriber(tag, activity), "1");
    }

    public static void sendErrorLog(Context context) {
        String system = SharedPreferencesUtils.get("sp_log", "system", "");
        String device = SharedPreferencesUtils.get("sp_log", "device", "");
        String version = SharedPreferencesUtils.get("sp_log", "version", "");
        String log = SharedPreferencesUtils.get("sp_log", "log", "");
        String time = SharedPreferencesUtils.get("sp_log", "time", "");
        // Unlike the other fields, app_name defaults to "crmcaller", so it is left out of the
        // emptiness check below.
        String appName = SharedPreferencesUtils.get("sp_log", "app_name", "crmcaller");
        LogUtil.e("错误日志的参数信息：", "system:" + system + "|device:" + device + "|version:" + version + "|log：" + log + "|time:" + time);

        // An upload is sent if at least one of the five fields holds text; if all five are empty,
        // nothing is sent.
        if (!TextUtils.isEmpty(system) || !TextUtils.isEmpty(device) || !TextUtils.isEmpty(version) || !TextUtils.isEmpty(log) || !TextUtils.isEmpty(time)) {
            try {
                HashMap params = new HashMap<>();
                params.put("system", system);
                params.put("device", device);
                params.put("version", version);
                // Newlines become "~" first because "~" is an allowed character in sanitizeLog, so
                // line breaks survive as markers; for example "a\nb!" becomes "a~b".
                params.put("log", sanitizeLog(log.replace("\n", "~")));
                params.put("time", time);
                params.put("app_name", appName);
                RequestService.sendAppBreak(context, new ErrorLogUploadSubscriber(), params);
            } catch (Exception e) {
                // Any exception thrown while building or sending the request is logged here and
                // not rethrown.
                LogUtil.e(e);
            }
        }
    }

    /**
     * Deletes every character outside letters, digits, dot, space, parentheses, braces, slash,
     * colon and tilde, then trims the ends; for example " é(x)# " becomes "(x)".
     */
    private static String sanitizeLog(String log) throws PatternSyntaxException {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9. (){}/:~]");
        Matcher matcher = pattern.matcher(log);
        return matcher.replaceAll("").trim();
    }
}
