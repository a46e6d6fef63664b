package com.aldemex.activity.module.common.model.response

/**
 * Carries a single boolean, openStatus, with no other fields or logic.
 */
data class UnionPayStatus(
    val openStatus: Boolean
)
