/*
 * Kept container for the home configuration sections; each defaults to an empty list or a default
 * object, but can still be null.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep
import com.aldemex.activity.module.newHome.model.HomeData

@Keep
data class ConfigData(
    val first: List<HomeData>? = emptyList(),
    val service: ServiceData? = ServiceData(),
    val navigate: NavigateData? = NavigateData(),
    val mypay: MyPayData? = MyPayData(),
    val self: List<SelfData>? = emptyList(),
)
