/*
 * Pairs an image string with a title; both may be null.
 */
package com.aldemex.activity.six.bean

data class FunctionData(
    val img: String?,
    val title: String?
)
