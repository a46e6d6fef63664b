/*
 * Immutable value holder for a decoration case, with equality by value; every property may be
 * null.
 */
package com.aldemex.activity.six.bean

data class DecorationData(
    val area: Double?,
    val fontCoverUrl: String?,
    val style: String?,
    val caseName: String?,
    val id: Int?,
    val roomNum: Int?,
    val hallNum: Int?,
    )
