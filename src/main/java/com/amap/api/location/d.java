/*
 * Requests GPS location updates on the main looper through two listeners, one at the caller's time
 * and distance and one at a fixed 5000 ms with no distance threshold, and adds a GPS status
 * listener for satellite events. The handler built in the constructor lets start defer the status
 * registration when the calling thread has no Looper. stop removes all three registrations and any
 * pending deferred post. Satellite status events write into the shared state object, and a stopped
 * event calls into that object with false.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Iterator;

public class d {
    public LocationManager locationManager = null;
    LocationListener fallbackListener = new e(this);
    LocationListener locationListener = new f(this);
    private final GpsStatus.Listener gpsStatusListener = new g(this);
    /**
     * start posts this only from threads without a Looper, and stop removes it first so a pending
     * post cannot re-add the status listener after stopping.
     */
    private final Runnable addStatusListener =
            () -> this.locationManager.addGpsStatusListener(this.gpsStatusListener);
    private final Handler mainHandler;
    Context context;
    a state;
    a.a_2 callback;

    // Lets the GPS status listener reach the private handler below.
    static void notifyGpsStatus(d provider, int event, GpsStatus status) {
        provider.onGpsStatusChanged(event, status);
    }

    d(Context context, LocationManager locationManager, a.a_2 callback,
            a state) {
        this.context = context;
        this.locationManager = locationManager;
        this.state = state;
        this.callback = callback;
        // The handler is tied to the main looper, so the deferred status registration has a Looper
        // to run on even if the constructor's thread has none.
        this.mainHandler = new Handler(context.getMainLooper());
    }

    // Returns false when the updates could not be registered.
    boolean start(long time, float distance) {
        try {
            Looper mainLooper = this.context.getMainLooper();
            // The GPS status listener runs on the calling thread's Looper; a thread with none adds
            // it on the main looper, where the location callbacks go too.
            boolean hasLooper = Looper.myLooper() != null;
            if (hasLooper) {
                this.locationManager.addGpsStatusListener(this.gpsStatusListener);
            }
            this.locationManager.requestLocationUpdates("gps", time, distance,
                    this.locationListener, mainLooper);
            // This second request on the same provider fires on time alone, every 5000 ms with 0 m
            // distance, whatever distance filter the first request uses.
            this.locationManager.requestLocationUpdates("gps", 5000, 0.0f,
                    this.fallbackListener, mainLooper);
            if (!hasLooper) {
                this.mainHandler.post(this.addStatusListener);
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    void reset() {
    }

    void stop() {
        // stop can also follow a start that returned false, undoing whichever registrations had
        // already succeeded.
        if (this.locationListener != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
        if (this.gpsStatusListener != null) {
            this.mainHandler.removeCallbacks(this.addStatusListener);
            this.locationManager.removeGpsStatusListener(this.gpsStatusListener);
        }
        if (this.fallbackListener != null) {
            this.locationManager.removeUpdates(this.fallbackListener);
        }
    }

    private void onGpsStatusChanged(int event, GpsStatus status) {
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            // Record the time when at least three satellites are used in the fix.
            int maxSatellites = status.getMaxSatellites();
            int usedInFixCount = 0;
            Iterator<GpsSatellite> it = status.getSatellites().iterator();
            // The count stops once it passes the reported maximum, which bounds the walk. For
            // example, with 5 of 12 satellites used, every entry is visited and the count ends at
            // 5.
            while (it.hasNext() && usedInFixCount <= maxSatellites) {
                if (it.next().usedInFix()) {
                    usedInFixCount++;
                }
            }
            // With 2 satellites used, the stored time stays unchanged. With 3 or more, it is
            // overwritten with the monotonic elapsed realtime, not wall-clock time.
            if (usedInFixCount >= 3) {
                this.state.i = SystemClock.elapsedRealtime();
            }
        } else if (event == GpsStatus.GPS_EVENT_STOPPED) {
            // Events other than satellite status and stopped, such as started or first fix, are
            // ignored.
            this.state.b(false);
        }
    }
}
