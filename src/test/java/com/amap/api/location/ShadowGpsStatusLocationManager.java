/*
 * Bridges each GpsStatus.Listener onto a GnssStatus.Callback registered with the base shadow on
 * the adding thread's looper, translating started, stopped, first-fix and satellite events into
 * GPS_EVENT_* codes. The map pairs each listener with its callback so removal can unregister the
 * right one. The newest status and time to first fix live in fields shared by all callbacks, and
 * getGpsStatus builds a snapshot from them on each call.
 */
package com.amap.api.location;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Plays the device's part for GpsStatus listeners, which a device runs for apps that target API 30
 * or lower and Robolectric's location shadow refuses above it: each listener gets the GPS events
 * of the GnssStatus callbacks that the shadow drives.
 */
@Implements(LocationManager.class)
public class ShadowGpsStatusLocationManager extends ShadowLocationManager {
    private final Map<GpsStatus.Listener, GnssStatus.Callback> listeners = new LinkedHashMap<>();
    /**
     * An empty status until the first satellite event, so getGpsStatus works before any arrives.
     */
    private GnssStatus lastStatus = new GnssStatus.Builder().build();
    private int timeToFirstFix;

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        GnssStatus.Callback callback = new GnssStatus.Callback() {
            @Override
            public void onStarted() {
                listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_STARTED);
            }

            @Override
            public void onStopped() {
                listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_STOPPED);
            }

            @Override
            public void onFirstFix(int ttffMillis) {
                timeToFirstFix = ttffMillis;
                listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_FIRST_FIX);
            }

            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                // Stored before notifying, because a listener such as g calls getGpsStatus inside
                // onGpsStatusChanged and must see this status.
                lastStatus = status;
                listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
            }
        };
        listeners.put(listener, callback);
        return registerGnssStatusCallback(callback, new Handler(Looper.myLooper()));
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        // A listener that was never added gives null here, and nothing is unregistered.
        GnssStatus.Callback callback = listeners.remove(listener);
        if (callback != null) {
            unregisterGnssStatusCallback(callback);
        }
    }

    @Implementation
    protected GpsStatus getGpsStatus(GpsStatus status) {
        return GpsStatus.create(lastStatus, timeToFirstFix);
    }

    @Override
    public List<GpsStatus.Listener> getGpsStatusListeners() {
        // A copy, in the order the listeners were added.
        return new ArrayList<>(listeners.keySet());
    }
}
