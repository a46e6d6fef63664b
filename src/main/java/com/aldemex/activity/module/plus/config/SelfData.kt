/*
 * One entry for a multi-type list adapter; itemType, default 0, selects its view type.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class SelfData(
    val title: String = "",
    val icon: String = "", //icon图标
    val link: String = "",
    val subTitle: String = "",
    val type: Int = -1,
    val group : String? = "",//功能归类
    var count : Int  = -1,
    override val itemType: Int = 0
) : MultiItemEntity
