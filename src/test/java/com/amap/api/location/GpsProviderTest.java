/*
 * Exercises the GPS provider d against Robolectric's location shadow. Each test gets new state and
 * callback objects; setUp grants both location permissions and starts d at 1000 ms and 0 m, and
 * each test idles the main looper so queued listener calls run before it asserts. The tests cover
 * the registered requests, fix delivery, the three-satellite threshold, started and stopped status
 * events, and cleanup on stop.
 */
package com.amap.api.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class GpsProviderTest {
    private LocationManager locationManager;
    private ShadowLocationManager shadow;
    private final a state = new a();
    private final a.a_2 callback = new a.a_2();
    private d provider;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadow = shadowOf(locationManager);
        provider = new d(application, locationManager, callback, state);
        provider.start(1000, 0f);
    }

    @Test
    public void fixReachesCallbackAndSetsFlag() {
        List<LocationRequest> requests = shadow.getLocationRequests("gps");
        // Index 0 is the caller's 1000 ms request, index 1 the fixed 5000 ms, 0 m request served
        // by listener e.
        assertEquals(2, requests.size());
        assertEquals(1000, requests.get(0).getIntervalMillis());
        assertEquals(5000, requests.get(1).getIntervalMillis());
        assertEquals(0f, requests.get(1).getMinUpdateDistanceMeters(), 0f);
        // Counted by ShadowGpsStatusLocationManager, which keeps the GpsStatus listeners itself.
        assertEquals(1, shadow.getGpsStatusListeners().size());

        Location fix = fix(31.23, 121.47);
        shadow.simulateLocation(fix);
        idle();

        assertEquals(fix.getLatitude(), callback.location.getLatitude(), 0);
        // The same fix reaches both requests, so listener e also sets the flag.
        assertTrue(state.gpsDelivering);
    }

    @Test
    public void satelliteStatusRecordsTimeFromThreeUsedSatellites() {
        // A sentinel of 7 shows whether the status event overwrote the field.
        state.i = 7;
        // Two of four satellites used is below three, so i must stay 7.
        shadow.simulateGnssStatus(satellites(2));
        idle();
        assertEquals(7, state.i);

        // Advances the fake clock 50 ms, so the new time cannot equal any earlier reading.
        SystemClock.sleep(50);
        shadow.simulateGnssStatus(satellites(3));
        idle();
        // Nothing advances the clock after the event, so the recorded time equals the current one.
        assertEquals(SystemClock.elapsedRealtime(), state.i);
    }

    @Test
    public void gpsStoppedClearsFlagAndStartedChangesNothing() {
        // Starting from true makes the lack of effect of GPS_EVENT_STARTED visible.
        state.b(true);
        shadow.simulateGnssStatusStarted();
        idle();
        assertTrue(state.gpsDelivering);

        shadow.simulateGnssStatusStopped();
        idle();
        assertFalse(state.gpsDelivering);
    }

    @Test
    public void stopRemovesRequestsAndStatusListener() {
        provider.stop();

        assertTrue(shadow.getLocationRequests("gps").isEmpty());
        assertTrue(shadow.getGpsStatusListeners().isEmpty());
        shadow.simulateLocation(fix(31.23, 121.47));
        idle();
        // After stop the fix reaches no listener: callback.location stays null and the flag stays
        // false.
        assertNull(callback.location);
        assertFalse(state.gpsDelivering);
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static GnssStatus satellites(int usedInFix) {
        GnssStatus.Builder builder = new GnssStatus.Builder();
        // Four GPS satellites with svid 1 to 4; the first usedInFix of them are marked used, e.g.
        // 3 marks svid 1, 2 and 3 used and svid 4 unused.
        for (int svid = 1; svid <= 4; svid++) {
            builder.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30f, 45f, 90f,
                    false, false, svid <= usedInFix, false, 0f, false, 0f);
        }
        return builder.build();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
