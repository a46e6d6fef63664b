/*
 * A list row that carries only a title.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class ServiceSearchDataGraySpace(
    val title: String
) : MultiItemEntity {
    /**
     * Fixed at 2, which keeps it distinct from ServiceSearchData's fixed 1.
     */
    override val itemType: Int
        get() = 2
}
