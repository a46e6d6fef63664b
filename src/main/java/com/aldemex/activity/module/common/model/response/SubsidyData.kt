package com.aldemex.activity.module.common.model.response

/**
 * Pairs an optional order id with an optional integer subsidy amount.
 */
class SubsidyData(
    val orderId: String?,
    val actualSubsidyAmount: Int?
)
