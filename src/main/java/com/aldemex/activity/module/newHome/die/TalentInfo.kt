/*
 * Holds fan and follow counts, both defaulting to zero.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class TalentInfo(
    val fansCount: Int = 0,
    val followCount: Int = 0
)
