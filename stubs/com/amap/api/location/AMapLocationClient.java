// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient): it answers from the
// platform's last known location (network provider in battery-saving mode, else any provider), or with
// AMap's error 12 (no permission) / 4 (no location) when there is none.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        AMapLocation result;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                if (option.mode == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                        && !LocationManager.NETWORK_PROVIDER.equals(provider) && last != null) continue;
                Location l = manager.getLastKnownLocation(provider);
                if (l != null) last = l;
            }
            result = last == null ? new AMapLocation(4, "定位失败", 0, 0)
                    : new AMapLocation(0, "success", last.getLatitude(), last.getLongitude());
        } catch (SecurityException e) {
            result = new AMapLocation(12, "缺少定位权限", 0, 0);
        }
        // The listener is called once, synchronously, inside startLocation, and the onceLocation
        // option is never read. The real client reports asynchronously and keeps reporting unless
        // it is set to locate once.
        if (listener != null && started) listener.onLocationChanged(result);
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
