package com.aldemex.activity.common.location;

/**
 * Position and address of one location fix; implementations supply every getter.
 */
public interface LocationResult {
    double getLongitude();

    /**
     * 获取纬度
     */
    double getLatitude();

    /**
     * Longitude in the GCJ-02 (AMap) system; the same as getLongitude unless that is given in
     * another system.
     */
    default double getALongitude() {
        return getLongitude();
    }

    /**
     * Latitude in the GCJ-02 (AMap) system; the same as getLatitude unless that is given in
     * another system.
     */
    default double getALatitude() {
        return getLatitude();
    }

    /**
     * 获取高度
     */
    double getAltitude();

    /**
     * 获取定位精度
     */
    double getAccuracy();

    /**
     * 获取地址信息
     */
    String getAddress();

    /**
     * 获取所在城市
     */
    String getCityName();

    /**
     * 获取所在地区（区县以上）
     */
    String getDistrict();

    /**
     * 获取所在街道信息
     */
    String getStreet();

    /**
     * 获取所在街道门牌号
     */
    String getStreetNumber();
}
