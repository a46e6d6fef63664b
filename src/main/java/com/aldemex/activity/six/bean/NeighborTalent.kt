package com.aldemex.activity.six.bean

/**
 * 邻里达人卡片
 */
data class NeighborTalent(
    val userId: Long? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val coverUrl: String? = null,
    val categoryName: String? = null,
    val verified: Boolean? = null,
    val serviceCount: Int? = null,
    val regionTag: String? = null,
)
