/*
 * Holds one payment channel's code, name, icon URL and mini-app target, all nullable.
 */
package com.aldemex.activity.module.common.fxpay

import androidx.annotation.Keep

@Keep
data class FxPayChannelData(
    val iconUrl: String?,
    val miniAppId: String?,
    val path: String?,
    val payWays: String?,
    val payWaysName: String?
)
