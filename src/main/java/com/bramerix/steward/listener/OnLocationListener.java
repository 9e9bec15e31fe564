package com.bramerix.steward.listener;

import com.amap.api.location.AMapLocation;

/**
 * Answer of LocationUtils: where the device is, or why that is not known.
 */
public interface OnLocationListener {
    void OnLocationSucceed(AMapLocation amapLocation);

    void OnLocationFailure(String message);
}
