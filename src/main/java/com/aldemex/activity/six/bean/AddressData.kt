/*
 * Holds an address from province down to town, with a nullable name and code for each level.
 */
package com.aldemex.activity.six.bean

/**
 * Only latitude and longitude are var, so they can change after construction, and both stay
 * strings.
 */
data class AddressData (
    /**
    * 省
    */
    val province:String?,
    /**
     * 省Code
     */
    val provinceCode:String?,
    /**
     * 市
     */
    val city:String?,
    /**
     * 市Code
     */
    val cityCode:String?,
    /**
     * 区
     */
    val district:String?,
    /**
     * 区code
     */
    val districtCode:String?,
    /**
     * 镇
     */
    val town:String?,
    /**
     * 镇code
     */
    val townCode:String?,
    /**
     * 纬度
     */
    var latitude:String?,
    /**
     * 经度
     */
    var longitude:String?
)
