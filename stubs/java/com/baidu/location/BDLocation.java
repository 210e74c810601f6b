// Stand-in for the Baidu location SDK, written from the app's callers (VipLocationManager):
// one fix, copied from an android.location.Location. Coordinates are the platform's WGS-84
// values; no conversion to Baidu's bd09ll is made.
package com.baidu.location;

import android.location.Location;

public class BDLocation {

    private final double latitude;
    private final double longitude;

    BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
