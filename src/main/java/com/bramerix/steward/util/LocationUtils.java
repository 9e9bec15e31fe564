/*
 * Gets one position from Android's LocationManager and reports it to an OnLocationListener as an
 * AMapLocation filled in from the Geocoder. startLocation checks the permission and subscribes to
 * every enabled provider on the main looper. The first fix to reach onLocationChanged unsubscribes
 * from all providers, is reverse-geocoded and ends in exactly one success or failure call.
 * destroyLocation drops the subscription when the screen closes before any fix arrives.
 */
package com.bramerix.steward.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.bramerix.steward.bean.addressBean;
import com.bramerix.steward.listener.OnLocationListener;

import java.io.IOException;
import java.util.List;

/**
 * One location fix from the device, named by the Geocoder; the region code is the district's
 * code in assets/address.json.
 */
public class LocationUtils implements LocationListener {
    private final Context mContext;
    private final OnLocationListener mListener;
    private final LocationManager mLocationManager;
    private final Geocoder mGeocoder;

    public LocationUtils(Context context, OnLocationListener listener) {
        mContext = context;
        mListener = listener;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mGeocoder = new Geocoder(context);
    }

    /** Asks for one fix; without the location permission it asks the user for it first. */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        // Without permission it only asks for it (from an Activity, with request code 0) and
        // reports failure at once; the caller must call startLocation again after the user grants
        // it.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (mContext instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
            mListener.OnLocationFailure("没有定位权限");
            return;
        }
        // getProviders(true) lists only enabled providers; when GPS and network are both off no
        // fix could ever arrive, so failure is reported now instead of waiting forever.
        List<String> providers = mLocationManager.getProviders(true);
        if (providers.isEmpty()) {
            mListener.OnLocationFailure("定位服务未开启");
            return;
        }
        for (String provider : providers) {
            // Times and distances of 0 ask for fixes as soon as possible, and whichever provider
            // answers first wins. The main looper delivers the callbacks on the UI thread, so the
            // listener may update views directly.
            mLocationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
        }
    }

    public void destroyLocation() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Removing the updates first stops later fixes from the other providers from reporting a
        // second result.
        mLocationManager.removeUpdates(this);
        try {
            // At most one address is asked for; an empty answer means the place could not be named
            // and counts as a failure.
            List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (CheckUtils.isEmpty(addresses)) {
                mListener.OnLocationFailure("无法解析位置");
                return;
            }
            Address address = addresses.get(0);
            AMapLocation aMapLocation = new AMapLocation(location);
            // Geocoder fields may be null; isEmptyString turns them into "" so the listener never
            // gets null names.
            aMapLocation.setProvince(CheckUtils.isEmptyString(address.getAdminArea()));
            aMapLocation.setCity(CheckUtils.isEmptyString(address.getLocality()));
            aMapLocation.setDistrict(CheckUtils.isEmptyString(address.getSubLocality()));
            aMapLocation.setAddress(CheckUtils.isEmptyString(address.getAddressLine(0)));
            // The region code is found from the district (sub-locality) name and is "" when no
            // entry matches.
            aMapLocation.setAdCode(adCode(address.getSubLocality()));
            mListener.OnLocationSucceed(aMapLocation);
        } catch (IOException e) {
            // String.valueOf turns a null message into the text "null" instead of passing null on.
            mListener.OnLocationFailure(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Walks province, city and district from the asset data and compares district labels exactly;
     * the first match returns its value. A null or unknown district gives "".
     */
    private String adCode(String district) {
        for (addressBean province : addressBean.fromAssets(mContext)) {
            for (addressBean.ChildrenBean city : province.getChildren()) {
                for (addressBean.ChildrenBean item : city.getChildren()) {
                    if (item.getLabel().equals(district)) return item.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Only the first fix matters here, so provider status changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
