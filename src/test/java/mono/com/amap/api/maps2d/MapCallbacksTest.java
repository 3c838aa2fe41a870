/*
 * Drives a real MapView in a Robolectric activity to check that map callbacks reach a registered
 * peer. setUp lays the view out at 480 by 800 and resumes it; each test registers a peer that
 * records into calls, attaches one wrapper listener, then taps or draws and idles the main looper.
 * One test checks that the peer's boolean answer decides what the map does next, and tearDown
 * destroys the view after every test.
 */
package mono.com.amap.api.maps2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mono.android.TypeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapCallbacksTest {
    private final List<String> calls = new ArrayList<>();
    private MapView mapView;
    private AMap map;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mapView = new MapView(activity);
        mapView.onCreate(null);
        map = mapView.getMap();
        mapView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 480, 800);
        mapView.onResume();
        // Runs the work posted during create and resume before any test acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        mapView.onDestroy();
    }

    @Test
    public void tapReachesManagedPeer() throws Throwable {
        // Registered before the wrapper is constructed on the next line, since Activate needs the
        // name already registered.
        TypeManager.registerPeer("Com.Amap.Api.Maps2d.AMap/IOnMapClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                (method, args) -> { calls.add(method + " " + args[0]); return null; });
        map.setOnMapClickListener(new AMap_OnMapClickListenerImplementor());
        tap(100, 200);
        // The expected argument is the LatLng under pixel (100, 200), compared through its string
        // form.
        assertEquals(List.of("onMapClick " + map.getProjection().fromScreenLocation(new Point(100, 200))), calls);
    }

    @Test
    public void markerClickAnswerGoesBackToMap() throws Throwable {
        // A one-element array lets the lambda read an answer the test changes later.
        boolean[] answer = {true};
        TypeManager.registerPeer("Com.Amap.Api.Maps2d.AMap/IOnMarkerClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                (method, args) -> { calls.add(method + " " + ((Marker) args[0]).getTitle()); return answer[0]; });
        map.setOnMarkerClickListener(new AMap_OnMarkerClickListenerImplementor());
        // At the camera target the marker sits at the view centre, near (240, 400), so the taps go
        // near (240, 380).
        Marker marker = map.addMarker(new MarkerOptions().position(map.getCameraPosition().target).title("shop")
                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888))));
        Point at = map.getProjection().toScreenLocation(marker.getPosition());
        tap(at.x, at.y - 20);
        assertEquals(List.of("onMarkerClick shop"), calls);
        // A true answer marks the click handled, so the map opens no info window.
        assertFalse(marker.isInfoWindowShown());
        answer[0] = false;
        tap(at.x, at.y - 20);
        // The second click still reaches the peer; its false answer leaves the map's default,
        // which shows the info window.
        assertEquals(2, calls.size());
        assertTrue(marker.isInfoWindowShown());
    }

    @Test
    public void callbackWithoutArgumentReachesManagedPeer() throws Throwable {
        TypeManager.registerPeer("Com.Amap.Api.Maps2d.AMap/IOnMapLoadedListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                (method, args) -> { calls.add(method + " " + args.length); return null; });
        map.setOnMapLoadedListener(new AMap_OnMapLoadedListenerImplementor());
        // Drawing the view is what produces onMapLoaded, run by the idle that follows.
        mapView.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onMapLoaded 0"), calls);
    }

    private void tap(int x, int y) {
        long t = SystemClock.uptimeMillis();
        // No idle between down and up; the up event is stamped 50 ms after the down.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The 400 ms idle lets delayed tap recognition run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
