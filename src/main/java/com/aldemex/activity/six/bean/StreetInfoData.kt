/*
 * Holds street summary text, a join flag defaulting to false, and nullable counts.
 */
package com.aldemex.activity.six.bean

data class StreetInfoData(
    val content: String?,
    val join: Boolean = false,
    val projectCount: Int?,
    val userCount: Int?,
    val storeCount: Int?
)
