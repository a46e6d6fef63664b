/*
 * A search row that pairs a title and keyword list with an action type and target.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class ServiceSearchData(
    val action_target: String,
    val action_type: Int,
    val keywords: List<String>,
    val title: String
) : MultiItemEntity {
    /**
     * This is always 1, so every instance is given the same view type in a multi-type adapter.
     */
    override val itemType: Int
        get() = 1
}
