/*
 * Stand-in for the location of Baidu's location SDK, which no registry here serves.
 * Built from an Android Location and, when the Geocoder finds one, its Address.
 */
package com.baidu.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final Location location;
    private final Address address;

    BDLocation(Location location, Address address) {
        this.location = location;
        this.address = address == null ? new Address(null) : address;
    }

    /**
     * Only 61 or 161 ever come back here, chosen by provider name alone (a GPS fix gives 61, any
     * other provider 161), whereas Baidu's SDK also returns failure codes.
     */
    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public String getCountry() {
        return address.getCountryName();
    }

    public String getProvince() {
        return address.getAdminArea();
    }

    public String getCity() {
        return address.getLocality();
    }

    public String getDistrict() {
        return address.getSubLocality();
    }

    public String getStreet() {
        return address.getThoroughfare();
    }

    public String getAddrStr() {
        return address.getMaxAddressLineIndex() < 0 ? null : address.getAddressLine(0);
    }
}
