/*
 * Runs the map, weather, GPS and agent paths in one Robolectric session on a single activity,
 * printing each result. One peer lambda serves every wrapper, so all map and weather callbacks
 * print through the same line, and every callback that returns a boolean gets true. The map is
 * sized and resumed before listeners are attached and before it is drawn or touched, because taps
 * are given in pixels of the 480 by 800 layout. The GPS fix is simulated before the agent is
 * created, so the shadow already holds a last-known gps location when the agent starts.
 */
package com.amap.api.location;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.time.Duration;

import mono.android.TypeManager;
import mono.com.amap.api.location.AMapLocalWeatherListenerImplementor;
import mono.com.amap.api.maps2d.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The example: plays the callers' part (the app's managed code, the AMap location manager and
 * the agent) and prints what came back. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Suffix appended to each managed type name; TypeManager.Activate looks peers up by the full
     * string and throws IllegalStateException when none matches.
     */
    private static final String ASSEMBLY =
            ", Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";

    @Test
    public void run() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both permissions are granted because DeviceLocationTest shows that with only the fine
        // one the agent logs "LOCATION PERMISSION is missing!!!" and requests nothing.
        shadowOf(activity.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        ShadowLocationManager device = shadowOf(locationManager);

        // As the app's managed code: one managed peer for each listener type, set on a real map.
        TypeManager.ManagedPeer peer = (method, args) -> {
            // Callbacks without arguments, such as onMapLoaded, arrive with an empty array, so ""
            // keeps the printout shaped "name()".
            Object argument = args.length == 0 ? "" : args[0];
            if (argument instanceof Marker) {
                argument = ((Marker) argument).getTitle();
            } else if (argument instanceof MotionEvent) {
                argument = MotionEvent.actionToString(((MotionEvent) argument).getAction());
            }
            System.out.println("managed peer: " + method + "(" + argument + ")");
            // The same answer goes to every callback; for onMarkerClick, true marks the click
            // handled, and MapCallbacksTest shows the map then opens no info window.
            return Boolean.TRUE;
        };
        for (String listener : new String[] {"CameraChange", "InfoWindowClick", "MapClick", "MapLoaded",
                "MapLongClick", "MapScreenShot", "MapTouch", "MarkerClick", "MarkerDrag", "MyLocationChange"}) {
            // Peers are registered before the wrappers below are constructed, because Activate
            // attaches a peer only if its name is already registered.
            TypeManager.registerPeer("Com.Amap.Api.Maps2d.AMap/IOn" + listener + "ListenerImplementor" + ASSEMBLY, peer);
        }
        TypeManager.registerPeer("Com.Amap.Api.Location.IAMapLocalWeatherListenerImplementor" + ASSEMBLY, peer);

        MapView mapView = new MapView(activity);
        mapView.onCreate(null);
        AMap map = mapView.getMap();
        // The exact 480 by 800 measure and layout give the map a real size, so projection and
        // touch coordinates refer to actual pixels.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 480, 800);
        mapView.onResume();
        map.setOnCameraChangeListener(new AMap_OnCameraChangeListenerImplementor());
        map.setOnInfoWindowClickListener(new AMap_OnInfoWindowClickListenerImplementor());
        map.setOnMapClickListener(new AMap_OnMapClickListenerImplementor());
        map.setOnMapLoadedListener(new AMap_OnMapLoadedListenerImplementor());
        map.setOnMapLongClickListener(new AMap_OnMapLongClickListenerImplementor());
        map.setOnMapTouchListener(new AMap_OnMapTouchListenerImplementor());
        map.setOnMarkerClickListener(new AMap_OnMarkerClickListenerImplementor());
        map.setOnMarkerDragListener(new AMap_OnMarkerDragListenerImplementor());
        map.setOnMyLocationChangeListener(new AMap_OnMyLocationChangeListenerImplementor());
        map.getMapScreenShot(new AMap_OnMapScreenShotListenerImplementor());
        // The idle after the draw runs the callbacks the map posted, such as onMapLoaded.
        mapView.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();

        // A 50 ms tap at (100, 200) prints onMapClick with the LatLng under that pixel; the 1000
        // ms press at (300, 600) is held for a long click.
        tap(mapView, 100, 200);
        press(mapView, 300, 600, 1000);
        // The camera is centred on the marker's coordinates, so the marker projects to the view
        // centre, about (240, 400), and the tap below lands near (240, 380).
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.23, 121.47), 12));
        shadowOf(Looper.getMainLooper()).idle();
        Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(31.23, 121.47)).title("shop")
                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888))));
        Point at = map.getProjection().toScreenLocation(marker.getPosition());
        // 20 pixels is half the 40-pixel icon, moving the tap from the marker's anchor point up
        // onto the icon.
        tap(mapView, at.x, at.y - 20);
        System.out.println("map: info window shown after the peer answered true: " + marker.isInfoWindowShown());
        mapView.onDestroy();

        AMapLocalWeatherListenerImplementor weather = new AMapLocalWeatherListenerImplementor();
        // Called directly on the wrapper; each call prints the callback name with the result
        // object's default toString.
        weather.onWeatherForecaseSearched(new AMapLocalWeatherForecast());
        weather.onWeatherLiveSearched(new AMapLocalWeatherLive());

        // As the AMap location manager: create the GPS provider and start it.
        a state = new a();
        a.a_2 callback = new a.a_2();
        d provider = new d(activity, locationManager, callback, state);
        // Asks for fixes every 1000 ms with no minimum distance; GpsProviderTest shows a second,
        // fixed 5000 ms gps request is added as well.
        provider.start(1000, 0f);
        Location fix = new Location("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The one fix reaches both gps requests: listener f stores it in callback.location and
        // listener e sets state.gpsDelivering.
        device.simulateLocation(fix);
        GnssStatus.Builder satellites = new GnssStatus.Builder();
        for (int svid = 1; svid <= 3; svid++) {
            // All three satellites are marked used in the fix, meeting the three-satellite
            // threshold, so state.i takes the current elapsedRealtime.
            satellites.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30f, 45f, 90f,
                    false, false, true, false, 0f, false, 0f);
        }
        device.simulateGnssStatus(satellites.build());
        // Delivers the queued location and satellite-status callbacks before they are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("GPS provider: fix " + callback.location.getLatitude() + "," + callback.location.getLongitude()
                + ", delivering " + state.gpsDelivering + ", state.i " + state.i + " (clock " + SystemClock.elapsedRealtime() + ")");
        provider.stop();

        // As the agent: the device location, seeded from the last-known fix.
        com.testin.agent.e.e agent = com.testin.agent.e.e.a(activity);
        // DeviceLocationTest shows the agent is seeded from the last-known fix; the shadow keeps
        // the fix simulated above as its last-known gps location.
        System.out.println("agent: latitude " + agent.a() + ", longitude " + agent.b());
    }

    private static void tap(MapView mapView, int x, int y) {
        press(mapView, x, y, 50);
    }

    private static void press(MapView mapView, int x, int y, long millis) {
        long time = SystemClock.uptimeMillis();
        // Down and up share one down time, with the up stamped millis later, so gesture detection
        // sees a single press of that length.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling while the finger is down lets delayed main-looper work, such as a long-press
        // check, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + millis, MotionEvent.ACTION_UP, x, y, 0));
        // The 400 ms idle after release lets pending tap recognition finish before the next press
        // or print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
