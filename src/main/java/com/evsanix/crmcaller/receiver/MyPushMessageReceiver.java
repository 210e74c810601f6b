/*
 * Receives Baidu push callbacks. A successful bind stores the channel id, sets up the network
 * manager and registers the device with the server. A clicked notification whose custom content
 * has a "current" value opens SplashActivity with that value. An arrived notification of type 1
 * posts an event to refresh the message list. The remaining callbacks only log their arguments.
 */
package com.evsanix.crmcaller.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.activity.SplashActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PushBindSubscriber;

public class MyPushMessageReceiver extends PushMessageReceiver {

    public static final String TAG = "J_PUSH";

    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode
                + " appid=" + appid + " userId=" + userId + " channelId="
                + channelId + " requestId=" + requestId;
        LogUtil.d(TAG, responseString);

        // 绑定成功
        if (errorCode == 0) {

            J_SDK.getConfig().setBaiduChannelId(channelId);

            AppController.getInstance().initNetManager();

            //将用户绑定到服务策略端
            RequestService.bindPush(context, new PushBindSubscriber(this));
        }
    }

    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        // Pass-through messages are logged only, with no further handling.
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        LogUtil.d(TAG, messageString);
    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContent) {
        LogUtil.d(TAG, "通知点击 title=\"" + title + "\" description=\"" + description + "\" customContent="
                + customContent);

        // customContent must be a JSON object with a non-null, non-empty "current" field.
        // Otherwise no activity is started. Malformed JSON is logged and ignored.
        if (!TextUtils.isEmpty(customContent)) {
            try {
                JSONObject customJson;

                customJson = new JSONObject(customContent);
                if (!customJson.isNull("current")) {
                    String current = customJson.getString("current");
                    if (!TextUtils.isEmpty(current)) {

                        Intent intent = new Intent();
                        intent.setClass(context.getApplicationContext(), SplashActivity.class);
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("current", current);
                        context.getApplicationContext().startActivity(intent);
                    }
                }
            } catch (JSONException e) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context      上下文
     * @param errorCode    错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
     * @param successTags  设置成功的tag
     * @param failTags     设置失败的tag
     * @param requestId    分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        // Tag results are only logged, so a failure here has no effect on app state.
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        LogUtil.d(TAG, responseString);
    }

    /**
     * delTags() 的回调函数。
     *
     * @param context      上下文
     * @param errorCode    错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
     * @param successTags  成功删除的tag
     * @param failTags     删除失败的tag
     * @param requestId    分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        LogUtil.d(TAG, responseString);
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示列举tag成功；非0表示失败。
     * @param tags      当前应用设置的所有tag。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        LogUtil.d(TAG, responseString);
    }

    /**
     * PushManager.stopWork() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示从云推送解绑定成功；非0表示失败。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        // Unbinding is only logged, and the stored channel id is left as it is.
        LogUtil.d(TAG, responseString);
    }

    @Override
    public void onNotificationArrived(Context context, String title, String content, String msg) {

        LogUtil.d(TAG, "通知到达----title:" + title + "|content:" + content + "|msg:" + msg);

        try {
            if (!Util.isBlankString(msg)) {

                JSONObject object = new JSONObject(msg);

                // A message without a "type" key is ignored.
                if (!object.has("type")) {
                    return;
                }

                // optInt gives 0 for a non-numeric type. Only type 1 is handled, and every other
                // value falls through silently.
                int type = object.optInt("type");
                switch (type) {
                    case 1: {//1=更新消息列表
                        EventInfEntity event = new EventInfEntity();
                        event.id = R.id.eventbus_update_message_list;
                        VipEventManager.getInstance().postEvent(event);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or posting is caught and logged, so a bad payload never
            // reaches the push SDK.
            LogUtil.e(e);
        }
    }
}
