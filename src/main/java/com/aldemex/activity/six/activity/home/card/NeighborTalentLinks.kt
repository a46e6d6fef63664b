/*
 * Target URLs for the talent card's links; detail maps a user id to a URL.
 */
package com.aldemex.activity.six.activity.home.card

data class NeighborTalentLinks(
    val apply: String? = null,
    val otherCities: String? = null,
    val all: String? = null,
    val detail: ((Long) -> String)? = null,
)
