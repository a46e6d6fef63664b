/*
 * Holds one listing record with area, location, layout, prices and cover image, and every property
 * is nullable.
 */
package com.aldemex.activity.six.bean

/**
 * cityName and rentPriceUnit are typed Any?, so callers must check their runtime type before using
 * them.
 */
data class RentData(
            val area: Double?,
            val cityCode: String?,
            val cityName: Any?,
            val coverImageUrl: String?,
            val direction: String?,
            val districtName: String?,
            val houseCode: String?,
            val id: Int?,
            val livingRoom: Int?,
            val projectName: String?,
            val rentPrice: Int?,
            val rentPriceUnit: Any?,
            val room: Int?,
            val salePrice: Int?,
            val salePriceAvg: Int?,
            val title: String?,
            val type: String?
)
