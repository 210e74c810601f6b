/*
 * Stores the configuration and Context given to start in static fields so any class can reach
 * them. start must run first, because getConfig and getContext return null until it does.
 */
package com.evsanix.agent.j_libs;

import android.content.Context;

public class J_SDK {

    private static J_LibsConfig config;
    private static Context context;

    /**
     * SDK初始化
     * @param config 配置
     * */
    public static void start(J_LibsConfig config, Context context) {
        J_SDK.config = config;
        J_SDK.context = context;
    }

    public static J_LibsConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        return context;
    }
}
