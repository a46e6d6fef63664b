/*
 * Holds project, building and house codes under snake_case names, defaulting empty.
 */
package com.aldemex.activity.module.property.access.plus

import androidx.annotation.Keep

@Keep
data class House(
    val building_code: String = "",
    val code: String = "",
    val project_code: String = ""
)
