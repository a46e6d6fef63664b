/*
 * Describes one group by avatar, name, member count, id and type; every property may be null.
 */
package com.aldemex.activity.six.bean

data class GroupData(
    val groupAvatar: String?,
    val name: String?,
    val memberCount: Int?,
    val groupId: String?,
    val groupType: String?,
    val groupTypeName: String?,)
