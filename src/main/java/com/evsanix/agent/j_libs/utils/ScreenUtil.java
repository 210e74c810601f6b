/*
 * Returns the display width or height in pixels from the SDK context's resources, read fresh on
 * each call. J_SDK must be started first.
 */
package com.evsanix.agent.j_libs.utils;

import com.evsanix.agent.j_libs.J_SDK;

public class ScreenUtil {

    public static int getScreenWidth() {
        return J_SDK.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return J_SDK.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
