package com.amap.api.location;

import android.location.GpsStatus;

// Passes each GPS status event, with the current status, to the provider.
class g implements GpsStatus.Listener {
    private final d provider;

    g(d provider) {
        this.provider = provider;
    }

    @Override
    public void onGpsStatusChanged(int event) {
        // Passing null asks for a new status object on each event.
        d.notifyGpsStatus(this.provider, event, this.provider.locationManager.getGpsStatus(null));
    }
}
