package mono.com.amap.api.maps2d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        mapView.onDestroy();
    }

    @Test
    public void tapReachesManagedPeer() throws Throwable {
        TypeManager.registerPeer("Com.Amap.Api.Maps2d.AMap/IOnMapClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                (method, args) -> { calls.add(method + " " + args[0]); return null; });
        map.setOnMapClickListener(new AMap_OnMapClickListenerImplementor());
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 400, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 240, 400, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        System.out.println(calls + " " + map.getProjection().fromScreenLocation(new android.graphics.Point(240, 400)));
        assertEquals(1, calls.size());
    }
}
