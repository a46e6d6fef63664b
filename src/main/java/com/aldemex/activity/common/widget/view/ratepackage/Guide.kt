package com.aldemex.activity.common.widget.view.ratepackage

import androidx.annotation.Keep

/**
 * Not Parcelable, unlike Detail, so it cannot go into a Bundle by itself. guideSwitch defaults to
 * 1 when absent, yet may still be null.
 */
@Keep
data class Guide(

    val buttonColor: String? = "",// 非背景顏色 是按钮顏色
    val buttonTxt: String? = "",// 按钮文案
    val guideColor: String? = "",//  底部标签 背景颜色
    val guideSwitch: Int? = 1, // 引导开关
    val textFirst: String? = "",// 底部标签 第一行文案
    val textSecond: String? = ""// 底部标签 第二行文案

)
