/*
 * Tests the agent class e against Robolectric's location shadow: seeding from the last-known fix,
 * updates from a request made on the agent's "location" looper thread, the missing-permission
 * path, and the path with location off. setUp clears the agent's static instance so each test
 * builds a new one, and each test sets permissions and location data before calling e.a.
 */
package com.testin.agent.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Comparator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceLocationTest {
    private Application application;
    private ShadowLocationManager shadow;

    @Before
    public void setUp() throws Exception {
        // The agent keeps one instance per process; each test starts as a new process would.
        Field instance = e.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Null target because the field is static.
        instance.set(null, null);
        application = RuntimeEnvironment.getApplication();
        shadow = shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void seededFromLastKnownFixThenUpdatedByBestProvider() {
        grantLocationPermissions();
        shadow.setLastKnownLocation("gps", fix("gps", 39.9, 116.4));

        e agent = e.a(application);
        // A second call must give back the same instance.
        assertSame(agent, e.a(application));
        // Coordinates must equal the last-known fix at once, before the location thread has run.
        assertEquals(39.9, agent.a(), 0);
        assertEquals(116.4, agent.b(), 0);

        // The request is made by g on the "location" thread's looper, so that looper, not the main
        // one, is idled.
        idleLocationThread(Duration.ofSeconds(3));
        assertEquals(1, shadow.getLocationRequests("gps").size());
        shadow.simulateLocation(fix("gps", 31.23, 121.47));
        // Zero duration runs only what is due now: the queued fix, which f hands to
        // e.storeLocation.
        idleLocationThread(Duration.ZERO);
        assertEquals(31.23, agent.a(), 0);
        assertEquals(121.47, agent.b(), 0);
    }

    @Test
    public void missingPermissionKeepsSeededValues() {
        // Only the fine permission; coarse is missing.
        shadowOf(application).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadow.setLastKnownLocation("gps", fix("gps", 39.9, 116.4));

        e agent = e.a(application);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.equals("LOCATION PERMISSION is missing!!!")));
        assertTrue(shadow.getLocationRequests("gps").isEmpty());
        assertEquals(39.9, agent.a(), 0);
        assertEquals(116.4, agent.b(), 0);
    }

    @Test
    public void noFixAndNoProviderLeaveZeroAndReportTheFailedRequest() {
        grantLocationPermissions();
        // With location off the test expects no fix to seed from, so both coordinates stay 0.0.
        shadow.setLocationEnabled(false);

        e agent = e.a(application);
        assertEquals(0.0, agent.a(), 0);
        assertEquals(0.0, agent.b(), 0);

        idleLocationThread(Duration.ofSeconds(3));
        // With no usable provider, requestLocationUpdates throws IllegalArgumentException, which
        // g.run catches and passes to d.a, and d.a logs it at ERROR level.
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.type == Log.ERROR && log.throwable instanceof IllegalArgumentException));
    }

    private void grantLocationPermissions() {
        shadowOf(application).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    private static void idleLocationThread(Duration duration) {
        // The newest "location" thread is this test's agent's.
        Looper location = ShadowLooper.getAllLoopers().stream()
                .filter(looper -> looper.getThread().getName().equals("location"))
                .max(Comparator.comparingLong(looper -> looper.getThread().getId()))
                .orElseThrow();
        shadowOf(location).idleFor(duration);
    }

    private static Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
