/*
 * Holds plan data read from JSON; each field is nullable and defaults to an empty string.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep

@Keep
data class YoulinPlan (
    val link: String? = "",
    val button: String? = "",
    val bar: String? = "",
    val image: String? = "",
    val engineer: String? = ""
)
