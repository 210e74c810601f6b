/*
 * Holds the logged-in agent in a static field backed by SharedPreferences, and groups RxJava
 * subscriptions per Context so they can be cancelled together. The agent is saved as a serialized
 * string under a key ending in the base URL, so each server keeps its own copy. The field is
 * refilled from storage only when it is null. The subscription map is static and shared by all
 * callers until an entry is removed for its Context.
 */
package com.evsanix.crmcaller.data;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.evsanix.agent.j_libs.utils.Object2StringUtil;
import com.evsanix.agent.j_libs.utils.PhoneUtil;
import com.evsanix.agent.j_libs.utils.ScreenUtil;
import com.evsanix.agent.j_libs.utils.SharedPreferencesUtils;
import com.evsanix.crmcaller.consts.NetApiConsts;
import com.evsanix.crmcaller.data.entity.AgentEntity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Description:    缓存VIP标记信息
 */

public class VipCache {
    //从内存缓存中获取，速度最快；当内存缓存中获取不到，再从SharedPreferences中获取
    private static AgentEntity agent;

    /**
     * Null saves an empty string, so a later getAgent with an empty field builds a fresh
     * AgentEntity instead of reviving the old one.
     */
    public static void setAgent(AgentEntity agent) {
        VipCache.agent = agent;
        if (agent == null) {
            SharedPreferencesUtils.save(AgentEntity.KEY + NetApiConsts.BASE_URL, "");
        } else {
            SharedPreferencesUtils.save(AgentEntity.KEY + NetApiConsts.BASE_URL, Object2StringUtil.object2String(agent));
        }
    }

    public static AgentEntity getAgent() {
        // A filled field is returned without reading storage. Otherwise the stored string is
        // deserialized, or an empty AgentEntity is made when nothing is stored. Either result is
        // kept in the field for later calls.
        if (agent == null) {
            String json = SharedPreferencesUtils.get(AgentEntity.KEY + NetApiConsts.BASE_URL, "");
            if (!TextUtils.isEmpty(json)) {
                agent = (AgentEntity) Object2StringUtil.string2Object(json);
            } else {
                agent = new AgentEntity();
            }
        }
        return agent;
    }

    public static void clearAgent() {
        setAgent(null);
    }

    private static ConcurrentMap<Context, CompositeSubscription> subscriptionMap = new ConcurrentHashMap<>();

    public static void setSubScriptionMap(Context context, Subscription subscription) {
        if (!subscriptionMap.containsKey(context)) {
            if (subscriptionMap.get(context) == null) {
                CompositeSubscription cs = new CompositeSubscription();
                subscriptionMap.put(context, cs);
            }
        }
        subscriptionMap.get(context).add(subscription);
    }

    public static CompositeSubscription getSubScriptionFromMap(Context context) {
        CompositeSubscription cs;
        if (subscriptionMap.containsKey(context)) {
            cs = subscriptionMap.get(context);
        } else {
            cs = new CompositeSubscription();
            // The new composite passed here ends up nested inside a separately created stored
            // composite, so a later call for this Context returns that outer one, not this one.
            setSubScriptionMap(context, cs);
        }
        return cs;
    }

    public static void removeSubScriptionFromMap(Context context) {
        if (subscriptionMap.containsKey(context)) {
            // clear unsubscribes every held subscription before the entry is dropped.
            subscriptionMap.get(context).clear();
            subscriptionMap.remove(context);
        }
    }

    /**
     * Call this before login requests are built, because addStatistics reads screenwidth and
     * screenheight from these entries and sends "0" when they were never saved.
     */
    public static void initLoginStatus(Activity activity) {
        SharedPreferencesUtils.save("screenwidth", ScreenUtil.getScreenWidth() + "");
        SharedPreferencesUtils.save("screenheight", ScreenUtil.getScreenHeight() + "");
        SharedPreferencesUtils.save("device_os_version", Build.VERSION.RELEASE);//设备版本号
        SharedPreferencesUtils.save("phone_type", Build.MODEL);//机型
        SharedPreferencesUtils.save("operator", PhoneUtil.getOperatorName(activity));//运营商
        SharedPreferencesUtils.save("net_type", PhoneUtil.getCurrentNetType(activity));//网络类型
    }
}
