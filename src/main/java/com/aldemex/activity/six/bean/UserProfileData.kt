/*
 * Holds a user's profile fields, each nullable, with certMaterials as a list of strings.
 */
package com.aldemex.activity.six.bean

data class UserProfileData(
    val id: Long?,
    val applicationId: Long?,
    val realName: String?,
    val identityCard: String?,
    val identityType: Int?,
    val mobile: String?,
    val houseCode: String?,
    val houseName: String?,
    val certMaterials: List<String>?,
    val syncStatus: Int?,
    val createTime: String?,
    val updateTime: String?,
    val userId: String?
) {
    /**
     * Prints every field in the same format a data class would generate, so identityCard and
     * mobile appear in full.
     */
    override fun toString(): String {
        return "UserProfileData(id=$id, applicationId=$applicationId, realName=$realName, identityCard=$identityCard, identityType=$identityType, mobile=$mobile, houseCode=$houseCode, houseName=$houseName, certMaterials=$certMaterials, syncStatus=$syncStatus, createTime=$createTime, updateTime=$updateTime, userId=$userId)"
    }
}
