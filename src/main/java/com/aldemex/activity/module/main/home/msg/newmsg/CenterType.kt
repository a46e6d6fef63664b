/*
 * Message group entry model kept from shrinking; each field has a default, and -1 marks an unset
 * groupType or notReadCount.
 */
package com.aldemex.activity.module.main.home.msg.newmsg

import androidx.annotation.Keep

@Keep
data class CenterType(
    val created: String? = "",
    val firstBrief: String? = "",
    val groupName: String? = "",
    val groupType: Int? = -1,
    val iconUrl: String? = "",
    val notReadCount: Int? = -1,
    val topSign: Boolean? = false,
    val unReceive: Boolean? = false,
    var topLastTag: Boolean = false // item 是否为Top消息最后一个
)
