package com.amap.api.location;

import android.location.Location;
import android.location.LocationListener;

// Listener of the caller's GPS request: hands each fix to the manager's callback.
class f implements LocationListener {
    private final d provider;

    f(d provider) {
        this.provider = provider;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix is passed on as is, with no filtering by accuracy or age.
        this.provider.callback.a(location);
    }
}
