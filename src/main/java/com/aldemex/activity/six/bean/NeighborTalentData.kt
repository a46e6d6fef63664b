package com.aldemex.activity.six.bean

/**
 * 邻里达人数据
 */
data class NeighborTalentData(
    val sceneType: String? = null,
    val list: List<NeighborTalent>? = null,
)
