// Stand-in for the Baidu location SDK's request options (com.baidu.location): kept, not used.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors, Fuzzy_Locating }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean openGps;
    private boolean onceLocation;
    private boolean needAddress;

    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String type) { coorType = type; }
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int span) { scanSpan = span; }
    public void setOpenGps(boolean open) { openGps = open; }
    public void setOpenGnss(boolean open) { openGps = open; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean once) { onceLocation = once; }
    public boolean isNeedAddress() { return needAddress; }
    public void setIsNeedAddress(boolean need) { needAddress = need; }
    public void setNeedAddress(boolean need) { needAddress = need; }
    public void setAddrType(String type) { needAddress = "all".equals(type); }
    /**
     * The flag is dropped here; in the Baidu SDK this call decides whether cached locations may be
     * returned.
     */
    public void disableCache(boolean disable) { }
}
