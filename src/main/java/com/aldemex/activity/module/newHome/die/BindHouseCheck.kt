/*
 * Wraps one flag, needBind, which is false unless set.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class BindHouseCheck(
    val needBind: Boolean = false
)
