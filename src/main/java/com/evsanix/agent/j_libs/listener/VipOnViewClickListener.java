/*
 * Click listener that drops any click arriving within 500 ms of the last accepted one and passes
 * the rest to onViewClick.
 */
package com.evsanix.agent.j_libs.listener;

import android.view.View;

public abstract class VipOnViewClickListener implements View.OnClickListener {

    //两次点击按钮之间的间隔，目前为500ms
    private final static int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        long delayTime = currentTime - lastClickTime;
        // lastClickTime starts at 0, so the first click passes, and dropped clicks do not reset
        // it: with a click accepted at 1000, one at 1300 is dropped and one at 1500 is accepted.
        if(delayTime >= MIN_CLICK_DELAY_TIME){
            lastClickTime = currentTime;
            onViewClick(view);
        }
    }

    /**
     * 处理点击事件
     */
    public abstract void onViewClick(View v);
}
