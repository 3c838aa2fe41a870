// Stand-in for the 1.x AMap location SDK's weather result type (no served version has the weather
// API); only the type itself is used.
package com.amap.api.location;

public class AMapLocalWeatherForecast {
}
