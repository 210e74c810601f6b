/*
 * Holds the settings passed to J_SDK.start, whose public fields other classes read (MyOkHttpClient
 * reads logEnable). It also keeps a Baidu push channel id in a static field and copies it to
 * SharedPreferences so that it survives restarts. The setter writes both copies, and the getter
 * falls back to the stored copy when the static one is blank.
 */
package com.evsanix.agent.j_libs;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.agent.j_libs.utils.Util;

public class J_LibsConfig {

    //网络超时时间
    public long connectTimeoutRequest = 10 * 1000;
    public long readTimeoutRequest = 10 * 1000;

    //http超时时间
    public int timeoutHttpRequest = 10000;

    //重试次数
    public int retryHttpTimes = 1;
    /**
     * API版本设置
     * */
    public int apiSetting = 3;

    //日志输出
    public boolean logEnable = true;

    //Crash错误收集
    public boolean crashLogEnable = true;

    //crash错误信息是否发送至服务器
    public boolean sendErrorToServer = true;

    //百度PUSH的监听事件
    public PushMessageReceiver pushMessageReceiver;

    //百度通道Id
    private static String baiduChannelId = "";

    public void setBaiduChannelId(String baiduChannelId) {
        if (!Util.isBlankString(baiduChannelId)) {
            // The field is static, so every J_LibsConfig instance shares one id.
            J_LibsConfig.baiduChannelId = baiduChannelId;
            //存入sp
            SharedPreferencesUtils.save("sjjy_baidu_channel_id", baiduChannelId);
        }
    }
    public String getBaiduChannelId() {
        String baiduChannelId = J_LibsConfig.baiduChannelId;
        if (Util.isBlankString(baiduChannelId)) {
            // After a restart the static copy is empty, so the first read loads the persisted
            // value, or "" if none was saved, and caches it.
            baiduChannelId = SharedPreferencesUtils.get("sjjy_baidu_channel_id", "");
            J_LibsConfig.baiduChannelId = baiduChannelId;
        }
        return baiduChannelId;
    }

}
