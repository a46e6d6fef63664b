/*
 * An icon and link pair; both default to empty but may be null.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class ServiceTopBar(
    val icon: String? = "",
    val link: String? = ""
)
