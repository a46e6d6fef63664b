package com.aldemex.activity.six.bean

data class TownData(
    val cityCode: String?,
    val city :String?,
    val townCode : String?,
    val town :String?
) {
    /**
     * Maps town fields onto a StreetData, putting the town code and name in the district slots.
     */
    fun translate(): StreetData {
        return StreetData(
            cityCode = cityCode,
            city = city,
            districtCode = townCode,
            district = town
        )
    }
}
