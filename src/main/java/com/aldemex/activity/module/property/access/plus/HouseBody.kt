/*
 * Carries project, building and house codes as nullable camelCase strings, defaulting empty.
 */
package com.aldemex.activity.module.property.access.plus

import androidx.annotation.Keep

@Keep
data class HouseBody(
    val buildingCode: String? = "",
    val houseCode: String? = "",
    val projectCode: String? = ""
)
