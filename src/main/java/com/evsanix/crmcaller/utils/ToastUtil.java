/*
 * Shows toasts in two ways. Plain text or string-resource toasts use Toast.makeText on the
 * SDK-wide context. The styled toasts inflate a layout from the caller's Activity instead. The
 * styled ones share a single static Toast slot, so a new one cancels the one still on screen; the
 * plain toasts are never stored there and never cancelled.
 */
package com.evsanix.crmcaller.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evsanix.agent.j_libs.J_SDK;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;

public class ToastUtil {
    /**
     * Holds only the most recent custom-view toast, so the next styled toast can cancel it.
     */
    private static Toast currentToast = null;

    /**
     * Both showToast overloads always use the long duration.
     */
    public static void showToast(String str) {
        showLongToast(str);
    }

    public static void showToast(int resId) {
        showLongToast(resId);
    }

    /**
     * Shows white text through the shared custom toast path.
     */
    public static void showCustomToast(Context context, String str) {
        showColoredToast(context, str, ContextCompat.getColor(J_SDK.getContext(), R.color.white));
    }

    public static void showShortToast(String str) {
        Toast.makeText(J_SDK.getContext(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Description:显示长时间Toast
     * Parameters: str:Toast的内容
     */
    public static void showLongToast(String str) {
        Toast.makeText(J_SDK.getContext(), str, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(int resId) {
        Toast.makeText(J_SDK.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(int resId) {
        Toast.makeText(J_SDK.getContext(), resId, Toast.LENGTH_LONG).show();
    }

    private static void showColoredToast(Context context, String str, int color) {
        // Blank text or a null context shows nothing. Any other context must be an Activity,
        // because the cast below fails for other contexts.
        if (Util.isBlankString(str) || context == null) return;
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();   //调用Activity的getLayoutInflate()
        View view = inflater.inflate(R.layout.toast_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tvForToast);
        textView.setTextColor(color);
        textView.setText(str);
        // Cancels the previous styled toast so toasts replace one another instead of queueing.
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = new Toast(context.getApplicationContext());
        currentToast.setDuration(Toast.LENGTH_SHORT);
        // Places the toast near the top, pushed down by the y456 dimension resource in pixels.
        currentToast.setGravity(Gravity.TOP, 0, context.getResources().getDimensionPixelOffset(R.dimen.y456));
        currentToast.setView(view);
        currentToast.show();
    }

    /**
     * Shows a fixed success layout centred on screen and does nothing when the activity is null.
     */
    public static void showAddSubtotalSucceedToast(Activity context) {
        if (context != null) {
            LayoutInflater inflater = context.getLayoutInflater();   //调用Activity的getLayoutInflate()
            View toast_focus_submit = inflater.inflate(R.layout.add_subtotal_succeed, null);
            if (currentToast != null) {
                currentToast.cancel();
            }
            currentToast = new Toast(context);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.setDuration(Toast.LENGTH_SHORT);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.setView(toast_focus_submit);
            currentToast.show();
        }
    }

    /**
     * The type value picks the icon: 1 shows the alert icon, 2 shows the failure icon, and any
     * other value, such as 0 or 3, shows the success icon.
     */
    public static void showWarmToast(Activity context, int type, String content) {
        if (context != null) {
          //type 1 === warning
            //type 2 == failure

            LayoutInflater inflater = context.getLayoutInflater();   //调用Activity的getLayoutInflate()
            View toast_focus_submit = inflater.inflate(R.layout.toast_warm_layout, null);
            ImageView img = (ImageView) toast_focus_submit.findViewById(R.id.warm_img);
            TextView textView=(TextView)toast_focus_submit.findViewById(R.id.warm_content);
            if(type==1){
                img.setImageResource(R.drawable.icon_toast_alert);
            }else if(type==2){
                img.setImageResource(R.drawable.icon_toast_failure);
            }else {
                img.setImageResource(R.drawable.icon_toast_success);
            }
            textView.setText(content);
            // Uses the same cancel-then-replace step as the other styled toasts, so a warning
            // replaces a success toast still on screen.
            if (currentToast != null) {
                currentToast.cancel();
            }
            currentToast = new Toast(context);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.setDuration(Toast.LENGTH_SHORT);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.setView(toast_focus_submit);
            currentToast.show();
        }
    }
}
