package com.evrodor.location;

/**
 * One location fix as the locator reports it: coordinates in the configured system and the
 * place names the geocoder gave (each may be null).
 */
public class LocationResult {

    public final double latitude;
    public final double longitude;
    public final String placeName;
    public final String province;
    public final String city;
    public final String district;

    public LocationResult(double latitude, double longitude, String placeName, String province, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeName = placeName;
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
