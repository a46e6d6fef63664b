/*
 * Holds a city and street pair plus an auto-fill flag, with equality narrowed to the street
 * fields.
 */
package com.aldemex.activity.six.bean

data class StreetData(
    val cityCode: String?,
    val cityName: String?,
    val streetCode: String?,
    val streetName: String?,
    val isAutoFilled: Boolean = false
) {
    // 只根据街道编码和名称判断是否相等，Data Class默认会比较所有成员变量
    override fun equals(other: Any?): Boolean {
        if (other is StreetData) {
            return streetCode == other.streetCode && streetName == other.streetName
        }
        // Any other type falls to the identity check, so it is never equal.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashing only streetCode matches equals, since equal streets share a code; a null code
        // hashes to 0.
        return streetCode.hashCode()
    }
}
