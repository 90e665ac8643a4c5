/*
 * Starts a single low-power AMap location request with address lookup, through one shared
 * instance. locate swaps in the application context and hands off to startLocation. That method
 * calls the caller's onStart first, registers a LocationResultListener built from this manager and
 * the new client, then stores the caller's listener before starting the request.
 */
package com.tellenix.global;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public class LocationManager {
    private static final String TAG = "LocationManager";
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final LocationManager INSTANCE = new LocationManager();

    private LocationManager() {

    }

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Package-visible and replaced on every locate call, so a second request made before the first
     * reports overwrites the first caller's listener.
     */
    LocationListener listener;

    private void startLocation(Context context, LocationListener listener) {
        //初始化定位
        AMapLocationClient mLocationClient = new AMapLocationClient(context);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption;

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setNeedAddress(true);
        // A single fix is requested rather than continuous updates.
        mLocationOption.setOnceLocation(true);

        // This runs before setListener below, so onStart goes straight to the listener passed in
        // by the current caller.
        if (listener != null) listener.onStart();
        //设置定位监听
        mLocationClient.setLocationListener(new LocationResultListener(this, mLocationClient));
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Stored before startLocation so the field already holds this caller's listener when the
        // request begins.
        setListener(listener);
        mLocationClient.startLocation();
    }

    public void locate(Context context, LocationListener listener) {
        // The application context keeps the location client from holding on to an Activity.
        startLocation(context.getApplicationContext(), listener);
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public interface LocationListener {

        void onLocationChanged(com.amap.api.location.AMapLocation amapLocation);

        void onStatusChanged(int status);

        /**
         * 定位开始时回调
         */
        void onStart();
    }

}
