/*
 * Describes one ad by image, url and id, each of them nullable.
 */
package com.aldemex.activity.six.bean

data class AdData(
    val image: String?,
    val url: String?,
    val id: Int?
)
