/*
 * Application entry point. It starts the SDK, then sets up crash handling, the API environment,
 * the shared request parameters, optional error upload and location, in that order. Later steps
 * read preferences and config through J_SDK, so the start call must come first.
 */
package com.evsanix.crmcaller;

import android.app.Application;

import com.evsanix.agent.j_libs.J_LibsConfig;
import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.agent.j_libs.managers.VipLocationManager;
import com.evsanix.agent.j_libs.utils.ChannelUtil;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.crmcaller.consts.NetApiConsts;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.utils.CrashHandler;
import com.evsanix.crmcaller.utils.RequestUtils;

import java.util.HashMap;

public class AppController extends Application {

    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code reached from the steps below can already use
        // getInstance.
        instance = this;
        J_LibsConfig config = new J_LibsConfig();
        // SharedPreferencesUtils and J_SDK.getConfig both depend on this, so it runs before either
        // is used.
        J_SDK.start(config, this);
        if (config.crashLogEnable) {
            CrashHandler.getInstance().init(this);
        }
        // The environment chosen on the API switch (saved as its index + 1).
        int apiSetting = SharedPreferencesUtils.get("API_SETTING_CHANGE_KEY", 0);
        // 0 is the default when nothing has been saved, and it keeps the environment from
        // J_LibsConfig. A saved 2 selects the second environment.
        if (apiSetting > 0) {
            config.apiSetting = apiSetting;
        }
        // Fixes the base URLs from the chosen environment before any network setup or request
        // below runs.
        NetApiConsts.init(this, config.apiSetting);
        initNetManager();
        // Error upload runs only when the config flag is set, and only after the network
        // parameters are in place.
        if (config.sendErrorToServer) {
            RequestUtils.sendErrorLog(this);
        }
        VipLocationManager.getInstance().init();
    }

    /**
     * The parameters every request carries.
     */
    public void initNetManager() {
        HashMap<String, String> params = new HashMap<>();
        params.put("channel_id", J_SDK.getConfig().getBaiduChannelId());
        params.put("channel", ChannelUtil.getChannel(this));
        VipNetManager.getInstance().setCommonParams(params);
    }
}
