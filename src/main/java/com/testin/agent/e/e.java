/*
 * Holds one shared copy of the device's latitude and longitude, which a() and b() read and which
 * stay 0.0 until a fix is stored. The constructor first seeds them from the newest cached fix of
 * an enabled provider. It then continues only if both i.a checks on the location permission names
 * pass: it builds an f listener and posts a g task on a dedicated handler thread. Those callbacks
 * write coordinates back through storeLocation.
 */
package com.testin.agent.e;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;

public class e
{
  private static e instance;
  private double latitude;
  LocationListener locationListener;
  LocationManager locationManager;
  private double longitude;
  private Location lastLocation = null;

  private e(Context context) {
    this.locationManager = (LocationManager) context.getSystemService("location");
    if (this.lastLocation == null) {
      this.lastLocation = findLastKnownLocation();
    }
    if (this.lastLocation != null) {
      updateLocation(this.lastLocation);
    }
    try {
      if ((!i.a(context, "android.permission.ACCESS_COARSE_LOCATION")) || (!i.a(context, "android.permission.ACCESS_FINE_LOCATION"))) {
        h.a("LOCATION PERMISSION is missing!!!");
        return;
      }

      this.locationListener = new f(this);
      HandlerThread thread = new HandlerThread("location");
      thread.start();
      // g(this) runs about three seconds later on the new thread's looper, not on the caller's
      // thread.
      new Handler(thread.getLooper()).postDelayed(new g(this), 3000L);
      return;
    }
    catch (Exception exception) {
      com.testin.agent.a.d.a(exception);
    }
  }

  public static e a(Context context)
  {
    // Only the Context from the first call is used; later calls ignore their argument and get the
    // same instance.
    if (instance == null) {
      instance = new e(context);
    }
    return instance;
  }

  private void updateLocation(Location location)
  {
    this.latitude = location.getLatitude();
    this.longitude = location.getLongitude();
  }

  // Lets the location callbacks store new coordinates.
  static void storeLocation(e agent, Location location)
  {
    agent.updateLocation(location);
  }

  public double a()
  {
    return this.latitude;
  }

  public double b()
  {
    return this.longitude;
  }

  private Location findLastKnownLocation()
  {
    Location location = null;
    try
    {
      List<String> providers = this.locationManager.getProviders(true);
      // Walks the enabled providers from last to first and stops at the first non-null fix, so for
      // [gps, network] the network fix wins if present; an empty list yields null.
      for (int i = providers.size() - 1; i >= 0; i--) {
        location = this.locationManager.getLastKnownLocation(providers.get(i));
        if (location != null)
          break;
      }
      return location;
    }
    catch (SecurityException exception) {
      // Falls through to return null, leaving the coordinates at 0.0.
      h.a("Permission denied for fetching last known GPS location (ACCESS_FINE_LOCATION)");
    }
    return location;
  }

  /**
   * Returns the provider name LocationManager picks for these criteria, or null when no enabled
   * provider fits.
   */
  final String getBestProvider()
  {
    Criteria criteria = new Criteria();
    // Only enabled providers are considered.
    criteria.setAccuracy(Criteria.ACCURACY_FINE);
    criteria.setAltitudeRequired(false);
    criteria.setBearingRequired(false);
    criteria.setCostAllowed(true);
    criteria.setPowerRequirement(Criteria.POWER_LOW);
    return this.locationManager.getBestProvider(criteria, true);
  }
}
