package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

//每个Item的数据
@Keep
data class NewSelfBean(
    val top: MutableList<SelfData>? = null,
    val menu: MutableList<SelfData>? = null
)
