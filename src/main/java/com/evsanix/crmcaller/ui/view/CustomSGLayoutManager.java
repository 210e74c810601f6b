/*
 * A GridLayoutManager with spanCount columns that only passes its arguments to the parent and adds
 * nothing else.
 */
package com.evsanix.crmcaller.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 日历用的网格布局，每行spanCount格，月份标题占满一行
 */
public class CustomSGLayoutManager extends GridLayoutManager {

    public CustomSGLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
