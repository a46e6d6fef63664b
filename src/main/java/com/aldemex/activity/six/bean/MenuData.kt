/*
 * Menu entry: icon and name must be non-null, while url and index may be null.
 */
package com.aldemex.activity.six.bean

data class MenuData(
    val icon: String,
    val name: String,
    val url: String?,
    val index: Int?
)
