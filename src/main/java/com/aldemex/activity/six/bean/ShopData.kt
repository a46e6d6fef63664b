/*
 * Holds one shop's display fields, with the rating kept as a string. Only commentNum has a default
 * (0), so callers must pass every nullable field explicitly.
 */
package com.aldemex.activity.six.bean

data class ShopData(
    val imageUrl: String?,
    val address: String?,
    val avatarUrl: String?,
    val commentNum: Int = 0,
    val groupName: String?,
    val location: String?,
    val poiCode: String?,
    val rating: String?,
    val storeId: String?,
    val storeName: String?,
    val tel: String?,
    val userAvatarUrls: List<String>?
)
