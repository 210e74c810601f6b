package com.evsanix.crmcaller.consts;

import android.content.Context;

import com.evsanix.crmcaller.R;

/**
 * The server URLs of the chosen API environment. The server address is the crm_server setting,
 * or the system property "crm.server" when that is set.
 */
public class NetApiConsts {

    public static String BASE_URL;
    public static String BASE_SHOPHELPER_URL;

    /**
     * @param apiSetting the environment, 1-based, as in api_environments
     */
    public static void init(Context context, int apiSetting) {
        String server = System.getProperty("crm.server", context.getString(R.string.crm_server));
        String[] paths = context.getResources().getStringArray(R.array.api_base_paths);
        int index = Math.max(0, Math.min(apiSetting, paths.length) - 1);
        BASE_URL = server + paths[index];
        BASE_SHOPHELPER_URL = server + context.getResources().getStringArray(R.array.api_shophelper_paths)[index];
    }
}
