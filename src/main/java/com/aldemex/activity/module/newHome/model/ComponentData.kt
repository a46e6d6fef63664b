package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep

/**
 * 某个组件的数据
 */
@Keep
data class ComponentData(
    val title: String?,
    val subTitle: String?,
    val info: String?,
    val unit: String?,
    val title1: String?,
    val title2: String?,
    val icon: String?,
    val link: String?,
    val img: String?,
    val buttonText: String?,
    val show: Boolean = false
)
