package com.evsanix.crmcaller.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.VipCache;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.activity.login.LoginActivity;
import com.evsanix.crmcaller.ui.base.BaseActivity;

import unnamed.LogoutSubscriber;
import unnamed.ApiSwitchListener;

public class AccountUtil {

    /**
     * The real name, else the nickname; never null.
     */
    public static String getShowName(String realName, String nickName) {
        if (!Util.isBlankString(realName)) {
            return realName;
        }
        return nickName == null ? "" : nickName;
    }

    public static String getShowAvatar(String photo, String otherPhoto) {
        if (!Util.isBlankString(photo)) {
            return photo;
        }
        return otherPhoto == null ? "" : otherPhoto;
    }

    /**
     * Lets the user pick the API environment; ApiSwitchListener saves it and restarts the app.
     */
    public static void apiChange(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.api_change_title)
                .setItems(R.array.api_environments, new ApiSwitchListener())
                .show();
    }

    /**
     * Tells the server and then logs out, whatever it answers.
     */
    public static void doLoginOut(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
        RequestService.doLogout(activity, new LogoutSubscriber(activity));
    }

    /**
     * Forgets the agent and opens the login screen on a cleared task.
     */
    public static void logout(Activity activity) {
        VipCache.clearAgent();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
