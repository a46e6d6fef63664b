// Stand-in for the Baidu location SDK's client (com.baidu.location; Baidu repository only): start()
// reports the device's last known fix from LocationManager (GPS, else network) to the listeners on
// the main thread; without one, or without privacy consent or permission, it reports
// TypeCriteriaException. No address lookup is made.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static boolean privacyAgreed;
    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAgreePrivacy(boolean agree) {
        privacyAgreed = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    /** Asks a started client for a fix, reported to the listeners as start() does; 1 when not started. */
    public int requestLocation() {
        if (!started) return 1;
        BDLocation result = locate();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDLocationListener l : listeners) l.onReceiveLocation(result);
        });
        return 0;
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        if (!privacyAgreed) return result;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return result;
        try {
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            int type = BDLocation.TypeGpsLocation;
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
            if (fix != null) {
                result.setLocType(type);
                result.setLatitude(fix.getLatitude());
                result.setLongitude(fix.getLongitude());
                result.setAltitude(fix.getAltitude());
                result.setRadius(fix.getAccuracy());
            }
        } catch (SecurityException e) {
            // no location permission: the failure type stays
        }
        return result;
    }
}
