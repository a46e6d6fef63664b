// Stand-in for the Baidu location SDK (com.baidu.location; Baidu repository only): one location fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private double latitude;
    private double longitude;
    private double altitude;
    private float radius;
    /**
     * Nothing here sets the address fields, so their getters always give null; the real SDK fills
     * them when the client option asks for an address.
     */
    private String addrStr;
    private String city;
    private String cityCode;
    private String adCode;
    private String street;
    private String streetNumber;
    private String district;

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public String getAddrStr() { return addrStr; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getAdCode() { return adCode; }
    public String getStreet() { return street; }
    public String getStreetNumber() { return streetNumber; }
    public String getDistrict() { return district; }
}
