/*
 * Parcelable value for rating display options; @Parcelize generates its parcel code from the
 * constructor properties.
 */
package com.aldemex.activity.common.widget.view.ratepackage

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Absent text fields default to empty strings, and optionNumber defaults to 5.
 */
@Keep
@Parcelize
data class Detail(

    val desc: String? = "",
    val optionLogo: String? = "", // 评分图标
    val optionNumber: Int = 5, // 最高分
    val scoreLabelHigh: String? = "", // 最高分文字描述
    val scoreLabelLow: String? = "", // 最低分文字描述
    val showPattern: String? = "", // 样式
    val showPosition: String? = "",
    val title: String? = ""

) : Parcelable
