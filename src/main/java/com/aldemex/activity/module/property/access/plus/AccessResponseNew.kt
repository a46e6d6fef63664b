/*
 * Groups a house with its Easygo and YD access lists; every field defaults empty.
 */
package com.aldemex.activity.module.property.access.plus

import androidx.annotation.Keep

@Keep
data class AccessResponseNew(
    var easygo: List<AccessControlItem.Easygo> = emptyList(),
    val house: House = House(),
    val yunding: List<AccessControlItem.YD> = emptyList()
)
