package com.aldemex.activity.module.main.home.msg.newmsg

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * 类型消息列表项
 * readYet: 是否已读
 * title : 标题
 */
@Keep
@Parcelize
data class TypeMsgItem(
        val actionId: String? = "",
        var actionType: String? = "",
        var brief: String? = "",
        val businessType: String? = "",
        val content: String? = "",
        val created: String? = "",
        val extend: String? = "",
        val groupType: Int? = -1,
        val houseCode: String? = "",
        val id: String? = "",
        val busId: String? = "",
        val isNational: Boolean? = false,
        val previewImage: String? = "",
        val image: String? = "",
        var readYet: Boolean? = false,
        val title: String? = "") : Parcelable
