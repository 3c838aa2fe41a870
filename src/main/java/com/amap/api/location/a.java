package com.amap.api.location;

import android.location.Location;

// The AMap location manager's state, as far as the GPS provider d uses it.
public class a {
    // SystemClock.elapsedRealtime() of the last satellite status with three or more satellites
    // used in the fix.
    long i;
    // Whether GPS is delivering fixes: set by the fallback listener, cleared when GPS stops.
    boolean gpsDelivering;

    /**
     * e passes true on each fix; the GPS-stopped event clears it.
     */
    void b(boolean delivering) {
        this.gpsDelivering = delivering;
    }

    // The manager's callback: keeps the newest GPS fix for the manager.
    static class a_2 {
        /**
         * Null until f delivers the first fix.
         */
        Location location;

        void a(Location location) {
            this.location = location;
        }
    }
}
