/*
 * Holds an optional title and content pair as a value-compared data class.
 */
package com.aldemex.activity.six.bean

data class ReasonData(
    val title: String?,
    val content: String?
)
