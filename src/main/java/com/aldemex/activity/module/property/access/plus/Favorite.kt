/*
 * Holds a favourite device's channel and id; the channel defaults to 9.
 */
package com.aldemex.activity.module.property.access.plus

import androidx.annotation.Keep

@Keep
data class Favorite(
    val channel: Int = 9,
    val deviceId: String? = ""
)
