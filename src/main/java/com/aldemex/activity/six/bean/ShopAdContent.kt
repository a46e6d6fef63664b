package com.aldemex.activity.six.bean

/**
 * 广告 内容
 */
data class ShopAdContent(
    val title: String? = null,
    val topText: String? = null,
    val conditionText: String? = null,
    val offerMode: String? = null,
    val offerValue: String? = null,
    val imageUrl: String? = null,
    val merchantName: String? = null,
    val auxText: String? = null,
    val price: String? = null,
)
