/*
 * Reports whether the device has a connected active network. It uses the SDK's context, so J_SDK
 * must be started before the first call.
 */
package com.evsanix.agent.j_libs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evsanix.agent.j_libs.J_SDK;

public class NetUtil {

    public static boolean isNetConnected() {
        ConnectivityManager cm = (ConnectivityManager) J_SDK.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both make the result false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
