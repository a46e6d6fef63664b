/*
 * Holds one shop card ad entry; every field is nullable and defaults to null.
 */
package com.aldemex.activity.six.bean

data class ShopCardAdData (
    val id:Long? = null,
    val url:String? = null,
    val materialType:String? = null,
    val card:ShopAdContent? = null,
)
