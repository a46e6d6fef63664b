/*
 * Adapts an optional BDLocation to LocationResult: each getter reads the matching field, answering
 * an empty string or 0.0 when location, or a returned text, is null.
 */
package com.aldemex.activity.common.location

import com.baidu.location.BDLocation

class AMapLocationResult(
    private val location: BDLocation?,
    private val time: Long
) : LocationResult {

    override fun getAddress(): String = location?.addrStr ?: ""

    override fun getCityName(): String = location?.city ?: ""

    override fun getLatitude(): Double = location?.latitude ?: 0.0

    override fun getDistrict(): String = location?.district ?: ""

    override fun getLongitude(): Double = location?.longitude ?: 0.0

    override fun getStreet(): String = location?.street ?: ""

    override fun getStreetNumber(): String = location?.streetNumber ?: ""

    /**
     * Accuracy is the location's radius, widened to Double; it too falls back to 0.0.
     */
    override fun getAccuracy(): Double = location?.radius?.toDouble() ?: 0.0

    override fun getAltitude(): Double = location?.altitude ?: 0.0


}
