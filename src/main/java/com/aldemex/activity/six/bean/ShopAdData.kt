/*
 * Holds an optional spuId, spuName and defaultImage as a value-compared data class.
 */
package com.aldemex.activity.six.bean

data class ShopAdData(
    val spuId: String?,
    val spuName: String?,
    val defaultImage: String?
)
