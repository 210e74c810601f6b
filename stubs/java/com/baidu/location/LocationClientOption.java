// Stand-in for the Baidu location SDK, written from the app's callers (VipLocationManager):
// the options a LocationClient uses when it starts.
package com.baidu.location;

public class LocationClientOption {

    /** Android providers used: gps and network, network only, or gps only. */
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode mode = LocationMode.Hight_Accuracy;
    int scanSpan;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode != null ? mode : LocationMode.Hight_Accuracy;
    }

    /** Interval in ms between fixes while started; below 1000 a single fix is reported. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    // Accepted but not applied: fixes are the platform's WGS-84 coordinates, without address
    // (no reverse geocoding) or device direction.
    public void setCoorType(String coorType) { }
    public void setIsNeedAddress(boolean needAddress) { }
    public void setNeedDeviceDirect(boolean needDeviceDirect) { }
}
