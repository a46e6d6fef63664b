/*
 * Per-group settings model kept from shrinking; groupType -1 and false flags apply when absent.
 */
package com.aldemex.activity.module.main.home.msg.newmsg

import androidx.annotation.Keep

@Keep
data class GroupSettingConfig(
    val groupName: String? = "",
    val groupType: Int? = -1,
    val isTop: Boolean? = false,
    val isUnReceive: Boolean? = false
)
