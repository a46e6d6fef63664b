/*
 * Wraps the ad entries in a nullable list, which stays null rather than empty when absent.
 */
package com.aldemex.activity.six.bean

data class ShopCardAdListData (
    val data:List<ShopCardAdData>? = null,
)
