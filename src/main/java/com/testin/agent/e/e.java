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

  private e(Context paramContext) {
    // Seed the cached coordinates from the newest last-known fix before any listener exists, so
    // a() and b() can return something at once; they stay 0.0 when no provider has a fix.
    this.locationManager = ((LocationManager)paramContext.getSystemService("location"));
    if (this.lastLocation == null) {
      this.lastLocation = findLastKnownLocation();
    }
    if (this.lastLocation != null) {
      updateLocation(this.lastLocation);
    }
    try {
      // Both coarse and fine permissions are required; if either is missing no listener is created
      // and the seeded coordinates are never updated.
      if ((!i.a(paramContext, "android.permission.ACCESS_COARSE_LOCATION")) || (!i.a(paramContext, "android.permission.ACCESS_FINE_LOCATION"))) {
        h.a("LOCATION PERMISSION is missing!!!");
        return;
      }

      this.locationListener = new f(this);
      HandlerThread localHandlerThread = new HandlerThread("location");
      localHandlerThread.start();
      // Work is posted with a 3000 ms delay onto a dedicated "location" thread, so callbacks run
      // off the caller's thread.
      new Handler(localHandlerThread.getLooper()).postDelayed(new g(this), 3000L);
      return;
    }
    catch (Exception localException) {
      com.testin.agent.a.d.a(localException);
    }
  }

  /**
   * Lazy singleton without synchronization; the Context given on the first call is the one kept,
   * and later Contexts are ignored.
   */
  public static e a(Context paramContext)
  {
    if (instance == null) {
      instance = new e(paramContext);
    }
    return instance;
  }

  private void updateLocation(Location paramLocation)
  {
    this.latitude = paramLocation.getLatitude();
    this.longitude = paramLocation.getLongitude();
  }

  // Lets the location callbacks store new coordinates.
  static void access$1600(e paramInstance, Location paramLocation)
  {
    paramInstance.updateLocation(paramLocation);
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
    Location localLocation = null;
    try
    {
      List localList = this.locationManager.getProviders(true);
      // Providers are scanned from the end of the list, and the first non-null fix found wins.
      for (int i = -1 + localList.size(); i >= 0; i--) {
        localLocation = this.locationManager.getLastKnownLocation((String)localList.get(i));
        if (localLocation != null)
          break;
      }
      return localLocation;
    }
    catch (SecurityException localSecurityException) {
      h.a("Permission denied for fetching last known GPS location (ACCESS_FINE_LOCATION)");
    }return localLocation;
  }

  final String getBestProvider()
  {
    Criteria localCriteria = new Criteria();
    // Accuracy and power value 1 request fine accuracy and low power; only enabled providers are
    // considered.
    localCriteria.setAccuracy(1);
    localCriteria.setAltitudeRequired(false);
    localCriteria.setBearingRequired(false);
    localCriteria.setCostAllowed(true);
    localCriteria.setPowerRequirement(1);
    return this.locationManager.getBestProvider(localCriteria, true);
  }
}
