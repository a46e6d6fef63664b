/*
 * Carries one address record; every field is nullable, with strings defaulting to empty and
 * addrType to null.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class AddressItem(
    val addrProfile: String? = "",
    val addrType: Int? = null,
    val projectCode: String? = "",
    val lng: String? = "",
    val lat: String? = "",
    val houseCode: String? = "",
    val houseName: String? = ""
)
