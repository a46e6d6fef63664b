/*
 * Groups chanceType, delaySeconds and evaluateId with nested Guide and Detail settings, both of
 * which default to null.
 */
package com.aldemex.activity.common.widget.view.ratepackage

import androidx.annotation.Keep

@Keep
data class RateBean(

    val chanceType: String? = "",
    val delaySeconds: Int? = 0,
    val evaluateId: Int? = -1,
    val guide: Guide? = null,
    val detail: Detail? = null

)
