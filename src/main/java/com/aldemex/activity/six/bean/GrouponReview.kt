/*
 * Pairs a review comment with an avatar string; either may be null.
 */
package com.aldemex.activity.six.bean

data class GrouponReview(
    val comment: String?,
    val avatar: String?,
)
