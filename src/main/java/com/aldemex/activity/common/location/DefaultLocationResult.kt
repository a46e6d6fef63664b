package com.aldemex.activity.common.location

/**
 * Fixed fallback values; longitude and accuracy both come from converting LatLng(altitude,
 * latitude) with toBd09.
 */
class DefaultLocationResult : LocationResult {
    override val address: String
        get() = "示例中心"

    override val cityName: String
        get() = ""

    override val latitude: Double
        get() = 114.06222

    override val district: String
        get() = ""

    override val longitude: Double
        get() = LocalCoodinateCovertor.toBd09(LatLng(altitude, latitude)).latitude

    override val street: String
        get() = "深圳市"

    override val accuracy: Double
        get() = LocalCoodinateCovertor.toBd09(LatLng(altitude, latitude)).longitude

    override val altitude: Double
        get() =  22.56789

}
