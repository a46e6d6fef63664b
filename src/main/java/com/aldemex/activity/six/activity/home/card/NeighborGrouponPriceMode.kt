package com.aldemex.activity.six.activity.home.card

/**
 * How the groupon card shows a product's price: MEMBER shows the member price (with the current
 * price when there is one), LEGACY only the current price, HIDDEN no price at all.
 */
internal enum class NeighborGrouponPriceMode {
    MEMBER,
    LEGACY,
    HIDDEN
}
