/*
 * Picks how a product's price is shown from two raw strings: a valid member price wins, then a
 * valid current price, else nothing shows.
 */
package com.aldemex.activity.six.activity.home.card

internal object NeighborGrouponPriceResolver {

    /**
     * For example, current "12.00" with member " " gives LEGACY with "12.00"; current "abc" with
     * member "8" gives MEMBER with no current price.
     */
    fun resolvePrices(currentPrice: String?, memberPrice: String?): NeighborGrouponPriceState {
        val normalizedCurrent = normalizePrice(currentPrice)
        val normalizedMember = normalizePrice(memberPrice)
        return when {
            normalizedMember != null -> {
                NeighborGrouponPriceState(
                    mode = NeighborGrouponPriceMode.MEMBER,
                    currentPrice = normalizedCurrent,
                    memberPrice = normalizedMember
                )
            }
            normalizedCurrent != null -> {
                NeighborGrouponPriceState(
                    mode = NeighborGrouponPriceMode.LEGACY,
                    currentPrice = normalizedCurrent,
                    memberPrice = null
                )
            }
            else -> {
                NeighborGrouponPriceState(
                    mode = NeighborGrouponPriceMode.HIDDEN,
                    currentPrice = null,
                    memberPrice = null
                )
            }
        }
    }

    // Returns the trimmed price only if it parses as a number greater than zero.
    private fun normalizePrice(price: String?): String? {
        val normalized = price?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val numericValue = normalized.toBigDecimalOrNull() ?: return null
        // The trimmed text is returned unformatted: " 9.90 " gives "9.90", while "0.00" and "-1"
        // give null.
        return normalized.takeIf { numericValue.signum() > 0 }
    }
}
