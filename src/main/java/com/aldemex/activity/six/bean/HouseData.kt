/*
 * Holds a single nullable title; data class supplies equality and copy.
 */
package com.aldemex.activity.six.bean

data class HouseData(
    val title: String?
)
