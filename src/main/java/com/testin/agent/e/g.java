package com.testin.agent.e;

import android.os.Looper;

// Requests updates from the best provider on the "location" thread this runs on.
class g implements Runnable
{
  private final e agent;

  g(e agent)
  {
    this.agent = agent;
  }

  public void run()
  {
    try
    {
      // Updates come on this thread's looper; a failing request, as with no provider, is only
      // logged.
      this.agent.locationManager.requestLocationUpdates(this.agent.getBestProvider(), 0L, 0.0F, this.agent.locationListener, Looper.myLooper());
    }
    catch (Exception exception) {
      com.testin.agent.a.d.a(exception);
    }
  }
}
