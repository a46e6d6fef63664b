/*
 * Group styling model kept from shrinking; groupType -1 and empty strings mark unset fields.
 */
package com.aldemex.activity.module.main.home.msg.newmsg

import androidx.annotation.Keep

@Keep
data class GroupConfig(
    val backgroundImage: String? = "",
    val colorValue: String? = "",
    val groupName: String? = "",
    val groupType: Int? = -1,
    val iconUrl: String? = ""
)
