/*
 * Describes one payment way with nullable codes and names. payWayCode drives filtering, and
 * payCategoryName is shown on the result screen.
 */
package com.aldemex.activity.module.common.newpay

import androidx.annotation.Keep

@Keep
data class PayChannelWay(
    val payChannelWayCode: String?,
    val payWayCode: String?,
    val payWayName: String?,
    val payCategoryCode: String?,
    val payCategoryName: String?,
    val payChannelCode: String?,
    val payChannelName: String?
)
