// Stand-in for the 1.x AMap location SDK's weather listener (no served version has the weather
// API), with its two callbacks in the SDK's own spelling.
package com.amap.api.location;

public interface AMapLocalWeatherListener {
    void onWeatherForecaseSearched(AMapLocalWeatherForecast forecast);

    void onWeatherLiveSearched(AMapLocalWeatherLive live);
}
