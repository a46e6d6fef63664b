/*
 * Immutable project record with city, coordinates held as strings, address, code, name and stage,
 * all nullable with defaults; both Int flags default to 1 and stage to 0.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class ProjectItem(
        val cityCode: String? = "",
        val cityName: String? = "",
        val lat: String? = "",
        val lng: String? = "",
        val isInnerDisc:Int? = 1,
        val projectAddress:String? = "",
        val code:String? = "",
        val isFromAldemex:Int? = 1,
        val name:String? = "",
        val stage:Int? = 0
)
