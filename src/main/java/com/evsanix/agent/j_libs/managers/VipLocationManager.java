/*
 * Singleton that owns a LocationClient. init builds the client with J_SDK's context, attaches a
 * VipLocationListener bound to this manager, applies the request options and starts location
 * updates. J_SDK.start must run before init, and getLocationClient returns null until init has
 * been called.
 */
package com.evsanix.agent.j_libs.managers;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evsanix.agent.j_libs.J_SDK;

import unnamed.VipLocationListener;

public class VipLocationManager {

    private volatile static VipLocationManager instance = null;
    private LocationClient locationClient = null;
    public static LocationClient getLocationClient(VipLocationManager manager) {
        return manager.locationClient;
    }

    private VipLocationManager() {

    }

    public synchronized static VipLocationManager getInstance() {
        if (instance == null) {
            synchronized (VipLocationManager.class) {
                if (instance == null) {
                    instance = new VipLocationManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        //声明LocationClient类
        locationClient = new LocationClient(J_SDK.getContext());
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        // The options are applied before start so that the client begins with this configuration.
        applyOption(locationClient);
        locationClient.start();
    }

    /**
     * The field initializer runs at construction, before init, so the listener already exists when
     * init registers it.
     */
    private BDLocationListener locationListener = new VipLocationListener(this);

    private static void applyOption(LocationClient locationClient) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度，高费电
        option.setCoorType("bd09ll");//设置返回值的坐标类型。百度坐标系
        option.setIsNeedAddress(true);//是否需要地址信息，默认为无地址
        option.setScanSpan(5000);  //设置发起定位请求的间隔，单位ms
        option.setNeedDeviceDirect(true);//设置是否需要返回设备方向
        // The resulting requests use Hight_Accuracy mode, bd09ll coordinates, address and
        // direction data, and a 5000 ms interval.
        locationClient.setLocOption(option);
    }

}
