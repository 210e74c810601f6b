/*
 * Same as the text-option adapter, except that it passes 20 to WheelViewAdapter.
 */
package com.evsanix.crmcaller.ui.view.wheelview;

import android.content.Context;

/**
 * 时、分滚轮的适配器，数字用较大的字号
 */
public class TimeWheelAdapter<T> extends WheelViewAdapter<T> {

    public TimeWheelAdapter(Context context, T[] items) {
        super(context, items, 20);
    }
}
