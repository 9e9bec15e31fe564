package com.bramerix.steward.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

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

    public LocationUtils(Context context, OnLocationListener listener) {
        mContext = context;
        mListener = listener;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        try {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this, Looper.getMainLooper());
        } catch (RuntimeException e) {
            mListener.OnLocationFailure(String.valueOf(e.getMessage()));
        }
    }

    public void destroyLocation() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        mLocationManager.removeUpdates(this);
        try {
            List<Address> addresses = new Geocoder(mContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (CheckUtils.isEmpty(addresses)) {
                mListener.OnLocationFailure("无法解析位置");
                return;
            }
            Address address = addresses.get(0);
            AMapLocation aMapLocation = new AMapLocation(location);
            aMapLocation.setProvince(CheckUtils.isEmptyString(address.getAdminArea()));
            aMapLocation.setCity(CheckUtils.isEmptyString(address.getLocality()));
            aMapLocation.setDistrict(CheckUtils.isEmptyString(address.getSubLocality()));
            aMapLocation.setAddress(CheckUtils.isEmptyString(address.getAddressLine(0)));
            aMapLocation.setAdCode(adCode(address.getSubLocality()));
            mListener.OnLocationSucceed(aMapLocation);
        } catch (IOException e) {
            mListener.OnLocationFailure(String.valueOf(e.getMessage()));
        }
    }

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
