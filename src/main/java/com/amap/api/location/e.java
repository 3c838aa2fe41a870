package com.amap.api.location;

import android.location.Location;
import android.location.LocationListener;

// Listener of the fixed 5000 ms / 0 m GPS request: marks that GPS delivers fixes.
class e implements LocationListener {
    private final d provider;

    e(d provider) {
        this.provider = provider;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Sets the flag on every fix; nothing in this class clears it.
        this.provider.state.b(true);
    }
}
