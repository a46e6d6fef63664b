package com.aldemex.activity.common.location

/**
 * Fixed fallback values; latitude and longitude come from converting LatLng(latitude, longitude)
 * of the fallback point with toBd09.
 */
class DefaultLocationResult : LocationResult {
    override fun getAddress(): String = "示例中心"

    override fun getCityName(): String = "深圳市"

    override fun getLatitude(): Double = LocalCoodinateCovertor.toBd09(LatLng(22.56789, 114.06222)).latitude

    override fun getDistrict(): String = ""

    override fun getLongitude(): Double = LocalCoodinateCovertor.toBd09(LatLng(22.56789, 114.06222)).longitude

    override fun getStreet(): String = ""

    override fun getStreetNumber(): String = ""

    override fun getAccuracy(): Double = 0.0

    override fun getAltitude(): Double = 0.0

    override fun getALatitude(): Double = 22.56789

    override fun getALongitude(): Double = 114.06222

}
