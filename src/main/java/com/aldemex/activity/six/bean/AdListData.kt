/*
 * Wraps a nullable list of AdData items, so check for null before iterating.
 */
package com.aldemex.activity.six.bean

data class AdListData(
    val data: List<AdData>?
)
