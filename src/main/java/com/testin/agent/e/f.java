package com.testin.agent.e;

import android.location.Location;
import android.location.LocationListener;

// Stores each new fix in the agent's coordinates.
class f implements LocationListener
{
  private final e agent;

  f(e agent)
  {
    this.agent = agent;
  }

  public void onLocationChanged(Location location)
  {
    // Overwrites the stored coordinates on every fix, seeded ones included.
    e.storeLocation(this.agent, location);
  }
}
