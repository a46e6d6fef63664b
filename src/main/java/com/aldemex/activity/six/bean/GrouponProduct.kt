/*
 * Details of one groupon product; the three prices are held as strings rather than numbers, and
 * every property may be null.
 */
package com.aldemex.activity.six.bean

data class GrouponProduct(
    val id: Long?,
    val title: String?,
    val description: String?,
    val historicalBuyers: Int?,
    val currentPrice: String?,
    val memberPrice: String?,
    val originalPrice: String?,
    val imageUrl: String?,
    val linkUrl: String?,
)
