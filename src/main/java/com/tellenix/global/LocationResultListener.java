/*
 * Receives a location update from the AMap client and stops that client, so only one fix is taken.
 * It then forwards the location to the listener held by the given LocationManager, if one is set.
 */
package com.tellenix.global;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Hands a one-shot location result to the manager's listener and stops the client.
 */
class LocationResultListener implements AMapLocationListener {
    final LocationManager manager;
    final AMapLocationClient client;

    LocationResultListener(LocationManager manager, AMapLocationClient client) {
        this.manager = manager;
        this.client = client;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        client.stopLocation();
        if (manager.listener != null) {
            manager.listener.onLocationChanged(location);
        }
    }
}
