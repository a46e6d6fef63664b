/*
 * Pairs a numeric id with a json string, both nullable; nothing here parses the string.
 */
package com.aldemex.activity.six.bean

data class GrouponConfigData(
    val id: Long?,
    val json: String?,
)
