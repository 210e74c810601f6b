/*
 * Lazily created singleton that starts and stops the Baidu push service through PushManager, using
 * the Context stored by J_SDK. start passes its key on unchanged, and J_SDK.start must have run
 * first.
 */
package com.evsanix.agent.j_libs.managers;

import com.baidu.android.pushservice.PushManager;
import com.evsanix.agent.j_libs.J_SDK;

public class VipPushManager {

    private volatile static VipPushManager instance;

    private VipPushManager() {
    }

    public static VipPushManager getInstance() {
        if (instance == null) {
            synchronized (VipPushManager.class) {
                if (instance == null) {
                    instance = new VipPushManager();
                }
            }
        }
        return instance;
    }

    //百度Push启动
    public void start(String key) {
        PushManager.startWork(J_SDK.getContext(), 0, key);
    }

    //百度Push停止
    public void stop() {
        PushManager.stopWork(J_SDK.getContext());
    }

}
