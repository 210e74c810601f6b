// Stand-in for the Baidu location SDK, written from the app's callers (VipLocationManager):
// start() hands the work to Android's LocationManager: it asks the mode's enabled providers for
// updates every scanSpan ms and reports the newest last-known fix among them at once; with
// scanSpan < 1000 one fix is reported and the client stops. stop() ends the updates. Without
// location permission (SecurityException) nothing is reported. Listeners are called on the looper
// of the thread that called start() (the main looper if it has none). Options apply at start().
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override public void onLocationChanged(Location location) { deliver(location); }
        // Abstract before API 30, so implemented for old devices.
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(String provider) { }
        @Override public void onProviderDisabled(String provider) { }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public synchronized void start() {
        if (started || manager == null) {
            return;
        }
        started = true;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        List<String> providers = new ArrayList<>();
        if (option.mode != LocationClientOption.LocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.mode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        Location best = null;
        try {
            providers.retainAll(manager.getProviders(true));
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0f, platformListener, looper);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            manager.removeUpdates(platformListener);
            return;
        }
        final Location fix = best;
        if (fix != null) {
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    deliver(fix);
                }
            });
        }
    }

    public synchronized void stop() {
        started = false;
        if (manager != null) {
            manager.removeUpdates(platformListener);
        }
    }

    private void deliver(Location location) {
        synchronized (this) {
            if (!started) {
                return;
            }
            if (option.scanSpan < 1000) {
                stop();
            }
        }
        BDLocation fix = new BDLocation(location);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
    }
}
