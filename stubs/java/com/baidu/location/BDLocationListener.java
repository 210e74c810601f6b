// Stand-in for the Baidu location SDK, written from the app's callers (VipLocationManager):
// receives each fix a started LocationClient obtains.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
