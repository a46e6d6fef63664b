/*
 * Describes one mall product listing; every field is a string, price and discount included.
 */
package com.aldemex.activity.module.main.search

import androidx.annotation.Keep

@Keep
data class MallGood(
    val title: String? = "",
    val discount: String? = "",
    val price: String? = "",
    val redirectUrl: String? = "",
    val imageUrl: String? = ""
)
