/*
 * Reads the distribution channel written into the installed APK. It finds the APK through
 * ApplicationInfo.sourceDir and hands the file to ChannelReader, which returns either the channel
 * name or the whole key-value map. When the path cannot be found, get returns null and getChannel
 * returns "10000" instead.
 */
package com.evsanix.agent.j_libs.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.ChannelReader;

import java.io.File;
import java.util.Map;

/**
 * 渠道获取相关的
 */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    /**
     * 获取渠道
     *
     * @param context Context
     * @return 渠道
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, "10000");//默认渠道
    }


    @Nullable
    private static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        ChannelInfo channelInfo = readChannelInfo(context);
        // A null ChannelInfo, whether from an empty path or from ChannelReader, gives
        // defaultValue.
        return channelInfo != null ? channelInfo.getChannel() : defaultValue;
    }

    /**
     * 从Apk中获取渠道信息
     *
     * @param context Context
     * @return 渠道信息(ChannelInfo)
     */
    @Nullable
    private static ChannelInfo readChannelInfo(@NonNull Context context) {
        String apkPath = getApkPath(context);
        return TextUtils.isEmpty(apkPath) ? null : ChannelReader.get(new File(apkPath));
    }


    /**
     * 获取键值对
     *
     * @param context Context
     * @param key     键
     * @return 键对应的值
     */
    @Nullable
    public static String get(@NonNull Context context, @NonNull String key) {
        Map<String, String> map = readChannelMap(context);
        // A null map gives null, and a key missing from the map gives null too, as Map.get does.
        return map == null ? null : map.get(key);
    }

    /**
     * 从Apk中获取渠道信息键值对
     *
     * @param context Context
     * @return 键值对
     */
    @Nullable
    private static Map<String, String> readChannelMap(@NonNull Context context) {
        String apkPath = getApkPath(context);
        return TextUtils.isEmpty(apkPath) ? null : ChannelReader.getMap(new File(apkPath));
    }

@Nullable
    private static String getApkPath(@NonNull Context context) {
        String apkPath = null;
        // Any Throwable, including errors, is logged and swallowed, so callers see a null path
        // instead of an exception.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                apkPath = appInfo.sourceDir;
            }
        } catch (Throwable e) {
            LogUtil.e(e);
        }
        return apkPath;
    }

}
