/*
 * Plain holder for two coordinate pairs, an address and a city name; the boxed Doubles let each
 * coordinate stay null.
 */
package com.aldemex.activity.module.common.model.response;

public class LocationZZE {
    public Double longitude;
    public Double latitude;
    public Double aLongitude;
    public Double aLatitude;

    public String address;
    public String cityName;
}
