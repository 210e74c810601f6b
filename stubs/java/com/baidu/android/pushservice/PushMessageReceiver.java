// Stand-in for the Baidu push SDK, written from the app's callers (MyPushMessageReceiver,
// J_LibsConfig, the manifest receiver): a BroadcastReceiver that turns push broadcasts into the
// callbacks the app overrides. Actions (constants below) and extras:
//   ACTION_RECEIVE "com.baidu.android.pushservice.action.RECEIVE" - results of method calls:
//     "method" = "bind" | "unbind" | "set_tags" | "del_tags" | "list_tags";
//     "error_code" int (missing = 0); "request_id" String;
//     bind: "app_id", "user_id", "channel_id" -> onBind; unbind -> onUnbind;
//     set_tags / del_tags: "success_tags", "fail_tags" (String ArrayLists) -> onSetTags / onDelTags;
//     list_tags: "tags" (String ArrayList) -> onListTags. Missing lists arrive as empty lists.
//   ACTION_MESSAGE "com.baidu.android.pushservice.action.MESSAGE" - a push from the server:
//     "message_type" = "notification": "title", "description", "custom_content"
//         -> onNotificationArrived(title, description, customContent);
//     otherwise (missing or "message"): "message", "custom_content" -> onMessage.
//   ACTION_NOTIFICATION_CLICK "com.baidu.android.pushservice.action.notification.CLICK":
//     "title", "description", "custom_content" -> onNotificationClicked.
// Other actions or methods are ignored.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICK =
            "com.baidu.android.pushservice.action.notification.CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String description = intent.getStringExtra("description");
        String custom = intent.getStringExtra("custom_content");
        if (ACTION_MESSAGE.equals(action)) {
            if ("notification".equals(intent.getStringExtra("message_type"))) {
                onNotificationArrived(context, title, description, custom);
            } else {
                onMessage(context, intent.getStringExtra("message"), custom);
            }
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClicked(context, title, description, custom);
        } else if (ACTION_RECEIVE.equals(action)) {
            int errorCode = intent.getIntExtra("error_code", 0);
            String requestId = intent.getStringExtra("request_id");
            switch (String.valueOf(intent.getStringExtra("method"))) {
                case "bind":
                    onBind(context, errorCode, intent.getStringExtra("app_id"),
                            intent.getStringExtra("user_id"), intent.getStringExtra("channel_id"), requestId);
                    break;
                case "unbind":
                    onUnbind(context, errorCode, requestId);
                    break;
                case "set_tags":
                    onSetTags(context, errorCode, list(intent, "success_tags"), list(intent, "fail_tags"), requestId);
                    break;
                case "del_tags":
                    onDelTags(context, errorCode, list(intent, "success_tags"), list(intent, "fail_tags"), requestId);
                    break;
                case "list_tags":
                    onListTags(context, errorCode, list(intent, "tags"), requestId);
                    break;
            }
        }
    }

    private static List<String> list(Intent intent, String name) {
        ArrayList<String> values = intent.getStringArrayListExtra(name);
        return values != null ? values : new ArrayList<String>();
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId,
                                String channelId, String requestId);
    public abstract void onUnbind(Context context, int errorCode, String requestId);
    public abstract void onMessage(Context context, String message, String customContentString);
    public abstract void onNotificationClicked(Context context, String title, String description,
                                               String customContent);
    public abstract void onNotificationArrived(Context context, String title, String description,
                                               String customContent);
    public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);
    public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);
    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);
}
