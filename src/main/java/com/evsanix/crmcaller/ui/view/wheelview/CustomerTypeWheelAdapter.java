/*
 * Passes the text items and the fixed value 16 to WheelViewAdapter and adds nothing else.
 */
package com.evsanix.crmcaller.ui.view.wheelview;

import android.content.Context;

/**
 * 客户类型、面谈方式、放弃原因等文字选项的滚轮适配器
 */
public class CustomerTypeWheelAdapter<T> extends WheelViewAdapter<T> {

    public CustomerTypeWheelAdapter(Context context, T[] items) {
        super(context, items, 16);
    }
}
