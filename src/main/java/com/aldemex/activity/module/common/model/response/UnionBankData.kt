package com.aldemex.activity.module.common.model.response

/**
 * Holds a numeric id together with bank account and bank code strings.
 */
data class UnionBankData(
    val id: Int,
    val bankAccount: String,
    val bankCode: String
)
