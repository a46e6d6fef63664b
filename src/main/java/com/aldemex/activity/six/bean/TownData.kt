package com.aldemex.activity.six.bean

data class TownData(
    val cityCode: String?,
    val city :String?,
    val townCode : String?,
    val town :String?
) {
    /**
     * Maps town fields onto a StreetData, the town code and name going in the street slots.
     */
    fun translate(): StreetData {
        return StreetData(
            cityCode = cityCode,
            cityName = city,
            streetCode = townCode,
            streetName = town
        )
    }
}
