/*
 * Checks that the weather wrapper forwards both callbacks to the peer registered under its managed
 * type name, in call order and with the same argument objects.
 */
package mono.com.amap.api.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.amap.api.location.AMapLocalWeatherForecast;
import com.amap.api.location.AMapLocalWeatherLive;

import java.util.ArrayList;
import java.util.List;

import mono.android.TypeManager;

import org.junit.Test;

public class WeatherCallbacksTest {
    @Test
    public void forecastAndLiveReachManagedPeer() throws Throwable {
        List<String> methods = new ArrayList<>();
        List<Object> results = new ArrayList<>();
        TypeManager.registerPeer("Com.Amap.Api.Location.IAMapLocalWeatherListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                (method, args) -> { methods.add(method); results.add(args[0]); return null; });
        AMapLocalWeatherListenerImplementor listener = new AMapLocalWeatherListenerImplementor();
        AMapLocalWeatherForecast forecast = new AMapLocalWeatherForecast();
        AMapLocalWeatherLive live = new AMapLocalWeatherLive();

        // The calls run synchronously, so both lists are filled before the asserts.
        listener.onWeatherForecaseSearched(forecast);
        listener.onWeatherLiveSearched(live);

        assertEquals(List.of("onWeatherForecaseSearched", "onWeatherLiveSearched"), methods);
        // assertSame proves the peer got the caller's objects themselves.
        assertSame(forecast, results.get(0));
        assertSame(live, results.get(1));
    }
}
