/*
 * Single-method callback interface that hands a changed BankCardData to whatever implements it.
 */
package com.aldemex.activity.module.common.pay

import com.aldemex.activity.module.common.model.response.BankCardData

interface OnBankCardChangeListener {
    fun onBankCardChanged(card: BankCardData)
}
