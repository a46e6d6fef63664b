package com.aldemex.activity.common.newPopup

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 首页弹窗数据
 */
@Keep
@Parcelize
data class PopBean(
    val id: Int? = -1,
    val imageUrl: String? = "",
    val imageBigTitle: String? = "",
    val imageSmallTitle: String? = "",
    val content: String? = "",
    val busId: String? = "",
    val busType: Int? = -1,
    val actionInfo: String? = "",
    val globalLink: String? = ""
) : Parcelable
