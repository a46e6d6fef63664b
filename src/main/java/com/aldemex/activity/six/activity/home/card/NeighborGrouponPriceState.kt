/*
 * Carries the chosen price mode plus normalized current and member prices.
 */
package com.aldemex.activity.six.activity.home.card

internal data class NeighborGrouponPriceState(
    val mode: NeighborGrouponPriceMode,
    val currentPrice: String?,
    val memberPrice: String?
)
