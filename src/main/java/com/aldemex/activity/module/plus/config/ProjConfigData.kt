/*
 * Three optional config entries, all null by default, so none is required.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class ProjConfigData(
    val communityMap: LinkAction? = null,
    val discountMap: LinkAction? = null,
    val phoneOpenDoor: DoorOpenConfig? = null
)
