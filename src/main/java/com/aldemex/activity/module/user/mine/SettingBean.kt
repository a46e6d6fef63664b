/*
 * A notification group row from the settings service; isClose defaults to true, meaning closed.
 */
package com.aldemex.activity.module.user.mine

import androidx.annotation.Keep

@Keep
data class SettingBean(
    val groupDepict: String? = "",
    val groupName: String? = "",
    val groupType: Int = -1,
    val isClose: Boolean = true,
)
