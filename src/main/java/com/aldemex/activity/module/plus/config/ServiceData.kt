/*
 * Holds one service section (texts, active flag, optional menu list) as a row of a multi-type
 * list.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldemex.activity.model.response.ServiceModel

/**
 * Its itemType defaults to 0 but, unlike the search row types, can be set for each instance.
 */
@Keep
data class ServiceData(
    val title: String = "",
    val active: Boolean = false,
    val subTitle: String = "",
    val info: String = "",
    val menus: List<ServiceModel>? = null,
    override val itemType: Int = 0
) : MultiItemEntity
