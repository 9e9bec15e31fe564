package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's AMapLocation: a Location with the place it lies in.
 */
public class AMapLocation extends Location {
    /**
     * Only these place fields exist here; the SDK's AMapLocation also has an error code, street
     * and more.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String adCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
