/*
 * Holds an email address and its creation time, both defaulting when omitted.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class EmailData(val createTime: Long = 0, val email: String = "")
