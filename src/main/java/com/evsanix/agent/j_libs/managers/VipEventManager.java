/*
 * Lazily created singleton that forwards register, unregister and post to EventBus's default
 * instance. Subscribers registered here therefore receive events posted here or anywhere else on
 * that default bus.
 */
package com.evsanix.agent.j_libs.managers;

import org.greenrobot.eventbus.EventBus;

public class VipEventManager {

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private volatile static VipEventManager instance;

    private VipEventManager() {
    }

    public static VipEventManager getInstance() {
        if (instance == null) {
            synchronized (VipEventManager.class) {
                if (instance == null) {
                    instance = new VipEventManager();
                }
            }
        }
        return instance;
    }


    //注册
    public void registerEvent(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    //取消注册
    public void unRegisterEvent(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    //发布事件消息
    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

}
