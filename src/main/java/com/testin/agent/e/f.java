package com.testin.agent.e;

import android.location.Location;
import android.location.LocationListener;

// Stores each new fix in the agent's coordinates.
class f implements LocationListener
{
  private final e agent;

  f(e paramE)
  {
    this.agent = paramE;
  }

  public void onLocationChanged(Location paramLocation)
  {
    e.access$1600(this.agent, paramLocation);
  }
}
